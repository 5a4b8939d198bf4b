/* Engine stand-in (stubs/): a plain replacement for the AndEngine class of this name, with only what the game calls; no OpenGL and no drawing. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.scene.ITouchArea;

public interface IMenuItem extends ITouchArea {
	int getID();

	void onSelected();

	void onUnselected();

	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
