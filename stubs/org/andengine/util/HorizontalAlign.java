package org.andengine.util;

/** Stand-in for the engine's text alignment. */
public enum HorizontalAlign {
	/**
	 * Only LEFT exists here; the engine also has CENTER and RIGHT.
	 */
	LEFT
}
