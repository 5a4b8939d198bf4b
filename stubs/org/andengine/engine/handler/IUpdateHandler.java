/* Engine stand-in (stubs/): a plain replacement for the AndEngine class of this name, with only what the game calls; no OpenGL and no drawing. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
