package org.andengine.audio.music;

/** Stand-in for the engine's music manager: there only when the engine options ask for music. */
public class MusicManager {
}
