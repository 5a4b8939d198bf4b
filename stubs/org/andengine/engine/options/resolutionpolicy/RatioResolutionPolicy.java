/* Engine stand-in (stubs/): a plain replacement for the AndEngine class of this name, with only what the game calls; no OpenGL and no drawing. */
package org.andengine.engine.options.resolutionpolicy;

/** The render view fills the window; touches are scaled from its pixels to camera units. */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
