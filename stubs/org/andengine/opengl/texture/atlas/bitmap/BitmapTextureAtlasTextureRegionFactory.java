/*
 * Reads only the image's size for the region and leaves the atlas untouched, whereas the engine
 * adds the image to the atlas for upload.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for the engine's atlas region factory: places an image from assets/ (under the base
 * path) on an atlas, at the image's real size. A missing image throws IllegalArgumentException.
 */
public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		return createTiledFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY, 1, 1);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		try {
			final AssetBitmapTexture image = new AssetBitmapTexture(null, pContext.getAssets(), sAssetBasePath + pAssetPath, null);
			return new TiledTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, image.getWidth(), image.getHeight(), pTileColumns, pTileRows);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed to load asset: " + sAssetBasePath + pAssetPath, e);
		}
	}
}
