/*
 * Lists stored scores with 1-based ranks and highlights the first row whose truncated value equals
 * lastscore. The highlighted row pulses and the list scrolls it to the top. The last counter
 * limits the highlight to one row per pass; it resets on update and whenever position 0 is drawn.
 */
package m6world.scoring;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import m6world.quick.words.R;

public class ScoreBoardAdapter extends BaseAdapter {

	private List<Double> scores;
	Activity activity;
	private int selectedPos = -1;
	/**
	 * Stays 0 until a row matching lastscore has been drawn in the current pass; after that, later
	 * equal scores get the plain background.
	 */
	int last;
	public int lastscore;
	ListView lv;

	public ScoreBoardAdapter(Activity activity, ListView lv,
			List<Double> scores) {
		this.activity = activity;
		this.scores = scores;
		this.lv = lv;
	}

	public void setSelectedPosition(int pos) {
		selectedPos = pos;
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPos;
	}

	/**
	 * Replaces the list and target score and resets the highlight counter before redrawing.
	 */
	public void update(List<Double> data, int lastscore) {
		this.scores = data;
		this.lastscore = lastscore;
		this.last = 0;
		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		return scores.size();
	}

	@Override
	public Object getItem(int index) {
		return scores.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, and convertView is not reused.
		View v = activity.getLayoutInflater().inflate(R.layout.score_item,
				null);
		if (!scores.isEmpty()) {
			double score = scores.get(pos);
			// Truncates for display and matching, e.g. 12.7 shows as 12 and matches a lastscore of
			// 12.
			final int intscore = (int) score;
			TextView tvRank = v.findViewById(R.id.tvRank);
			TextView tvScore = v.findViewById(R.id.tvScore);
			tvRank.setText((pos + 1) + ": ");
			tvScore.setText(intscore + "");
			// Drawing position 0 starts a new pass from the top, so the highlight can be chosen
			// again.
			if (pos == 0)
				last = 0;
			// only the first row matching the last score is highlighted
			boolean islast = last == 0 && intscore == lastscore;
			if (islast)
				last++;
			v.setBackgroundResource(islast ? R.drawable.style_bgitems
					: R.drawable.style_bgitem);
			if (islast) {
				lv.setSmoothScrollbarEnabled(true);
				// Scrolls over 2000 ms to bring the matching row to the top of the list.
				lv.smoothScrollToPositionFromTop(pos, 0, 2000);
				v.startAnimation(AnimationUtils.loadAnimation(
						activity.getApplicationContext(), R.anim.repeat));
			}
		}
		return v;
	}

}
