package com.pritetro.game;

import android.graphics.Canvas;

/**
 * The game loop: while running, each pass draws one frame of the view (play.onDraw also runs the
 * game's update) and then waits out the rest of the frame, so the game runs at FPS frames a
 * second.
 */
public class playThread extends Thread {
	static final long FPS = 30;
	private play view;
	private volatile boolean running = false;

	public playThread(play view) {
		this.view = view;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		long ticksPS = 1000 / FPS;
		while (running) {
			long startTime = System.currentTimeMillis();
			// lockCanvas gives null while the surface is not ready; that frame is skipped.
			Canvas c = view.getHolder().lockCanvas();
			if (c != null) {
				try {
					synchronized (view.getHolder()) {
						view.onDraw(c);
					}
				} finally {
					view.getHolder().unlockCanvasAndPost(c);
				}
			}
			long sleepTime = ticksPS - (System.currentTimeMillis() - startTime);
			try {
				sleep(sleepTime > 0 ? sleepTime : 10);
			} catch (InterruptedException e) {
			}
		}
	}
}
