package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

/** Stand-in for the engine's frame counter: counts the frames and the seconds they took. */
public class FPSCounter implements IUpdateHandler {
	protected int mFrames;
	protected float mSecondsElapsed;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSecondsElapsed += pSecondsElapsed;
	}
}
