// Stand-in for AndEngine's RatioResolutionPolicy: with no renderer here, nothing is scaled to it.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(float pWidth, float pHeight) {
	}
}
