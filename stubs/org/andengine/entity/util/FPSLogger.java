package org.andengine.entity.util;

/** Stand-in for the engine's frame logger: logs nothing. */
public class FPSLogger extends FPSCounter {
}
