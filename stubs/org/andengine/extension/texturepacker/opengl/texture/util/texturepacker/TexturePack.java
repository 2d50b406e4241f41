/* Stand-in for the AndEngine TexturePacker extension's TexturePack (AndEngine is served by no registry here). */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

public class TexturePack {

	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	TexturePack(final TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		this.mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return this.mTexturePackTextureRegionLibrary;
	}
}
