package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.color.Color;

/** Stand-in for the engine's font: loads its texture; it draws no glyphs. */
public class Font {
	private final ITexture mTexture;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final Color pColor) {
		this.mTexture = pTexture;
	}

	public void load() {
		this.mTexture.load();
	}
}
