/* Stand-in for the AndEngine TexturePacker extension's TexturePackTextureRegionLibrary (AndEngine is served by no registry here): the regions by id. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegionLibrary {

	private final Map<Integer, TextureRegion> mTextureRegions = new HashMap<Integer, TextureRegion>();

	void put(final int pID, final TextureRegion pTextureRegion) {
		this.mTextureRegions.put(pID, pTextureRegion);
	}

	public TextureRegion get(final int pID) {
		return this.mTextureRegions.get(pID);
	}
}
