package org.andengine.opengl.font;

/** Stand-in for the engine's font manager; no glyphs are made, so it holds nothing. */
public class FontManager {
}
