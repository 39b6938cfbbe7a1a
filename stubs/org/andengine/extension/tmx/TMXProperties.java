package org.andengine.extension.tmx;

import java.util.HashMap;

/** Replacement for the engine's TMX properties: names and their values. */
public class TMXProperties extends HashMap<String, String> {
	/**
	 * A repeated name keeps only its last value here; the engine's list keeps each.
	 */
	public boolean containsTMXProperty(final String pName, final String pValue) {
		return pValue.equals(this.get(pName));
	}
}
