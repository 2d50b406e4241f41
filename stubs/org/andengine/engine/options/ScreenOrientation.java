/* Stand-in for AndEngine's ScreenOrientation (AndEngine is served by no registry here). */
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
	PORTRAIT_FIXED(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	final int mActivityInfoScreenOrientation;

	ScreenOrientation(final int pActivityInfoScreenOrientation) {
		this.mActivityInfoScreenOrientation = pActivityInfoScreenOrientation;
	}
}
