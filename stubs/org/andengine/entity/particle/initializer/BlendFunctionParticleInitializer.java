/* Engine stand-in (stubs/): a plain replacement for the AndEngine class of this name, with only what the game calls; no OpenGL and no drawing. */
package org.andengine.entity.particle.initializer;

public class BlendFunctionParticleInitializer<T> extends BaseParticleInitializer<T> {
	public BlendFunctionParticleInitializer(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		super(pSourceBlendFunction, pDestinationBlendFunction);
	}
}
