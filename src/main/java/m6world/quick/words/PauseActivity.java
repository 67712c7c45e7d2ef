/*
 * A pause menu that reports the player's choice back to whichever activity started it for a
 * result. Each of its three buttons returns RESULT_OK with an int extra "result" (0 restart, 1
 * resume, 2 exit) and then closes the activity. onCreate goes full screen, routes the volume keys
 * to music and gives the buttons a font from assets.
 */
package m6world.quick.words;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import m6world.MyStore;

public class PauseActivity extends Activity {

	Button brestart, bresume, bexit;
	MyStore store;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any failure in this setup is printed and the activity still opens with whatever was set
		// before it.
		try {
			store = new MyStore(getApplicationContext());
			setContentView(R.layout.activity_pause);

			// Allow the user to use the phone's volume button.
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

			//Remove notification bar
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			// Set the font for all the 3 buttons.
			brestart = findViewById(R.id.brestart);
			// The typeface is loaded from assets once for each of the three buttons.
			brestart.setTypeface(Typeface.createFromAsset(getAssets(), "font/AltamonteNF.ttf"));
			bresume = findViewById(R.id.bresume);
			bresume.setTypeface(Typeface.createFromAsset(getAssets(), "font/AltamonteNF.ttf"));
			bexit = findViewById(R.id.bexit);
			bexit.setTypeface(Typeface.createFromAsset(getAssets(), "font/AltamonteNF.ttf"));
		} catch (Exception e) { e.printStackTrace(); }

	}

	void toast(String str) {
		Toast.makeText(getBaseContext(), str, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The caller tells the choices apart only by the "result" extra, since all three return
	 * RESULT_OK.
	 */
	public void restart(View v) {
		Bundle b = new Bundle();
		b.putInt("result", 0); // Put int
		Intent intent = new Intent();
		intent.putExtras(b);
		setResult(RESULT_OK, intent);
		finish();
	}

	public void resume(View v) {
		Bundle b = new Bundle();
		// Value 1 tells the caller to resume.
		b.putInt("result", 1); // Put int
		Intent intent = new Intent();
		intent.putExtras(b);
		setResult(RESULT_OK, intent);
		finish();
	}

	public void exit(View v) {
		Bundle b = new Bundle();
		// Value 2 tells the caller to exit.
		b.putInt("result", 2); // Put int
		Intent intent = new Intent();
		intent.putExtras(b);
		setResult(RESULT_OK, intent);
		finish();
	}

}
