/* Stand-in for AndEngine's SingleValueSpanEntityModifier (AndEngine is served by no registry here): one value from pFrom to pTo, linear unless eased. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Each update sets the start value plus the share done times the span: at 1 of 4 seconds, 0 to 100
 * gives 25.
 */
public abstract class SingleValueSpanEntityModifier extends EntityModifier {

	private final float mFromValue;
	private final float mToValue;
	private final IEaseFunction mEaseFunction;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pEntityModifierListener);
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
		this.mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float percentage = this.mEaseFunction == null ? this.mSecondsElapsed / this.mDuration : this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		this.onSetValue(pItem, this.mFromValue + (this.mToValue - this.mFromValue) * percentage);
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
