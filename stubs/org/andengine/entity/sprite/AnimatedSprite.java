/*
 * Stand-in for AndEngine's AnimatedSprite (AndEngine is served by no registry here): it steps
 * through tiles of its tiled region on game time. A tile the region lacks throws, as it would when
 * drawn.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {

	private static final int LOOP_CONTINUOUS = -1;

	private final TiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mLoopCount;
	private float mAnimationSeconds;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion.getTextureRegion(0), pVertexBufferObjectManager);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	private void setCurrentTileIndex(final int pTileIndex) {
		this.mTiledTextureRegion.getTextureRegion(pTileIndex);
		this.mCurrentTileIndex = pTileIndex;
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		this.animate(pFrameDurations, pFrames, LOOP_CONTINUOUS);
	}

	/** Shows each frame for its duration in milliseconds, pLoopCount times over, then stays on the last frame. */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mLoopCount = pLoopCount;
		this.mAnimationSeconds = 0;
		this.setCurrentTileIndex(pFrames[0]);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mFrames == null) {
			return;
		}
		this.mAnimationSeconds += pSecondsElapsed;
		long loopMilliseconds = 0;
		for (final long duration : this.mFrameDurations) {
			loopMilliseconds += duration;
		}
		long milliseconds = (long) (this.mAnimationSeconds * 1000);
		if (this.mLoopCount != LOOP_CONTINUOUS && milliseconds >= loopMilliseconds * this.mLoopCount) {
			this.setCurrentTileIndex(this.mFrames[this.mFrames.length - 1]);
			this.mFrames = null;
			return;
		}
		milliseconds %= loopMilliseconds;
		int frame = 0;
		while (milliseconds >= this.mFrameDurations[frame]) {
			milliseconds -= this.mFrameDurations[frame];
			frame++;
		}
		this.setCurrentTileIndex(this.mFrames[frame]);
	}
}
