package org.andengine.engine.camera.hud.controls;

import android.os.SystemClock;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for the engine's analog on-screen control, in screen coordinates: a finger pressed on
 * the base holds the knob; while held, every pTimeBetweenUpdates seconds of game time the listener
 * hears the knob's offset from the base's centre (-1..1 on each axis). Letting go recentres the
 * knob with one last 0,0 change, and a press let go within the click time is a click.
 */
public class AnalogOnScreenControl extends BaseOnScreenControl {
	public interface IAnalogOnScreenControlListener extends IOnScreenControlListener {
		void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl);
	}

	private final Sprite mControlBase;
	private final Sprite mControlKnob;
	private final float mTimeBetweenUpdates;
	private final long mOnControlClickMaximumMilliseconds;
	private final IAnalogOnScreenControlListener mListener;
	private int mPointerID = -1;
	private long mDownTime;
	private float mSecondsSinceChange;
	private float mValueX;
	private float mValueY;

	public AnalogOnScreenControl(final float pX, final float pY, final Camera pCamera, final ITextureRegion pControlBaseTextureRegion, final ITextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final long pOnControlClickMaximumMilliseconds, final VertexBufferObjectManager pVertexBufferObjectManager, final IAnalogOnScreenControlListener pAnalogOnScreenControlListener) {
		this.mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion, pVertexBufferObjectManager);
		this.mControlKnob = new Sprite(0, 0, pControlKnobTextureRegion, pVertexBufferObjectManager);
		this.mTimeBetweenUpdates = pTimeBetweenUpdates;
		this.mOnControlClickMaximumMilliseconds = pOnControlClickMaximumMilliseconds;
		this.mListener = pAnalogOnScreenControlListener;
		this.attachChild(this.mControlBase);
		this.attachChild(this.mControlKnob);
		this.refreshControlKnobPosition();
	}

	public Sprite getControlBase() {
		return this.mControlBase;
	}

	public Sprite getControlKnob() {
		return this.mControlKnob;
	}

	public void refreshControlKnobPosition() {
		final float halfWidth = this.mControlBase.getWidth() / 2;
		final float halfHeight = this.mControlBase.getHeight() / 2;
		this.mControlKnob.setPosition(this.mControlBase.getX() + halfWidth * (1 + this.mValueX) - this.mControlKnob.getWidth() / 2,
				this.mControlBase.getY() + halfHeight * (1 + this.mValueY) - this.mControlKnob.getHeight() / 2);
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pTouchEvent) {
		if (super.onSceneTouchEvent(pTouchEvent)) {
			return true;
		}
		final float x = pTouchEvent.getScreenX();
		final float y = pTouchEvent.getScreenY();
		if (this.mPointerID == -1) {
			if (!pTouchEvent.isActionDown() || !this.mControlBase.contains(x, y)) {
				return false;
			}
			this.mPointerID = pTouchEvent.getPointerID();
			this.mDownTime = SystemClock.uptimeMillis();
			this.mSecondsSinceChange = 0;
		} else if (pTouchEvent.getPointerID() != this.mPointerID) {
			return false;
		}
		if (pTouchEvent.isActionDown() || pTouchEvent.isActionMove()) {
			final float halfWidth = this.mControlBase.getWidth() / 2;
			final float halfHeight = this.mControlBase.getHeight() / 2;
			this.mValueX = Math.max(-1, Math.min(1, (x - this.mControlBase.getX() - halfWidth) / halfWidth));
			this.mValueY = Math.max(-1, Math.min(1, (y - this.mControlBase.getY() - halfHeight) / halfHeight));
		} else {
			this.mPointerID = -1;
			this.mValueX = 0;
			this.mValueY = 0;
			this.mListener.onControlChange(this, 0, 0);
			if (SystemClock.uptimeMillis() - this.mDownTime <= this.mOnControlClickMaximumMilliseconds) {
				this.mListener.onControlClick(this);
			}
		}
		this.refreshControlKnobPosition();
		return true;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		// Reports only while a finger holds the knob, unlike AndEngine's control, which reports
		// its current value at every interval whether held or not.
		if (this.mPointerID != -1) {
			for (this.mSecondsSinceChange += pSecondsElapsed; this.mSecondsSinceChange >= this.mTimeBetweenUpdates; this.mSecondsSinceChange -= this.mTimeBetweenUpdates) {
				this.mListener.onControlChange(this, this.mValueX, this.mValueY);
			}
		}
	}
}
