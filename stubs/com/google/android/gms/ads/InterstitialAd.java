/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (ad services are not rebuilt here). It
 * reaches no network: each loadAd is recorded with its ad unit id, and no ad ever loads, so its
 * listener is never called and nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd {

	/** The ad unit id of each request made, oldest first. */
	public static final List<String> requests = new ArrayList<String>();

	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
		requests.add(adUnitId);
	}

	public void show() {
	}
}
