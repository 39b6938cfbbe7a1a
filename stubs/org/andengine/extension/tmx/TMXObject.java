/*
 * Reads four pixel attributes as integers; an absent or fractional one throws.
 */
package org.andengine.extension.tmx;

import org.w3c.dom.Element;

/** Replacement for the engine's TMX object: a rectangle of the map, in pixels. */
public class TMXObject {
	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;

	TMXObject(final Element pObject) {
		this.mX = Integer.parseInt(pObject.getAttribute("x"));
		this.mY = Integer.parseInt(pObject.getAttribute("y"));
		this.mWidth = Integer.parseInt(pObject.getAttribute("width"));
		this.mHeight = Integer.parseInt(pObject.getAttribute("height"));
	}

	public int getX() {
		return this.mX;
	}

	public int getY() {
		return this.mY;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
