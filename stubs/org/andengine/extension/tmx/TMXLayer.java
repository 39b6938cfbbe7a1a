package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

/** Replacement for the engine's TMX tile layer: an entity as large as the map in pixels; its tiles are not drawn. */
public class TMXLayer extends Entity {
	TMXLayer(final int pWidth, final int pHeight) {
		super(0, 0, pWidth, pHeight);
	}
}
