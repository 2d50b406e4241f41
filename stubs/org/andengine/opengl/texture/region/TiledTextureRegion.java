/* Stand-in for AndEngine's TiledTextureRegion (AndEngine is served by no registry here): the tiles an AnimatedSprite shows. */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion {

	private final TextureRegion[] mTextureRegions;

	public TiledTextureRegion(final TextureRegion... pTextureRegions) {
		this.mTextureRegions = pTextureRegions;
	}

	public TextureRegion getTextureRegion(final int pTileIndex) {
		return this.mTextureRegions[pTileIndex];
	}
}
