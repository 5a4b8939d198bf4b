/* Engine stand-in (stubs/): a plain replacement for the AndEngine class of this name, with only what the game calls; no OpenGL and no drawing. */
package org.andengine.entity;

import org.andengine.util.color.Color;

public interface IEntity {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	void setColor(Color pColor);

	int getZIndex();

	void onUpdate(float pSecondsElapsed);
}
