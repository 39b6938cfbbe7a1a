package org.andengine.extension.tmx.util.exception;

/** Replacement for the engine's TMX load error: a map that is missing or malformed. */
public class TMXLoadException extends Exception {
	public TMXLoadException(final String pMessage) {
		super(pMessage);
	}

	public TMXLoadException(final String pMessage, final Throwable pCause) {
		super(pMessage, pCause);
	}
}
