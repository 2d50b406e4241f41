/* Stand-in for AndEngine's EaseBounceOut (AndEngine is served by no registry here): arrives with three shrinking bounces. */
package org.andengine.util.modifier.ease;

public class EaseBounceOut implements IEaseFunction {

	private static final EaseBounceOut INSTANCE = new EaseBounceOut();

	public static EaseBounceOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return getValue(pSecondsElapsed / pDuration);
	}

	/** Four parabolic arcs, each touching 1, the later ones lower and shorter. */
	static float getValue(final float pPercentage) {
		final float k = 7.5625f;
		if (pPercentage < 1 / 2.75f) {
			return k * pPercentage * pPercentage;
		} else if (pPercentage < 2 / 2.75f) {
			final float t = pPercentage - 1.5f / 2.75f;
			return k * t * t + 0.75f;
		} else if (pPercentage < 2.5f / 2.75f) {
			final float t = pPercentage - 2.25f / 2.75f;
			return k * t * t + 0.9375f;
		}
		final float t = pPercentage - 2.625f / 2.75f;
		return k * t * t + 0.984375f;
	}
}
