/*
 * Models a round game piece that a fling sends sliding across the play view and that then bounces
 * and slows to rest. newCoord places it, turns the fling velocity into a per-frame speed and turns
 * on movement. Each onDraw calls update, which does three things while isTouch is set: it reflects
 * the speed at the view's edges, decays the speed, and advances the position. While the onFill
 * flag is set, update also swaps between the selected and unselected bitmaps depending on whether
 * the piece is still moving.
 */
package com.pritetro.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class coin {
	private double x = 30;
	private double y = 30;
	private double r = 0;

	public double xSpeed = 0;
	private double firstSpeedX = 0;
	private double firstSpeedY = 0;

	private double firstCoordX = 0;
	private double firstCoordY = 0;

	private int currentFrame = 0;

	public double ySpeed = 0;

	private double width;
	private double height;

	private int idCoin;

	private boolean isOnFilling = false;
	private boolean isSelected = false;

	private int cornerTick = 0;

	private boolean isTouch = false;
	private boolean isLocked = false;

	private Bitmap bmp;
	private Bitmap bmpUnSelected;
	private Bitmap bmpSelected;

	private play gameView;

	private static final int BMP_ROWS = 4;
	private static final int BMP_COLUMNS = 3;
	private static final int[] DIRECTION_TO_ANIMATION_MAP = null;

	public coin(int id, play gameView, Bitmap bmpNew, Bitmap bmpSelect) {
		this.gameView = gameView;
		bmpUnSelected = bmpNew;
		bmp = bmpUnSelected;
		bmpSelected = bmpSelect;
		idCoin = id;
		// getWidth and getHeight return ints, so this uses integer division; for a 140x140 bitmap,
		// width is 70 - 2 = 68. The border checks use r * 2 (136) as the piece's extent.
		width = (bmp.getWidth()) / 2 - bmp.getHeight() / 70;
		r = width;
		height = (bmp.getHeight()) / 2 - bmp.getHeight() / 70;
	}

	private void update() {

		// Both speeds must be nonzero for the selected image; if one axis is moving and the other
		// is not, neither branch runs and the image is unchanged.
		if (xSpeed != 0 && ySpeed != 0 && isOnFilling)
			setBmp();

		else if (xSpeed == 0 && ySpeed == 0 && isOnFilling)
			setUnBmp();

		boolean isBorderX = false;
		boolean isBorderY = false;
		// Nothing moves unless isTouch is set; setUnBmp clears it.
		if (isTouch == true) {
			// The test compares the position before the step, so the bounce happens one frame
			// before the piece would cross the edge. The first coords record the pre-clamp
			// position, and the else-if chain handles at most one edge per frame.
			if (x > gameView.getWidth() - r * 2 - xSpeed) {// Right Border
				xSpeed = -xSpeed;
				setFirstCoordX(getX());
				setFirstCoordY(getY());
				isBorderX = true;
				x = gameView.getWidth() - r * 2;
			} else if (x + xSpeed < 0) {// Left Border
				setFirstCoordX(getX());
				setFirstCoordY(getY());
				xSpeed = -xSpeed;
				isBorderX = true;
				x = 0;
			} else if (y > gameView.getHeight() - r * 2 - ySpeed) {// Bottom Border
				setFirstCoordX(getX());
				setFirstCoordY(getY());
				ySpeed = -ySpeed;
				isBorderY = true;
				y = gameView.getHeight() - r * 2;
			} else if (y + ySpeed < 0) {// Top Border
				setFirstCoordX(getX());
				setFirstCoordY(getY());
				ySpeed = -ySpeed;
				isBorderY = true;
				y = 0;
			}

			// The slowdown is skipped when either launch speed is zero, because it depends on the
			// launch speed.
			if (isBorderX && isBorderY || firstSpeedX == 0 || firstSpeedY == 0) {

			} else {// Slow down the movement
				// A divisor of 30 keeps 29/30 of the speed each frame. Once either axis falls
				// below a fifth of its launch speed, the divisor drops to 3, which cuts the speed
				// by a third per frame. For example, with a launch speed of 10, the decay is
				// gentle until the speed is under 2, then fast.
				int slowSpeed = 30;
				if (Math.abs(firstSpeedX) / 5 > Math.abs(xSpeed)
						|| Math.abs(firstSpeedY) / 5 > Math.abs(ySpeed)) {
					slowSpeed = 3;
				}
				if (xSpeed > 0) {
					xSpeed -= xSpeed / slowSpeed;
				} else if (xSpeed < 0) {
					xSpeed -= xSpeed / slowSpeed;
				}
				if (ySpeed > 0) {
					ySpeed -= ySpeed / slowSpeed;
				} else if (ySpeed < 0) {
					ySpeed -= ySpeed / slowSpeed;
				}
			}

			// Tiny speeds snap to zero so the decay ends. Once both speeds are zero and onFill is
			// set, the next update calls setUnBmp.
			if (Math.abs(xSpeed) < 0.01)
				xSpeed = 0;
			if (Math.abs(ySpeed) < 0.01)
				ySpeed = 0;

			// On a bounce frame, the clamped edge position stands and that axis does not step.
			if (!isBorderX)
				x += xSpeed;
			if (!isBorderY)
				y += ySpeed;
		}

	}

	public void onDraw(Canvas canvas) {
		// The state advances before drawing, so each frame shows the updated position.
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

	public double getFirstCoordX() {
		return firstCoordX;
	}

	public double getFirstCoordY() {
		return firstCoordY;
	}

	public void setFirstCoordX(double fx) {
		firstCoordX = fx;
	}

	public void setFirstCoordY(double fy) {
		firstCoordY = fy;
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

	public void newCoord(double newX, double newY, double velocityX,
			double velocityY) {
		isTouch = true;
		x = newX;
		y = newY;

		// Dividing by 100 turns the fling velocity into pixels per frame, so 1500 becomes 15. The
		// speeds are kept as firstSpeed, the reference that update uses to choose its decay rate.
		xSpeed = velocityX / 100;
		ySpeed = velocityY / 100;
		firstSpeedX = xSpeed;
		firstSpeedY = ySpeed;

	}

	private int getAnimationRow() {
		// atan2 over a quarter turn, plus 2, maps the heading to the range 0..4. Rounding mod 4
		// folds it onto four rows; for example, xSpeed 0 with a positive ySpeed gives 0 + 2, which
		// is row 2.
		double dirDouble = (Math.atan2(xSpeed, ySpeed) / (Math.PI / 2) + 2);
		int direction = (int) Math.round(dirDouble) % BMP_ROWS;
		return DIRECTION_TO_ANIMATION_MAP[direction];
	}

	/**
	 * Setting isTouch keeps the selected piece moving in update.
	 */
	public void setBmp() {
		bmp = bmpSelected;
		isTouch = true;
	}

	/**
	 * Clears both flags, so the piece stops updating and leaves filling mode until they are set
	 * again.
	 */
	public void setUnBmp() {
		isTouch = false;
		isOnFilling = false;
		bmp = bmpUnSelected;
	}

	public boolean isTouch() {
		return isTouch;
	}

	public void setTouch(boolean type) {
		isTouch = type;
	}

	public boolean isOnFill() {
		return isOnFilling;
	}

	public void setOnFill(boolean type) {
		isOnFilling = type;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean type) {
		isSelected = type;
	}

	public boolean getSelected() {
		return isSelected;
	}

	public void setTickTime(int newTick) {
		cornerTick = newTick;
	}

	public double getXSpeed() {
		return xSpeed;
	}

	public double getYSpeed() {
		return ySpeed;
	}

	public int getId() {
		return idCoin;
	}

	public boolean isLocked() {
		return isLocked;
	}

	public void setLock(boolean type) {
		isLocked = type;
	}
}
