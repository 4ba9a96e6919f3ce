// Stand-in for AndEngine.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * Ignores the ratio, unlike AndEngine.
	 */
	public RatioResolutionPolicy(float pWidth, float pHeight) { }
}
