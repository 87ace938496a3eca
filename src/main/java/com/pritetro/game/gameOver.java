/*
 * Shows the score from the last game, read as a string from the "scores" preferences under
 * "goscore". Its replay, exit and menu buttons, and the Back key, each start the next screen,
 * finish this one and then end the whole process with System.exit. The click player is stopped at
 * start, pause and destroy, and re-prepared on resume so the buttons can play it.
 */
package com.pritetro.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

public class gameOver extends Activity {

	Context cont;
	MediaPlayer mpButtonClick;

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		// The player is created before the window setup, and window features are requested before
		// setContentView, as the platform requires.
		mpButtonClick = MediaPlayer.create(this, R.raw.coinbutton);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameover);
		cont = this;

		TextView tv = (TextView) this.findViewById(R.id.textScore);
		// If no score has been saved yet, the default "0" is shown.
		tv.setText("Score:    "
				+ readDataFromPreferencesFile(cont, "scores", "goscore"));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		Button playBut = (Button) findViewById(R.id.replay);
		playBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mpButtonClick.start();
				startActivity(new Intent("com.pritetro.game.PLAY"));
				finish();
				// System.exit ends the process right after the new activity is requested.
				System.exit(0);
			}
		});

		Button exitBut = (Button) findViewById(R.id.exitgo);

		exitBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mpButtonClick.start();
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				System.exit(0);
			}
		});

		Button menuBut = (Button) findViewById(R.id.menugo);
		menuBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mpButtonClick.start();
				startActivity(new Intent("com.pritetro.game.CLEARSCREEN"));
				finish();
				System.exit(0);
			}
		});
	}

	protected void kill() {
		// Sends a kill signal to this app's own process.
		android.os.Process.sendSignal(android.os.Process.myPid(),
				android.os.Process.SIGNAL_KILL);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mpButtonClick.stop();
		mpButtonClick.release();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mpButtonClick.stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onStart has already stopped the player, and a stop here is repeated before preparing. If
		// prepare throws, the error is swallowed and the player stays unprepared.
		mpButtonClick.stop();
		// A stopped player has to be prepared again before a button can start it.
		try {
			mpButtonClick.prepare();
		} catch (IOException e) {
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		mpButtonClick.stop();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	public String readDataFromPreferencesFile(Context ctx, String filename, String key) {
		SharedPreferences settings = ctx.getSharedPreferences(filename,
				Context.MODE_PRIVATE);
		// The value is read as a string; a missing key yields "0".
		return settings.getString(key, "0");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back leads to the CLEARSCREEN action, then finishes this screen and exits the process.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			startActivity(new Intent("com.pritetro.game.CLEARSCREEN"));
			finish();
			System.exit(0);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
