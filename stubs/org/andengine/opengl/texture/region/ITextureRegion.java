package org.andengine.opengl.texture.region;

/** Stand-in for the engine's texture region: a part of a texture, with the size a sprite takes. */
public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
