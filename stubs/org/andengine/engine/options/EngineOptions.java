/* Stand-in for AndEngine's EngineOptions (AndEngine is served by no registry here). */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;

	/**
	 * The resolution policy is dropped, unlike AndEngine, whose EngineOptions keeps it for
	 * getResolutionPolicy.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mFullscreen = pFullscreen;
		this.mScreenOrientation = pScreenOrientation;
		this.mCamera = pCamera;
	}

	public boolean isFullscreen() {
		return this.mFullscreen;
	}

	public int getActivityInfoScreenOrientation() {
		return this.mScreenOrientation.mActivityInfoScreenOrientation;
	}

	public Camera getCamera() {
		return this.mCamera;
	}
}
