package com.google.ads;

import android.app.Activity;
import android.widget.LinearLayout;

/** Stand-in for the ad SDK's banner: an empty view that loads and shows no ad. */
public class AdView extends LinearLayout {
	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
	}

	/**
	 * Loads nothing, unlike the SDK's banner, which requests an ad.
	 */
	public void loadAd(final AdRequest pAdRequest) {
	}
}
