package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/** Stand-in for the engine's scene background: a colour that is not drawn. */
public class Background {
	public Background(final Color pColor) {
	}
}
