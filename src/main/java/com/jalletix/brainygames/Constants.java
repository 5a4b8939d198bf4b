/*
 * Shared numeric settings: consecutive menu item ids (reset 0 through help 4, then yes 5 and no
 * 6), an 800x480 camera size, the font texture size, and the particle emission rate range per
 * second and live-particle cap used by the about screen's fountains.
 */
package com.jalletix.brainygames;

public abstract class Constants {

  public static final int MENU_RESET  = 0;
  public static final int MENU_QUIT   = MENU_RESET + 1;
  public static final int MENU_RETURN = MENU_RESET + 2;
  public static final int MENU_HOME   = MENU_RESET + 3;
  public static final int MENU_HELP   = MENU_RESET + 4;
  
  public static final int MENU_YES = MENU_HELP +1;
  public static final int MENU_NO = MENU_HELP +2;
  
  public static final int TOTAL_ACTIVITIES = 3;

  public static final int CAMERA_WIDTH = 800;
  public static final int CAMERA_HEIGHT = 480;
  
  public static final int FONT_TEXTURE_WIDTH = 1024;
  public static final int FONT_TEXTURE_HEIGHT = 1024;
  
  static final float RATE_MIN = 8.0f;
  static final float RATE_MAX = 12.0f;
  static final int PARTICLES_MAX = 200;
}
