/*
 * Distances are steps from the previous event's screen point; the first move starts a scroll,
 * whereas the engine's detector waits until the drag passes a minimum distance.
 */
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/** Stand-in for the engine's scroll detector: reports a drag's start, each step and its end, in screen coordinates. */
public class ScrollDetector {
	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}

	private final IScrollDetectorListener mListener;
	private boolean mEnabled = true;
	private boolean mScrolling;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pListener) {
		this.mListener = pListener;
	}

	public void setEnabled(final boolean pEnabled) {
		this.mEnabled = pEnabled;
	}

	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		if (!this.mEnabled) {
			return false;
		}
		final float x = pTouchEvent.getScreenX();
		final float y = pTouchEvent.getScreenY();
		final int pointerID = pTouchEvent.getPointerID();
		if (pTouchEvent.isActionMove()) {
			if (this.mScrolling) {
				this.mListener.onScroll(this, pointerID, x - this.mLastX, y - this.mLastY);
			} else {
				this.mScrolling = true;
				this.mListener.onScrollStarted(this, pointerID, x - this.mLastX, y - this.mLastY);
			}
		} else if (!pTouchEvent.isActionDown() && this.mScrolling) {
			this.mScrolling = false;
			this.mListener.onScrollFinished(this, pointerID, x - this.mLastX, y - this.mLastY);
		}
		this.mLastX = x;
		this.mLastY = y;
		return true;
	}
}
