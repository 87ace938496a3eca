/*
 * Runs the fullscreen main menu with a banner ad inserted into the toplay layout. Every button
 * shares one click player. The buttons start the play, tutorial and high-score screens through
 * action strings, open a web page when a network is up, show an info toast, jump to the home
 * screen, or toggle muting of four audio streams. The Back key also jumps home instead of
 * finishing this activity.
 */
package com.pritetro.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class coinMenu extends Activity {

	private AdView adView;
	MediaPlayer mpButtonClick;

	boolean musicState = true;
	String toastText = "Version 2.5" + "\n" + "Developed by Alex Sample"
			+ "\n" + "Sounds from www.freesound.org" + "\n"
			+ "Contact info contact@mail.example";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The display size is read once and applied to every button as its requested height and
		// width.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Window features must be requested before setContentView adds content; otherwise the
		// platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The ad view is built here but can only be attached after setContentView has inflated the
		// toplay layout.
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		setContentView(R.layout.main);

		LinearLayout layout = (LinearLayout) findViewById(R.id.toplay);
		layout.addView(adView);

		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice("6.0.1");
		adView.loadAd(adRequest);

		// One player serves all seven buttons and is released in onDestroy.
		mpButtonClick = MediaPlayer.create(this,
				R.raw.coinbutton);

		Button faceBut = (Button) findViewById(R.id.faceb);
		faceBut.setHeight(dm.heightPixels);
		faceBut.setWidth(dm.widthPixels);
		faceBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mpButtonClick.start();
				// Opening the page needs a network. Without one, a toast explains this instead of
				// firing the browser intent.
				if (!isOnline()) {
					Toast.makeText(
							getApplicationContext(),
							"In order to use this button you should have internet connection",
							Toast.LENGTH_LONG).show();
				} else {
					Intent intent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://www.social.example/pages/game-page"));
					startActivity(intent);
				}
			}
		});

		Button playBut = (Button) findViewById(R.id.play);
		playBut.setHeight(dm.heightPixels);
		playBut.setWidth(dm.widthPixels);
		playBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The platform resolves this action string to whichever activity declares it; if
				// none does, startActivity throws.
				startActivity(new Intent("com.pritetro.game.PLAY"));
				mpButtonClick.start();
			}
		});

		Button placeBut = (Button) findViewById(R.id.place);
		placeBut.setHeight(dm.heightPixels);
		placeBut.setWidth(dm.widthPixels);
		placeBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.pritetro.game.TUTORIAL"));
				mpButtonClick.start();
			}
		});

		Button scoreBut = (Button) findViewById(R.id.score);
		scoreBut.setHeight(dm.heightPixels);
		scoreBut.setWidth(dm.widthPixels);
		scoreBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mpButtonClick.start();
				startActivity(new Intent("com.pritetro.game.HIGHSCORE"));
			}
		});

		Button infoBut = (Button) findViewById(R.id.info);
		infoBut.setHeight(dm.heightPixels);
		infoBut.setWidth(dm.widthPixels);
		infoBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), toastText,
						Toast.LENGTH_LONG).show();
				mpButtonClick.start();
			}
		});

		Button exitBut = (Button) findViewById(R.id.exit);
		exitBut.setHeight(dm.heightPixels);
		exitBut.setWidth(dm.widthPixels);
		exitBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mpButtonClick.start();
				// This starts the home screen in a new task; the menu activity itself is not
				// finished.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		final Button soundBut = (Button) findViewById(R.id.sound);
		soundBut.setHeight(dm.heightPixels);
		soundBut.setWidth(dm.widthPixels);
		soundBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				// musicState starts true on each new instance and flips on every press. It mutes
				// or unmutes the music, notification, system and tone streams together and swaps
				// the button image to match.
				if (musicState) {
					audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
					audioManager
							.setStreamMute(AudioManager.STREAM_NOTIFICATION,
									true);
					audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
					audioManager
							.setStreamMute(AudioManager.STREAM_DTMF, true);
					musicState = false;
					soundBut.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.soundoff));
				} else {
					audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
					audioManager.setStreamMute(
							AudioManager.STREAM_NOTIFICATION, false);
					audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
					audioManager
							.setStreamMute(AudioManager.STREAM_DTMF, false);
					musicState = true;
					soundBut.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.soundon));
				}
			}
		});
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, getActiveNetworkInfo returns null and the method returns false;
		// it also counts a connection that is still being established as online.
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The ad view and the click player are freed here, after the framework's own teardown.
		adView.destroy();
		mpButtonClick.release();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first press, so holding Back does not relaunch
		// home repeatedly.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
