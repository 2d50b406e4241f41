/*
 * Stand-in for the AndEngine TexturePacker extension's TexturePackLoader (AndEngine is served by
 * no registry here). It reads a TexturePacker XML: the <texture file="..."> image, which must be
 * there beside it, and each <textureregion id x y width height>.
 */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TexturePackLoader {

	private final AssetManager mAssetManager;

	/**
	 * The TextureManager is ignored in this stub, unlike AndEngine, whose loader uses it for the
	 * pack's texture.
	 */
	public TexturePackLoader(final AssetManager pAssetManager, final TextureManager pTextureManager) {
		this.mAssetManager = pAssetManager;
	}

	public TexturePack loadFromAsset(final String pAssetPath, final String pAssetBasePath) throws TexturePackParseException {
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		try (InputStream in = this.mAssetManager.open(pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					// Only opens and closes the image to check it exists; AndEngine's loader
					// builds a texture from it.
					this.mAssetManager.open(pAssetBasePath + parser.getAttributeValue(null, "file")).close();
				} else if (parser.getName().equals("textureregion")) {
					library.put(intAttribute(parser, "id"), new TextureRegion(intAttribute(parser, "x"), intAttribute(parser, "y"),
							intAttribute(parser, "width"), intAttribute(parser, "height")));
				}
			}
		} catch (final IOException | XmlPullParserException | NumberFormatException e) {
			throw new TexturePackParseException(e);
		}
		return new TexturePack(library);
	}

	private static int intAttribute(final XmlPullParser pParser, final String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}
