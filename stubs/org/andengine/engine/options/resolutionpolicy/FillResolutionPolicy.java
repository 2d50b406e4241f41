/* Stand-in for AndEngine's FillResolutionPolicy (AndEngine is served by no registry here): the game view fills its window. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
