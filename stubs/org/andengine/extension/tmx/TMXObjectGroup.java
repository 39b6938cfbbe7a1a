/*
 * Gathers every property and object element beneath the group, so objects' own properties also
 * land in the group's map.
 */
package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Replacement for the engine's TMX object group: its properties and its objects. */
public class TMXObjectGroup {
	private final TMXProperties mTMXObjectGroupProperties = new TMXProperties();
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	TMXObjectGroup(final Element pObjectGroup) {
		final NodeList properties = pObjectGroup.getElementsByTagName("property");
		for (int i = 0; i < properties.getLength(); i++) {
			final Element property = (Element) properties.item(i);
			this.mTMXObjectGroupProperties.put(property.getAttribute("name"), property.getAttribute("value"));
		}
		final NodeList objects = pObjectGroup.getElementsByTagName("object");
		for (int i = 0; i < objects.getLength(); i++) {
			this.mTMXObjects.add(new TMXObject((Element) objects.item(i)));
		}
	}

	public TMXProperties getTMXObjectGroupProperties() {
		return this.mTMXObjectGroupProperties;
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return this.mTMXObjects;
	}
}
