package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

/** Stand-in for the engine's surface scroll detector: measures drags in screen coordinates, which a moving camera leaves alone. */
public class SurfaceScrollDetector extends ScrollDetector {
	public SurfaceScrollDetector(final IScrollDetectorListener pListener) {
		super(pListener);
	}

	@Override
	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getScreenX();
	}

	@Override
	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getScreenY();
	}
}
