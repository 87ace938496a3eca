/*
 * Draws a fixed image at a position set at construction or by newCoord; update does nothing, so it
 * never moves on its own.
 */
package com.pritetro.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class life {
	private double x = 30;
	private double y = 30;
	private double r = 0;

	private double width;
	private double height;

	private int idLife;

	private Bitmap bmp;

	private play gameView;

	public life(play gameView, double lifeX, double lifeY, int id, Bitmap bmpNew) {
		bmp = bmpNew;
		x = lifeX;
		y = lifeY;
		idLife = id;
		// Integer division, as in coin: a 140x140 bitmap gives 70 - 2 = 68.
		width = (bmp.getWidth()) / 2 - bmp.getHeight() / 70;
		r = width;
		height = (bmp.getHeight()) / 2 - bmp.getHeight() / 70;
	}

	private void update() {

	}

	public void onDraw(Canvas canvas) {
		update();
		canvas.drawBitmap(bmp, (float) x, (float) y, null);
	}

	public double getRad() {

		return r;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public Bitmap getBMP() {
		return bmp;
	}

	public void newCoord(double newX, double newY) {
		x = newX;
		y = newY;
	}

}
