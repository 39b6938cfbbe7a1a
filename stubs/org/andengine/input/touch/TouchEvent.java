/*
 * Keeps one pointer's action and both coordinate pairs fixed from construction; the action tests
 * compare with MotionEvent's codes.
 */
package org.andengine.input.touch;

import android.view.MotionEvent;

/** Stand-in for the engine's touch event: one pointer's action, at screen and at scene coordinates. */
public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final int mAction;
	private final int mPointerID;
	private final float mScreenX;
	private final float mScreenY;
	private final float mX;
	private final float mY;

	public TouchEvent(final int pAction, final int pPointerID, final float pScreenX, final float pScreenY, final float pX, final float pY) {
		this.mAction = pAction;
		this.mPointerID = pPointerID;
		this.mScreenX = pScreenX;
		this.mScreenY = pScreenY;
		this.mX = pX;
		this.mY = pY;
	}

	public boolean isActionDown() {
		return this.mAction == ACTION_DOWN;
	}


	public boolean isActionMove() {
		return this.mAction == ACTION_MOVE;
	}

	public int getPointerID() {
		return this.mPointerID;
	}

	public float getScreenX() {
		return this.mScreenX;
	}

	public float getScreenY() {
		return this.mScreenY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
