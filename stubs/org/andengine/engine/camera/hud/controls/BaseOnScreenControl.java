package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.hud.HUD;

/** Stand-in for the engine's on-screen control: a HUD that reports the knob's value to its listener. */
public abstract class BaseOnScreenControl extends HUD {
	public interface IOnScreenControlListener {
		void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
	}
}
