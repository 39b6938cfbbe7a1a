package org.andengine.entity.util;

/** Stand-in for the engine's frame logger: counts frames as FPSCounter does and logs nothing. */
public class FPSLogger extends FPSCounter {
}
