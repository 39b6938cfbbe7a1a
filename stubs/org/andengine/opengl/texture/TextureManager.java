package org.andengine.opengl.texture;

/** Stand-in for the engine's texture manager: nothing is drawn, so it uploads and keeps no texture. */
public class TextureManager {
	public synchronized void loadTexture(final ITexture pTexture) {
	}
}
