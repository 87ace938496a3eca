/*
 * Checks the game-over screen, opened through its GAMEOVER intent: that it prints the last game's
 * score from preferences, and where each button and the back key send the player.
 */
package com.pritetro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;
import org.junit.Test;

public class gameOverTest extends appHost {

	static gameOver screen() throws Exception {
		return open(new Intent("com.pritetro.game.GAMEOVER"));
	}

	static String score(gameOver g) {
		return ((TextView) g.findViewById(R.id.textScore)).getText().toString();
	}

	@Test
	public void showsTheLastGamesScore() throws Exception {
		gameOver g = screen();
		// With no "goscore" saved, the screen shows 0, and the expected label has four spaces
		// after the colon.
		assertEquals("Score:    0", score(g));
		// commit writes synchronously, so the next screen opened reads 400.
		g.getSharedPreferences("scores", Context.MODE_PRIVATE).edit().putString("goscore", "400").commit();
		assertEquals("Score:    400", score(screen()));
	}

	@Test
	public void buttonsAndBackLeaveTheScreen() throws Exception {
		gameOver g = screen();
		// Replay ends the process through System.exit, which appHost stops, so click reports true;
		// the intent it started first is still queued.
		assertTrue(click(g, R.id.replay));
		assertTrue(open(started(g)) instanceof playMain);

		g = screen();
		assertTrue(click(g, R.id.menugo));
		assertTrue(open(started(g)) instanceof coinMenu);

		g = screen();
		// The lambda needs an effectively final copy of g.
		final gameOver back = g;
		assertTrue(exits(() -> back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
		assertEquals("com.pritetro.game.CLEARSCREEN", started(g).getAction());

		g = screen();
		// Exit also calls System.exit and starts the home screen, checked with the helper from
		// menuTest.
		assertTrue(click(g, R.id.exitgo));
		menuTest.assertHome(started(g));
	}
}
