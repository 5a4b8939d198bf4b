/* Engine stand-in (stubs/): a plain replacement for the AndEngine class of this name, with only what the game calls; no OpenGL and no drawing. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Nothing measures glyphs under Robolectric's legacy graphics, so the size comes from the font
 * size, the longest line and the number of lines: a character is 0.6 of the font size wide.
 */
public class Text extends Entity {
	private static final float CHARACTER_WIDTH_RATIO = 0.6f;

	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		this.mText = pText;
		int longestLine = 0;
		final String[] lines = pText.toString().split("\n", -1);
		for (final String line : lines) {
			longestLine = Math.max(longestLine, line.length());
		}
		this.mWidth = longestLine * this.mFont.getLineHeight() * CHARACTER_WIDTH_RATIO;
		this.mHeight = lines.length * this.mFont.getLineHeight();
	}
}
