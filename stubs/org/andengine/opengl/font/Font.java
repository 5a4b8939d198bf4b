/* Engine stand-in (stubs/): a plain replacement for the AndEngine class of this name, with only what the game calls; no OpenGL and no drawing. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

/** There is no GPU to load glyphs into: load() does nothing. */
public class Font {
	private final Typeface mTypeface;
	private final float mSize;

	public Font(final Typeface pTypeface, final float pSize) {
		this.mTypeface = pTypeface;
		this.mSize = pSize;
	}

	public float getLineHeight() {
		return this.mSize;
	}

	public void load() {
	}
}
