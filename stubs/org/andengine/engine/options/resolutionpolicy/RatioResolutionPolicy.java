package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for the engine's resolution policy: the view fills the window, so the ratio is not used. */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
