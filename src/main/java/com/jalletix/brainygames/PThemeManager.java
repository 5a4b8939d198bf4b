/*
 * Gives static look-and-feel values for menus and on-screen text: the font file, size and colour,
 * plus the colours of a menu item when selected and when not.
 */
package com.jalletix.brainygames;

import org.andengine.util.color.Color;

public abstract class PThemeManager {
	
	/* Constants for the look and feel of Menu. */
	private static final String MENU_FONT = "UnrealTournament.ttf";
	private static final float MENU_FONT_SIZE = 48f;
	/**
	 * As a packed ARGB int, -1 is 0xFFFFFFFF, so every channel is full.
	 */
	private static final int MENU_FONT_COLOR = -1;

	public static final String getMenuFontName() {
		return MENU_FONT;
	}

	public static final float getMenuFontSize() {
		return MENU_FONT_SIZE;
	}

	public static final int getMenuFontColor() {
		return MENU_FONT_COLOR;
	}
	
	public static final int getTextFontSize() {
		return 32;
	}

	public static final int getTextFontColor() {
		return -1;
	}
	
	public static final Color getMenuSelectedColor(){
		return Color.GREEN;
	}
	
	public static final Color getMenuNormalColor(){
		return Color.RED;
	}
}
