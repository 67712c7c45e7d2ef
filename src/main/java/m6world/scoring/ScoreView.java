/*
 * Builds the score_view panel: its title names the mode stored in MyStore (0 is timed, anything
 * else is moves). It feeds that store's saved scores to a ScoreBoardAdapter that marks the last
 * score. Both update methods re-read the scores from the store and pass the target score to the
 * adapter.
 */
package m6world.scoring;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import m6world.MyStore;
import m6world.quick.words.R;

public class ScoreView {
	View view;
	Activity main;
	public TextView tvYouScored;
	MyStore store;
	ScoreBoardAdapter sbAdapter;
	ScoreBoardAdapter adp;

	public ScoreView(Activity main) {
		this.main = main;
		store = new MyStore(main.getApplicationContext());
		view = main.getLayoutInflater().inflate(R.layout.score_view, null);
		ListView lvScoreBox = view.findViewById(R.id.lvScoreBox);
		TextView tvTitle = view.findViewById(R.id.tvTitle);
		final int mode = store.getMode();
		tvTitle.setText((mode == 0 ? " ( Timed )" : " ( Moves )") + " scores");
		adp = new ScoreBoardAdapter(main, lvScoreBox,
				store.getScores(main));
		lvScoreBox.setAdapter(adp);
		update(store.getLastScore());

	}

	public View getView() {
		return view;

	}

	public void update() {
		update(store.getLastScore());
	}

	/**
	 * The cast matches the adapter's truncated row values, so a double score such as 18.6 targets
	 * rows showing 18.
	 */
	public void update(double score) {
		List<Double> newScores = store
				.getScores(main.getApplicationContext());
		adp.update(newScores,(int)score);
	}

}
