/*
 * Lets the user choose which mode's scores to browse. showScores stores the chosen mode and a last
 * score of -1.0, so GameOverActivity opens without result texts. It then finishes this screen.
 */
package m6world.scoring;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import m6world.MyStore;
import m6world.quick.words.R;

public class ShowScoresActivity extends Activity {

	Button btimed, bmoves;
	MyStore store;
	Object lock = new Object();
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showscores);
		store = new MyStore(getApplicationContext());
		btimed = findViewById(R.id.btimed);
		btimed.setTypeface(Typeface.createFromAsset(getAssets(),
				"font/AltamonteNF.ttf"));
		bmoves = findViewById(R.id.bmoves);
		bmoves.setTypeface(Typeface.createFromAsset(getAssets(),
				"font/AltamonteNF.ttf"));
		TextView tv = findViewById(R.id.tvShowScores);
		tv.setTypeface(
				Typeface.createFromAsset(getAssets(), "font/AltamonteNF.ttf"));
	}

	public void showScores(View v) {
		// After the first tap, intent is set, so later taps launch nothing more.
		if (intent == null) {
			// Stored before the mode switch so that GameOverActivity and ScoreView read a negative
			// last score when they start.
			store.setLastScore(-1.0);
			switch (v.getId()) {
			case R.id.btimed:
				store.setMode(0);
				break;
			case R.id.bmoves:
				store.setMode(1);
				break;
			}
			intent = new Intent(this, GameOverActivity.class);
			startActivityForResult(intent, 0);
			finish();
		}
	}

}
