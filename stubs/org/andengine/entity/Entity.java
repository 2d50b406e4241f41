/*
 * Stand-in for AndEngine's Entity (AndEngine is served by no registry here). A node of the scene
 * tree: its position is its top-left corner relative to its parent, y down; scale is about the
 * scale centre. Each update runs its modifiers, then its update handlers, then its children; any of
 * them may be registered or unregistered from inside a callback.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {

	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final List<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();

	protected float mX;
	protected float mY;
	protected float mScale = 1;
	protected float mScaleCenterX;
	protected float mScaleCenterY;
	private float mRotation;
	private float mAlpha = 1;
	private boolean mVisible = true;

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public void detachChildren() {
		for (final Entity child : this.mChildren) {
			child.mParent = null;
		}
		this.mChildren.clear();
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	@Override
	public void setX(final float pX) {
		this.mX = pX;
	}

	@Override
	public void setY(final float pY) {
		this.mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getScaleX() {
		return this.mScale;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public void setScaleCenterY(final float pScaleCenterY) {
		this.mScaleCenterY = pScaleCenterY;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final TimerHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final TimerHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Maps a point of this entity to the scene through every parent's position and scale. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		float x = pX;
		float y = pY;
		for (Entity entity = this; entity != null; entity = entity.mParent) {
			x = entity.mX + entity.mScaleCenterX + (x - entity.mScaleCenterX) * entity.mScale;
			y = entity.mY + entity.mScaleCenterY + (y - entity.mScaleCenterY) * entity.mScale;
		}
		return new float[] { x, y };
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			if (this.mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
			}
		}
		for (int i = this.mEntityModifiers.size() - 1; i >= 0; i--) {
			if (this.mEntityModifiers.get(i).isFinished()) {
				this.mEntityModifiers.remove(i);
			}
		}
		for (final TimerHandler handler : new ArrayList<TimerHandler>(this.mUpdateHandlers)) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final Entity child : new ArrayList<Entity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
