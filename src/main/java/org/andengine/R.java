package org.andengine;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int brainygames_72 = 0x7f020000;
		public static final int ic_launcher = 0x7f020001;
	}

	public static final class id {
		public static final int rendersurfaceview = 0x7f060000;
	}

	public static final class layout {
		public static final int about = 0x7f030000;
		public static final int main = 0x7f030001;
	}

	public static final class string {
		public static final int app_name = 0x7f050001;
		public static final int hello = 0x7f050000;
		public static final int menu_help = 0x7f050006;
		public static final int menu_home = 0x7f050004;
		public static final int menu_no = 0x7f050008;
		public static final int menu_quit = 0x7f050003;
		public static final int menu_reset = 0x7f050002;
		public static final int menu_return = 0x7f050005;
		public static final int menu_yes = 0x7f050007;
	}

	public static final class anim {
		public static final int enter = 0x7f040000;
		public static final int exit = 0x7f040001;

		public static final int mainfadein = 0x7f040002;
		public static final int splashfadeout = 0x7f040003;

		public static final int zoom_enter = 0x7f040004;
		public static final int zoom_exit = 0x7f040005;
	}
}
