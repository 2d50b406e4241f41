/* Stand-in for AndEngine's MusicFactory (AndEngine is served by no registry here). */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {

	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** Opens the asset under the base path, so a missing file throws IOException as on a phone. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
