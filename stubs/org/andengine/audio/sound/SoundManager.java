package org.andengine.audio.sound;

/** Stand-in for the engine's sound manager: there only when the engine options ask for sound. */
public class SoundManager {
}
