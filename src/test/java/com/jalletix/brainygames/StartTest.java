/*
 * Checks the app's start. The launcher intent resolves to SplashScreen, whose first scene child is
 * the logo. After three seconds on the main looper, the splash opens the picker with its fade
 * animations and finishes.
 */
package com.jalletix.brainygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherSplashShowsLogoThenOpensPickerAfterThreeSeconds() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Resolving a launcher intent for the package checks the manifest's entry point, not just
		// that the class can be built.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		assertEquals(SplashScreen.class.getName(), info.activityInfo.name);

		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Sprite logo = (Sprite) splash.getEngine().getScene().getChildByIndex(0);
		assertEquals(200, logo.getX(), 0.01);
		// The logo's top is 240 minus half its 277 height, which is 101.5, so the logo is centred
		// on y 240.
		assertEquals(240 - 277 / 2f, logo.getY(), 0.01);

		ShadowActivity shadow = shadowOf(splash);
		// At 2900 ms nothing has started. Another 200 ms, 3100 in all, passes the three-second
		// mark, so the picker must be started by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertEquals(null, shadow.getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(PuzzleSelectionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The pending transition pairs the picker's fade-in with the splash's fade-out.
		assertEquals(R.anim.mainfadein, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.splashfadeout, shadow.getPendingTransitionExitAnimationResourceId());
	}
}
