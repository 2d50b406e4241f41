/*
 * Stand-in for AndEngine's Sprite (AndEngine is served by no registry here): a rectangle of a
 * texture region that is never drawn. It scales about its centre unless told otherwise, and as a
 * touch area it takes the touches inside its box in scene coordinates.
 */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {

	private final float mWidth;
	private final float mHeight;

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mScaleCenterX = pWidth / 2;
		this.mScaleCenterY = pHeight / 2;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	/** The box in the scene: left, top, right, bottom. A sprite at scale 0, or under a parent at scale 0, has an empty box. */
	private float[] getSceneBox() {
		final float[] topLeft = this.convertLocalToSceneCoordinates(0, 0);
		final float[] bottomRight = this.convertLocalToSceneCoordinates(this.mWidth, this.mHeight);
		return new float[] { topLeft[0], topLeft[1], bottomRight[0], bottomRight[1] };
	}

	public boolean contains(final float pX, final float pY) {
		final float[] box = this.getSceneBox();
		return pX >= box[0] && pX < box[2] && pY >= box[1] && pY < box[3];
	}

	public boolean collidesWith(final Sprite pOtherSprite) {
		final float[] box = this.getSceneBox();
		final float[] other = pOtherSprite.getSceneBox();
		return box[0] < other[2] && other[0] < box[2] && box[1] < other[3] && other[1] < box[3];
	}

	/** The touch in this sprite's own coordinates, for onAreaTouched. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] box = this.getSceneBox();
		return new float[] { (pX - box[0]) * this.mWidth / (box[2] - box[0]), (pY - box[1]) * this.mHeight / (box[3] - box[1]) };
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
