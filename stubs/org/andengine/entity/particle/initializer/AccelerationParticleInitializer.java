/* Engine stand-in (stubs/): a plain replacement for the AndEngine class of this name, with only what the game calls; no OpenGL and no drawing. */
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> extends BaseParticleInitializer<T> {
	public AccelerationParticleInitializer(final float pX, final float pY) {
		super(pX, pY);
	}
}
