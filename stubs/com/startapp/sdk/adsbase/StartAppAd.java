/* Stand-in for the StartApp SDK's StartAppAd (ad services are not rebuilt here): it reaches no network and only counts the ads asked for. */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

	/** How many ads have been asked for. */
	public static int requests;

	public static boolean showAd(Context context) {
		requests++;
		return false;
	}
}
