/* Stand-in for AndEngine's TextureRegion (AndEngine is served by no registry here): a rectangle of a texture image. */
package org.andengine.opengl.texture.region;

public class TextureRegion {

	private final float mTextureX;
	private final float mTextureY;
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final float pTextureX, final float pTextureY, final float pWidth, final float pHeight) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
}
