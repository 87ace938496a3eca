/*
 * Plays the coin game by hand under Robolectric: frames are drawn by calling the play view's
 * onDraw directly rather than through the loop thread, and touches are dispatched as timed
 * MotionEvent sequences. The helpers fling, tap, settle and miss build whole turns out of these.
 * Robolectric's shadow canvas describes each frame as text, which the tests search for drawable
 * names to count lives and spot badges. The cases cover selection, throwing, wall bounces,
 * collisions, scoring by gap width, loss of lives, game over, high-score storage, and the loop
 * thread starting and stopping with the surface.
 */
package com.pritetro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class playTest extends appHost {

	static playMain game() throws Exception {
		return open(new Intent("com.pritetro.game.PLAY"));
	}

	/** Draws one frame as the game loop does, and tells what it drew. */
	static String frame(playMain p) {
		// The shadow canvas records each draw call as text; the border test's edges 256 and 406
		// equal this width and height less 64, twice the 32 used for a coin's centre.
		Canvas c = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		// Drawing on the test thread keeps frames deterministic, and each call also advances the
		// game by one step.
		p.gameView.onDraw(c);
		return shadowOf(c).getDescription();
	}

	/** A finger that goes down on the coin's centre and moves dx, dy in 60 ms, then lifts. */
	static void fling(playMain p, coin c, float dx, float dy) {
		float x = (float) c.getX() + 32, y = (float) c.getY() + 32;
		// Moves the main looper's clock a second on, so this gesture's events are timed well apart
		// from those of the previous gesture.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		long t = SystemClock.uptimeMillis();
		// Four events 20 ms apart: down at i=0, moves at 1 and 2, up at 3, when the finger reaches
		// x+dx, y+dy; with dx 60 the finger covers 60 px in 60 ms.
		for (int i = 0; i <= 3; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			p.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, x + dx * i / 3, y + dy * i / 3, 0));
		}
	}

	static void tap(playMain p, coin c) {
		// A fling that does not move is a single touch, which selects the coin.
		fling(p, c, 0, 0);
	}

	/** Runs frames until the thrown coin has stopped and its throw is settled; returns them. */
	static String settle(playMain p, coin c) {
		StringBuilder frames = new StringBuilder();
		// Capped at 500 frames, so a coin that never stops fails the assertion instead of hanging;
		// one more frame after it stops lets the throw's outcome be drawn.
		for (int i = 0; i < 500 && c.isOnFill(); i++)
			frames.append(frame(p));
		assertFalse("the coin never stopped", c.isOnFill());
		return frames.append(frame(p)).toString();
	}

	static int lives(String frame) {
		// Splitting on the life drawable's draw record gives one piece more than there are
		// matches, so three lives give four pieces.
		return frame.split("drawable/life at").length - 1;
	}

	/** A short throw of the coin down and to the left, that passes no gap. */
	static void miss(playMain p, coin c) {
		// A coin must be selected by a tap before a fling can throw it.
		tap(p, c);
		fling(p, c, -21, 21);
		settle(p, c);
	}

	@Test
	public void gameFromTheMenuScoresAndEndsAfterThreeMisses() throws Exception {
		coinMenu m = menuTest.menu();
		m.findViewById(R.id.play).performClick();
		playMain p = open(started(m));
		coin c1 = p.gameView.getCoin1(), c2 = p.gameView.getCoin2(), c3 = p.gameView.getCoin3();

		// No tap first: coin 1 can be thrown from the starting position without one.
		fling(p, c1, 60, 6);
		assertTrue(c1.isLocked());
		double x = c1.getX();
		// One frame after the throw the coin has moved right, which shows that motion comes from
		// onDraw.
		frame(p);
		assertTrue(c1.getX() > x);
		settle(p, c1);
		assertEquals(200, p.gameView.getScore());
		assertEquals(3, lives(frame(p)));

		// Coins take turns, because the same coin cannot be thrown twice in a row.
		miss(p, c2);
		miss(p, c3);
		assertEquals(1, lives(frame(p)));
		// Two misses leave one life and open no new screen yet.
		assertNull(started(p));
		miss(p, c2);
		assertTrue(p.gameView.isGameOver());
		// The third miss starts gameOver, which shows the 200 points from the first throw.
		gameOver g = open(started(p));
		assertEquals("Score:    200", ((TextView) g.findViewById(R.id.textScore)).getText().toString());
	}

	@Test
	public void loopStartsWithEachSurfaceAndStopsWithIt() throws Exception {
		// Creating and destroying the surface twice checks that a new playThread is made each
		// time, since a Java Thread can be started only once.
		playMain p = game();
		surface(p, true);
		assertTrue(loopRunning());
		surface(p, false);
		// Checked as soon as the callback returns, so the thread must already have ended by then.
		assertFalse(loopRunning());
		surface(p, true);
		assertTrue(loopRunning());
		surface(p, false);
	}

	/** Tells the play view that its surface was created, or destroyed. */
	static void surface(playMain p, boolean created) {
		SurfaceHolder holder = p.gameView.getHolder();
		// Robolectric's fake holder keeps the callbacks that the view registered, and calling them
		// by hand stands in for the system surface.
		for (SurfaceHolder.Callback cb : shadowOf(p.gameView).getFakeSurfaceHolder().getCallbacks())
			if (created)
				cb.surfaceCreated(holder);
			else
				cb.surfaceDestroyed(holder);
	}

	static boolean loopRunning() {
		// Scans every live thread in the JVM for a playThread.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof playThread && t.isAlive())
				return true;
		return false;
	}

	@Test
	public void tapsSelectOnlyAStillUnlockedCoin() throws Exception {
		playMain p = game();
		coin c1 = p.gameView.getCoin1(), c2 = p.gameView.getCoin2();
		// Tapping coin 2 moves the selection off coin 1, which is then drawn with its unselected
		// image.
		tap(p, c2);
		assertTrue(c2.isSelected());
		assertFalse(c1.isSelected());
		assertTrue(frame(p).contains("drawable/coinunselone at"));

		// Once coin 2 is thrown and moving, a tap on another coin does not take the selection.
		fling(p, c2, -21, 21);
		frame(p);
		tap(p, c1);
		assertSame(c2, p.gameView.getSelected());
		settle(p, c2);

		// After coin 2 stops, coin 1 can be selected, but coin 2 cannot be picked next because it
		// was the last one thrown.
		tap(p, c1);
		assertSame(c1, p.gameView.getSelected());
		tap(p, c2);
		assertSame(c1, p.gameView.getSelected());
		assertFalse(c2.isSelected());
	}

	@Test
	public void flingsThrowOnlyTheSelectedUnlockedCoin() throws Exception {
		playMain p = game();
		coin c1 = p.gameView.getCoin1();
		long t = SystemClock.uptimeMillis();
		// A down point far from coin 1 throws nothing and leaves it unlocked.
		MotionEvent far = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 420, 0);
		MotionEvent end = MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 250, 400, 0);
		p.onFling(far, end, 1234, -567);
		assertEquals(0, c1.getXSpeed(), 0);
		assertFalse(c1.isLocked());

		// The point (30, 230) lies on coin 1 at its start position.
		MotionEvent near = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 230, 0);
		// Fling velocities are divided by 100 into per-frame speeds: 1234 becomes 12.34 and -567
		// becomes -5.67.
		p.onFling(near, end, 1234, -567);
		assertEquals(12.34, c1.getXSpeed(), 1e-9);
		assertEquals(-5.67, c1.getYSpeed(), 1e-9);
		assertTrue(c1.isLocked());
		String frames = settle(p, c1);
		// While it moves, coin 1 is drawn with its selected image; after it settles it goes back
		// to the unselected one.
		assertTrue(frames.contains("drawable/coinselone at"));
		assertTrue(frame(p).contains("drawable/coinunselone at"));

		// Coin 1 was deselected when it stopped, so flinging it again only shows a toast and does
		// not move it.
		fling(p, c1, 60, 6);
		assertEquals("You should select a coin with single touching on one of them", ShadowToast.getTextOfLatestToast());
		assertFalse(c1.isOnFill());
	}

	@Test
	public void coinsBounceOffEachBorderAndSlowDownToAStop() throws Exception {
		playMain p = game();
		coin c3 = p.gameView.getCoin3();
		// start corner, velocity, and the edge that the coin must be snapped to
		double[][] throwsAtBorders = { { 250, 100, 1000, 100 }, { 5, 100, -1000, 100 }, { 100, 400, 100, 1000 }, { 100, 5, 100, -1000 } };
		double[] edges = { 256, 0, 406, 0 };
		for (int b = 0; b < 4; b++) {
			double[] s = throwsAtBorders[b];
			// newCoord sets position and speed, here near a wall, so that a single frame reaches
			// it.
			c3.newCoord(s[0], s[1], s[2], s[3]);
			frame(p);
			// The first two throws hit the right and left walls, the last two the bottom and top.
			boolean alongX = b < 2;
			// After one frame the coin sits on the wall and its speed along that axis has turned
			// round: x 250 with speed 1000 ends at x 256 with a negative speed.
			assertEquals(edges[b], alongX ? c3.getX() : c3.getY(), 1e-9);
			assertEquals(-Math.signum(alongX ? s[2] : s[3]), Math.signum(alongX ? c3.getXSpeed() : c3.getYSpeed()), 0);
		}
		// Speed falls each frame, which is why the loop below reaches zero within 500 frames.
		double speed = Math.abs(c3.getYSpeed());
		frame(p);
		assertTrue(Math.abs(c3.getYSpeed()) < speed);
		for (int i = 0; i < 500 && (c3.getXSpeed() != 0 || c3.getYSpeed() != 0); i++)
			frame(p);
		assertEquals(0, c3.getXSpeed(), 0);
		assertEquals(0, c3.getYSpeed(), 0);
	}

	@Test
	public void coinsThatMeetExchangeTheirSpeedsAlongTheLine() throws Exception {
		playMain p = game();
		coin c1 = p.gameView.getCoin1(), c2 = p.gameView.getCoin2();
		// The hit is head-on along x, so coin 1 keeps no speed and coin 2 takes it all, with
		// nothing along y.
		c1.newCoord(100, 300, 1000, 0);
		// Frames run until coin 2 starts moving, at most 20.
		for (int i = 0; i < 20 && c2.getXSpeed() == 0; i++)
			frame(p);
		assertEquals(0, c1.getXSpeed(), 1e-9);
		assertTrue(c2.getXSpeed() > 0);
		assertEquals(0, c2.getYSpeed(), 1e-9);
	}

	@Test
	public void aPassScoresByTheGapsWidthAndShowsItsBadge() throws Exception {
		// half the distance between the two gap coins' centres, the score and the badge it shows
		Object[][] gaps = { { 70, 300, "threescore" }, { 95, 200, "twoscore" }, { 120, 100, "onescore" } };
		for (Object[] gap : gaps) {
			playMain p = game();
			coin c1 = p.gameView.getCoin1();
			// The gap coins sit at x 225, symmetric about y 200, and coin 1 flung right passes
			// between them: a half-gap of 70 scores 300, 95 scores 200 and 120 scores 100.
			p.gameView.getCoin2().newCoord(225, 200 + (int) gap[0], 0, 0);
			p.gameView.getCoin3().newCoord(225, 200 - (int) gap[0], 0, 0);
			fling(p, c1, 60, 1);
			String frames = settle(p, c1);
			assertEquals(gap[2].toString(), gap[1], p.gameView.getScore());
			assertTrue(gap[2].toString(), frames.contains("drawable/" + gap[2] + " at"));
			// A pass costs no life.
			assertEquals(3, lives(frame(p)));
		}
	}

	@Test
	public void aMissTakesALifeAndTheThirdEndsTheGame() throws Exception {
		for (String best : new String[] { "100", "500" }) {
			playMain p = game();
			// The stored best is set before play: 100 is beaten by the final 300, 500 is not.
			p.getSharedPreferences("scores", Context.MODE_PRIVATE).edit().putString("score", best).commit();
			coin c1 = p.gameView.getCoin1(), c2 = p.gameView.getCoin2();
			miss(p, c1);
			assertFalse(p.gameView.isGameOver());
			assertEquals(2, lives(frame(p)));
			// The score is forced to 300, so the high-score outcome does not depend on the throws.
			p.gameView.setScore(300);
			miss(p, c2);
			assertFalse(p.gameView.isGameOver());
			miss(p, c1);
			assertTrue(p.gameView.isGameOver());
			assertEquals("com.pritetro.game.GAMEOVER", started(p).getAction());
			// goscore gets the final score, while score keeps the higher of the old best and the
			// final score.
			assertEquals("300", p.gameView.readDataFromPreferencesFile(p, "scores", "goscore"));
			assertEquals(best.equals("100") ? "300" : "500", p.gameView.readDataFromPreferencesFile(p, "scores", "score"));
		}
	}

	@Test
	public void backStopsTheMusicAndGoesToTheMenu() throws Exception {
		playMain p = game();
		// Back calls System.exit after stopping the music and starting the menu, and both effects
		// are checked once appHost has stopped the exit.
		assertTrue(exits(() -> p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(p.gameView.mpClass).getState());
		assertEquals("com.pritetro.game.CLEARSCREEN", started(p).getAction());
	}
}
