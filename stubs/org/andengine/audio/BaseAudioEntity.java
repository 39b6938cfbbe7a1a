package org.andengine.audio;

import android.content.Context;

import java.io.IOException;

/** Stand-in for the engine's audio entity: keeps its play, looping and volume state; it makes no sound. */
public abstract class BaseAudioEntity {
	private boolean mPlaying;
	private boolean mLooping;
	private float mLeftVolume = 1;
	private float mRightVolume = 1;

	/** Checks that the asset exists, as the engine does when it loads it; a missing file throws IOException. */
	protected BaseAudioEntity(final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
	}

	/**
	 * Only sets a flag; the engine's entity plays the sound.
	 */
	public void play() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public float getLeftVolume() {
		return this.mLeftVolume;
	}

	public float getRightVolume() {
		return this.mRightVolume;
	}

	public void setVolume(final float pLeftVolume, final float pRightVolume) {
		this.mLeftVolume = pLeftVolume;
		this.mRightVolume = pRightVolume;
	}
}
