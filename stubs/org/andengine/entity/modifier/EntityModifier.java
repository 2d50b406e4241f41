/*
 * Stand-in for AndEngine's EntityModifier (AndEngine is served by no registry here): a modifier of
 * fixed duration that tells its listener when it starts (on its first update) and when it ends.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {

	protected final float mDuration;
	protected float mSecondsElapsed;
	private final IEntityModifierListener mEntityModifierListener;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		this.mDuration = pDuration;
		this.mEntityModifierListener = pEntityModifierListener;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			// AndEngine calls onManagedInitialize here; this stub runs onManagedUpdate at zero
			// elapsed instead, which for a span modifier likewise sets the from value.
			this.onManagedUpdate(0, pItem);
			if (this.mEntityModifierListener != null) {
				this.mEntityModifierListener.onModifierStarted(this, pItem);
			}
		}
		final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += secondsUsed;
		this.onManagedUpdate(secondsUsed, pItem);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			if (this.mEntityModifierListener != null) {
				this.mEntityModifierListener.onModifierFinished(this, pItem);
			}
		}
		return secondsUsed;
	}

	protected abstract void onManagedUpdate(float pSecondsElapsed, IEntity pItem);

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}
}
