package com.velvatec.smoothy.maker.manager;

import com.velvatec.smoothy.maker.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Eager singleton. The activity sets activity, engine and vbom before the first scene is built;
 * the scenes load their art through it.
 */
public class ResourceManager {

	private static final ResourceManager instance = new ResourceManager();

	public GameActivity activity;
	public Engine engine;
	public VertexBufferObjectManager vbom;

	public static ResourceManager getInstance() {
		return instance;
	}

	/** One image asset, in an atlas of the given size. */
	public TextureRegion getSimpleRegion(int width, int height, String path) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), width, height);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, path, 0, 0);
		atlas.load();
		return region;
	}

	/**
	 * The regions of a TexturePacker XML in folder as tiles: tile i is the region with id
	 * firstId[0] + i, for tileCount tiles.
	 */
	public TiledTextureRegion getAnimatedRegion(String folder, String xmlName, int[] firstId, int tileCount) {
		try {
			TexturePack pack = new TexturePackLoader(activity.getAssets(), activity.getTextureManager()).loadFromAsset(folder + xmlName, folder);
			TextureRegion[] tiles = new TextureRegion[tileCount];
			for (int i = 0; i < tileCount; i++) {
				tiles[i] = pack.getTexturePackTextureRegionLibrary().get(firstId[0] + i);
			}
			return new TiledTextureRegion(tiles);
		} catch (TexturePackParseException e) {
			Debug.e(e);
			return null;
		}
	}
}
