package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's texture manager: keeps the textures that were loaded; it uploads none. */
public class TextureManager {
	private final List<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

	public synchronized void loadTexture(final ITexture pTexture) {
		this.mTexturesLoaded.add(pTexture);
	}
}
