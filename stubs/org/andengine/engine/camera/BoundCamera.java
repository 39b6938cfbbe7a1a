package org.andengine.engine.camera;

/** Stand-in for the engine's bound camera: while its bounds are enabled, its view stays inside them. */
public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsXMin;
	private float mBoundsYMin;
	private float mBoundsXMax;
	private float mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
	}

	public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		this.mBoundsXMin = pBoundsXMin;
		this.mBoundsYMin = pBoundsYMin;
		this.mBoundsXMax = pBoundsXMax;
		this.mBoundsYMax = pBoundsYMax;
	}

	public float getBoundsWidth() {
		return this.mBoundsXMax - this.mBoundsXMin;
	}

	public float getBoundsHeight() {
		return this.mBoundsYMax - this.mBoundsYMin;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		if (this.mBoundsEnabled) {
			super.setCenter(clamp(pCenterX, this.mBoundsXMin + this.getWidth() / 2, this.mBoundsXMax - this.getWidth() / 2),
					clamp(pCenterY, this.mBoundsYMin + this.getHeight() / 2, this.mBoundsYMax - this.getHeight() / 2));
		} else {
			super.setCenter(pCenterX, pCenterY);
		}
	}

	/** A view larger than the bounds is centred on them. */
	private static float clamp(final float pValue, final float pMin, final float pMax) {
		return pMin > pMax ? (pMin + pMax) / 2 : Math.max(pMin, Math.min(pMax, pValue));
	}
}
