/*
 * Stand-in for AndEngine's ScreenCapture (AndEngine is served by no registry here). With no
 * renderer there are no pixels: on its next update it writes a blank PNG of the asked size to the
 * path and calls back, or reports the I/O error.
 */
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}

	private int mCaptureWidth;
	private int mCaptureHeight;
	private String mFilePath;
	private IScreenCaptureCallback mScreenCaptureCallback;

	public void capture(final int pCaptureX, final int pCaptureY, final int pCaptureWidth, final int pCaptureHeight, final String pFilePath, final IScreenCaptureCallback pScreenCaptureCallback) {
		this.mCaptureWidth = pCaptureWidth;
		this.mCaptureHeight = pCaptureHeight;
		this.mFilePath = pFilePath;
		this.mScreenCaptureCallback = pScreenCaptureCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mFilePath == null) {
			return;
		}
		final String filePath = this.mFilePath;
		this.mFilePath = null;
		final Bitmap bitmap = Bitmap.createBitmap(this.mCaptureWidth, this.mCaptureHeight, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(filePath)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (final IOException e) {
			this.mScreenCaptureCallback.onScreenCaptureFailed(filePath, e);
			return;
		}
		this.mScreenCaptureCallback.onScreenCaptured(filePath);
	}
}
