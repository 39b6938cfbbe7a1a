package org.andengine.input.touch.detector;

/** Stand-in for the engine's surface scroll detector: a scroll detector on the screen's surface. */
public class SurfaceScrollDetector extends ScrollDetector {
	public SurfaceScrollDetector(final IScrollDetectorListener pListener) {
		super(pListener);
	}
}
