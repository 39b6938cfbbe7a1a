/*
 * Fixes four channel values at construction; the copy constructor takes another's four.
 */
package org.andengine.util.color;

/** Stand-in for the engine's colour: red, green, blue and alpha from 0 to 1. */
public class Color {
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);
	public static final Color GREEN = new Color(0, 1, 0, 1);

	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final float mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mAlpha = pAlpha;
	}

	public Color(final Color pColor) {
		this(pColor.mRed, pColor.mGreen, pColor.mBlue, pColor.mAlpha);
	}
}
