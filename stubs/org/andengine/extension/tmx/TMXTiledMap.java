/*
 * Each layer element gives one layer of columns × tile width by rows × tile height: 20 by 15 tiles
 * of 32 give 640 by 480.
 */
package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Replacement for the engine's TMX map: its size, tile layers and object groups, read from the map element. */
public class TMXTiledMap {
	private final int mTileColumns;
	private final int mTileRows;
	private final int mTileWidth;
	private final int mTileHeight;
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

	TMXTiledMap(final Element pMap) {
		this.mTileColumns = Integer.parseInt(pMap.getAttribute("width"));
		this.mTileRows = Integer.parseInt(pMap.getAttribute("height"));
		this.mTileWidth = Integer.parseInt(pMap.getAttribute("tilewidth"));
		this.mTileHeight = Integer.parseInt(pMap.getAttribute("tileheight"));
		final NodeList layers = pMap.getElementsByTagName("layer");
		for (int i = 0; i < layers.getLength(); i++) {
			this.mTMXLayers.add(new TMXLayer(this.mTileColumns * this.mTileWidth, this.mTileRows * this.mTileHeight));
		}
		final NodeList objectGroups = pMap.getElementsByTagName("objectgroup");
		for (int i = 0; i < objectGroups.getLength(); i++) {
			this.mTMXObjectGroups.add(new TMXObjectGroup((Element) objectGroups.item(i)));
		}
	}

	public ArrayList<TMXLayer> getTMXLayers() {
		return this.mTMXLayers;
	}

	public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
		return this.mTMXObjectGroups;
	}
}
