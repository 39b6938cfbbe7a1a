package org.andengine.engine.handler;

/** Stand-in for the engine's update handler: called at each step of game time. */
public interface IUpdateHandler {
	/**
	 * Lacks the engine interface's reset().
	 */
	void onUpdate(float pSecondsElapsed);
}
