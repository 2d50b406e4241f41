/* Stand-in for AndEngine's IEaseFunction (AndEngine is served by no registry here). */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** Maps the time passed to the share of the way done, 0 at the start and 1 at the end. */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
