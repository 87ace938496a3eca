/*
 * Drives the main menu, coinMenu, opened by its CLEARSCREEN intent, by clicking each button and
 * checking the intent it starts, the toast it shows, the preference it reads or the audio state it
 * changes. menu() and assertHome are also used by the game-over and play tests.
 */
package com.pritetro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class menuTest extends appHost {

	/**
	 * Opens a fresh menu on each call, resolved from the manifest through the CLEARSCREEN action.
	 */
	static coinMenu menu() throws Exception {
		return open(new Intent("com.pritetro.game.CLEARSCREEN"));
	}

	@Test
	public void menuButtonsStartTheirScreens() throws Exception {
		coinMenu m = menu();
		m.findViewById(R.id.play).performClick();
		// started() takes the next started intent off the shadow's queue, so each click's intent
		// is checked once and in order.
		assertTrue(open(started(m)) instanceof playMain);
		m.findViewById(R.id.place).performClick();
		assertTrue(open(started(m)) instanceof tutorialMenu);
		m.findViewById(R.id.info).performClick();
		// Only the prefix is compared; the info toast goes on after its first line.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Version 2.5\n"));
	}

	@Test
	public void scoreOpensTheBestScore() throws Exception {
		coinMenu m = menu();
		m.findViewById(R.id.score).performClick();
		highScore h = open(started(m));
		// With no saved "score", highScore falls back to "0".
		assertEquals("0", ((TextView) h.findViewById(R.id.scoreno)).getText().toString());

		// Writing through the menu's context reaches the same private "scores" file that highScore
		// reads, because both activities belong to one application.
		m.getSharedPreferences("scores", Context.MODE_PRIVATE).edit().putString("score", "700").commit();
		m.findViewById(R.id.score).performClick();
		h = open(started(m));
		assertEquals("700", ((TextView) h.findViewById(R.id.scoreno)).getText().toString());
	}

	@Test
	public void closingTheMenuReleasesItsClickSound() throws Exception {
		// destroy runs onDestroy, after which the menu's click player must be released, which
		// Robolectric reports as the END state.
		coinMenu m = Robolectric.buildActivity(coinMenu.class).setup().destroy().get();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(m.mpButtonClick).getState());
	}

	/**
	 * Home is recognized by action MAIN together with category HOME; gameOverTest uses this check
	 * too.
	 */
	static void assertHome(Intent i) {
		assertEquals(Intent.ACTION_MAIN, i.getAction());
		assertTrue(i.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void exitAndBackGoHome() throws Exception {
		coinMenu m = menu();
		m.findViewById(R.id.exit).performClick();
		assertHome(started(m));
		// Back is consumed by returning true and, like the exit button, starts the home screen.
		assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertHome(started(m));
	}

	@Test
	public void pageNeedsTheNetwork() throws Exception {
		coinMenu m = menu();
		ConnectivityManager cm = (ConnectivityManager) m.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept so that it can be put back after simulating being offline.
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		m.findViewById(R.id.faceb).performClick();
		assertEquals("In order to use this button you should have internet connection", ShadowToast.getTextOfLatestToast());
		// Offline, the button only shows a toast and starts nothing, so the queue stays empty.
		assertNull(started(m));

		// With the network restored, the same button opens the page with a VIEW intent.
		shadowOf(cm).setActiveNetworkInfo(online);
		m.findViewById(R.id.faceb).performClick();
		Intent i = started(m);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://www.social.example/pages/game-page", i.getDataString());
	}

	@Test
	public void soundTogglesTheMute() throws Exception {
		coinMenu m = menu();
		AudioManager am = (AudioManager) m.getSystemService(Context.AUDIO_SERVICE);
		// Each click flips the mute on the music stream and swaps the button background between
		// soundoff and soundon, so two clicks return to the starting state.
		m.findViewById(R.id.sound).performClick();
		assertTrue(am.isStreamMute(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.soundoff, shadowOf(m.findViewById(R.id.sound).getBackground()).getCreatedFromResId());
		m.findViewById(R.id.sound).performClick();
		assertFalse(am.isStreamMute(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.soundon, shadowOf(m.findViewById(R.id.sound).getBackground()).getCreatedFromResId());
	}
}
