/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (AndEngine is served by no registry here). */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	/** A region the size of the asset image, read from the image itself. */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("No image asset " + pAssetPath, e);
		}
		return new TextureRegion(pTextureX, pTextureY, options.outWidth, options.outHeight);
	}
}
