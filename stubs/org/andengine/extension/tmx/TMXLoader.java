package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;

/**
 * Replacement for the engine's TMX map extension: really reads a .tmx file from assets/ (the map's
 * size, its tile layers and its object groups); the tiles themselves are not drawn.
 */
public class TMXLoader {
	public interface ITMXTilePropertiesListener {
	}

	private final AssetManager mAssetManager;

	/**
	 * All but the asset manager are ignored; the engine calls the listener for each tile with
	 * properties.
	 */
	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final TextureOptions pTextureOptions, final VertexBufferObjectManager pVertexBufferObjectManager, final ITMXTilePropertiesListener pTMXTilePropertyListener) {
		this.mAssetManager = pAssetManager;
	}

	/** A missing or malformed map throws TMXLoadException. */
	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		try (InputStream in = this.mAssetManager.open(pAssetPath)) {
			final Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			if (!"map".equals(map.getTagName())) {
				throw new TMXLoadException("Not a TMX map: " + pAssetPath);
			}
			return new TMXTiledMap(map);
		} catch (final TMXLoadException e) {
			throw e;
		} catch (final Exception e) {
			throw new TMXLoadException("Failed to load TMX map: " + pAssetPath, e);
		}
	}
}
