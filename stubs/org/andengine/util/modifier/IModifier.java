/* Stand-in for AndEngine's IModifier (AndEngine is served by no registry here): a change to an item over game time. */
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Returns the seconds this modifier used of pSecondsElapsed. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
