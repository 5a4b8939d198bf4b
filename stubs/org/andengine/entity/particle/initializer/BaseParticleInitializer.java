/* Engine stand-in (stubs/): a plain replacement for the AndEngine class of this name, with only what the game calls; no OpenGL and no drawing. */
package org.andengine.entity.particle.initializer;

/** Keeps the values that an initializer or modifier is given. */
public abstract class BaseParticleInitializer<T> implements IParticleInitializer<T> {
	protected final float[] mValues;

	protected BaseParticleInitializer(final float... pValues) {
		this.mValues = pValues;
	}
}
