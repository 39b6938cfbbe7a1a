package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/** Stand-in for the engine's scene background: keeps its colour. */
public class Background {
	private final Color mColor;

	public Background(final Color pColor) {
		this.mColor = pColor;
	}
}
