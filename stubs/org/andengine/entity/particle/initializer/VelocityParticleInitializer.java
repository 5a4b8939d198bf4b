/* Engine stand-in (stubs/): a plain replacement for the AndEngine class of this name, with only what the game calls; no OpenGL and no drawing. */
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> extends BaseParticleInitializer<T> {
	public VelocityParticleInitializer(final float pMinimumX, final float pMaximumX, final float pMinimumY, final float pMaximumY) {
		super(pMinimumX, pMaximumX, pMinimumY, pMaximumY);
	}
}
