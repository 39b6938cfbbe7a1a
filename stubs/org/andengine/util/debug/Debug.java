/*
 * Logs debug text and errors, with untagged calls sharing one fixed tag.
 */
package org.andengine.util.debug;

import android.util.Log;

/** Stand-in for the engine's debug log: writes to android.util.Log. */
public final class Debug {
	private static final String TAG = "AndEngine";

	private Debug() {
	}

	public static void d(final String pMessage) {
		Log.d(TAG, pMessage);
	}

	public static void d(final String pTag, final String pMessage) {
		Log.d(pTag, pMessage);
	}

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, String.valueOf(pThrowable.getMessage()), pThrowable);
	}
}
