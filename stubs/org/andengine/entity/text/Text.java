package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/** Stand-in for the engine's text entity: keeps its text, which it does not draw. */
public class Text extends Entity {
	/** The alignment of a text that is not drawn. */
	public static class TextOptions {
		public TextOptions(final HorizontalAlign pHorizontalAlign) {
		}
	}

	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		// Size stays 0, unlike the engine, which sizes text by its font.
		super(pX, pY, 0, 0);
		this.mText = pText;
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		this.mText = pText;
	}
}
