/*
 * Checks the puzzle picker's taps and keys on a freshly set up activity. The two puzzle images, at
 * camera x 200 and 600 on y 240, open the matching help screen and finish the picker. The About,
 * share and more-apps texts start their intents and keep the picker open. The Menu or back key
 * opens a menu scene with Return (id 2) and Quit (id 1). nextStarted pops from Robolectric's list
 * of started intents, so a second call gives null when only one was started.
 */
package com.jalletix.brainygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PuzzleSelectionActivityTest {
	private PuzzleSelectionActivity mPicker;
	private ShadowActivity mShadow;

	@Before
	public void setUp() {
		mPicker = Robolectric.buildActivity(PuzzleSelectionActivity.class).setup().get();
		mShadow = shadowOf(mPicker);
	}

	private Intent nextStarted() {
		return mShadow.getNextStartedActivity();
	}

	@Test
	public void frogImageOpensItsHelpOnceAndFinishesThePicker() {
		Play.tap(mPicker, 200, 240);
		assertEquals(FrogPuzzleInstructions.class.getName(), nextStarted().getComponent().getClassName());
		// A second pop giving null proves the tap started exactly one activity.
		assertNull(nextStarted());
		assertTrue(mPicker.isFinishing());
	}

	@Test
	public void familyImageOpensItsHelpAndFinishesThePicker() {
		Play.tap(mPicker, 600, 240);
		Intent intent = nextStarted();
		assertEquals(FamilyCrisisInstructions.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertNull(nextStarted());
		assertTrue(mPicker.isFinishing());
	}

	@Test
	public void aboutOpensAboutAndThePickerStays() {
		Play.tap(mPicker, Play.<Text>field(mPicker, "mAbout"));
		assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertFalse(mPicker.isFinishing());
	}

	@Test
	public void shareOpensAChooserOfPlainTextSend() {
		Play.tap(mPicker, Play.<Text>field(mPicker, "mShareButtonText"));
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only the start of the shared text is checked, up to the scheme of its link.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("BrainyGames - Learn by Play https://"));
	}

	@Test
	public void getMoreOpensTheDeveloperPage() {
		Play.tap(mPicker, Play.<Text>field(mPicker, "mGetMoreApps"));
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Only a path fragment of the page's address is checked.
		assertTrue(intent.getData().toString().contains("/store/apps/developer?id="));
	}

	@Test
	public void menuAndBackToggleTheReturnQuitMenuWhichBlocksTheButtons() {
		Scene scene = mPicker.getEngine().getScene();
		Play.key(mPicker, KeyEvent.KEYCODE_MENU);
		Scene menu = scene.getChildScene();
		assertSame(Play.field(mPicker, "mMenuScene"), menu);
		assertEquals("Return", Play.label(Play.menuItem(menu, 2)));
		assertEquals("Quit", Play.label(Play.menuItem(menu, 1)));
		// While the menu is shown, a tap on the frog image starts nothing.
		Play.tap(mPicker, 200, 240);
		assertNull(nextStarted());
		// A second Menu key closes the menu again.
		Play.key(mPicker, KeyEvent.KEYCODE_MENU);
		assertFalse(scene.hasChildScene());

		Play.key(mPicker, KeyEvent.KEYCODE_BACK);
		// Back opens the very same menu scene object.
		assertSame(menu, scene.getChildScene());
		Play.tapMenuItem(mPicker, 2);
		assertFalse(scene.hasChildScene());
		assertFalse(mPicker.isFinishing());

		Play.key(mPicker, KeyEvent.KEYCODE_BACK);
		Play.tapMenuItem(mPicker, 1);
		assertTrue(mPicker.isFinishing());
	}
}
