package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for the engine's resolution policy: keeps the ratio the game gives. */
public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}
}
