/*
 * Both checks ask the package manager for a touchscreen feature.
 */
package org.andengine.input.touch.controller;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the engine's multi-touch check: answers from the device's features. */
public final class MultiTouch {
	private MultiTouch() {
	}

	public static boolean isSupported(final Context pContext) {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}

	public static boolean isSupportedDistinct(final Context pContext) {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
	}
}
