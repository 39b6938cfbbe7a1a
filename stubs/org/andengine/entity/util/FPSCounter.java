package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

/** Stand-in for the engine's frame counter: an update handler that nothing reads. */
public class FPSCounter implements IUpdateHandler {
	/**
	 * Counts nothing, unlike the engine's frame counter.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}
}
