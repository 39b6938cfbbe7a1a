package org.andengine.opengl.texture;

/** Stand-in for the engine's texture options: the filtering a texture asks for; nothing is drawn, so none is used. */
public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
