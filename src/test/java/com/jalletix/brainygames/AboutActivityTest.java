/*
 * Drives the About screen under Robolectric in two ways. The first test opens the screen from the
 * picker's About text, checks the scene it builds, and checks that back closes only the About
 * screen. The second test copies the app's resource APK without about.txt and checks how the
 * screen fails. That test relies on the nested subclass, whose asset manager reads only the copied
 * APK, so its static path must be set before the activity is built.
 */
package com.jalletix.brainygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
	@Test
	public void aboutFromThePickerShowsParticlesAtTheCornersAndTheTextAndBackReturns() throws Exception {
		PuzzleSelectionActivity picker = Robolectric.buildActivity(PuzzleSelectionActivity.class).setup().get();
		Play.tap(picker, Play.<Text>field(picker, "mAbout"));
		Intent intent = shadowOf(picker).getNextStartedActivity();
		// Building from the intent the picker recorded checks that the tap really targets
		// AboutActivity, with any extras it carries.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		assertTrue(about.findViewById(R.id.rendersurfaceview) instanceof RenderSurfaceView);

		Scene scene = about.getEngine().getScene();
		// The background is checked by the sum of its three channels, which must be exactly 0.
		assertEquals(0f, Play.<Float>field(scene.getBackground(), "mRed") + Play.<Float>field(scene.getBackground(), "mGreen")
				+ Play.<Float>field(scene.getBackground(), "mBlue"), 0);
		// Expected emitter centres for children 0 to 3, in that order: x of -32 and 800 lie just
		// past either side of the 0 to 800 range, and y is either 448 or 0.
		float[][] corners = { { -32, 480 - 32 }, { 800, 480 - 32 }, { -32, 0 }, { 800, 0 } };
		for (int i = 0; i < 4; i++) {
			PointParticleEmitter emitter = ((SpriteParticleSystem) scene.getChildByIndex(i)).getParticleEmitter();
			assertEquals(corners[i][0], emitter.getCenterX(), 0);
			assertEquals(corners[i][1], emitter.getCenterY(), 0);
		}
		Text text = (Text) scene.getChildByIndex(4);
		// The text must equal the asset decoded as UTF-8, so any trimming or re-encoding by the
		// screen fails here.
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("about.txt")) {
			assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8), text.getText().toString());
		}
		// Red 1, green 1 and blue 0 make yellow text.
		assertEquals(1, text.getColor().getRed(), 0);
		assertEquals(1, text.getColor().getGreen(), 0);
		assertEquals(0, text.getColor().getBlue(), 0);

		// Back must finish only the About screen; the picker stays, since opening About did not
		// finish it.
		Play.key(about, KeyEvent.KEYCODE_BACK);
		assertTrue(about.isFinishing());
		assertFalse(picker.isFinishing());
	}

	/** The About screen on the game's assets without about.txt. */
	public static class AboutWithoutText extends AboutActivity {
		/**
		 * Path of the copied APK. It is static because Robolectric constructs the activity itself,
		 * so the test must set the path beforehand.
		 */
		static String sApk;
		private AssetManager mAssets;

		/**
		 * Every asset lookup of this activity goes to one manager built on first call over sApk
		 * alone. The AssetManager constructor and addAssetPath are deprecated, hence the
		 * suppression.
		 */
		@SuppressWarnings("deprecation")
		@Override
		public AssetManager getAssets() {
			if (mAssets == null) {
				mAssets = new AssetManager();
				mAssets.addAssetPath(sApk);
			}
			return mAssets;
		}
	}

	@Test
	public void anUnreadableAboutTextGivesAToastAndAnEmptyText() throws Exception {
		// The test config on the classpath names the app's resource APK under
		// android_resource_apk, and that APK is the one copied below.
		Properties config = new Properties();
		try (InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) {
			config.load(in);
		}
		File apk = File.createTempFile("without-about", ".apk");
		apk.deleteOnExit();
		try (ZipFile in = new ZipFile(config.getProperty("android_resource_apk"));
				ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
			for (ZipEntry entry : Collections.list(in.entries())) {
				// Every entry except assets/about.txt is copied byte for byte, so the copy differs
				// only by the missing text.
				if (!entry.getName().equals("assets/about.txt")) {
					out.putNextEntry(new ZipEntry(entry.getName()));
					in.getInputStream(entry).transferTo(out);
				}
			}
		}
		AboutWithoutText.sApk = apk.getPath();

		AboutActivity about = Robolectric.buildActivity(AboutWithoutText.class).setup().get();
		// A failed read shows this toast and leaves child 4, the text, empty instead of failing
		// the activity's setup.
		assertEquals("Unable to load content", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((Text) about.getEngine().getScene().getChildByIndex(4)).getText().toString());
	}
}
