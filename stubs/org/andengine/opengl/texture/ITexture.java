package org.andengine.opengl.texture;

/** Stand-in for the engine's texture: its size, and whether it was loaded. */
public interface ITexture {
	int getWidth();

	int getHeight();

	void load();
}
