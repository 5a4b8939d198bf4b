/*
 * Plays FamilyCrisis through its render view. A tap on a member's number button seats that member
 * on the boat, and a tap on the boat starts a crossing that plays out over as many seconds as it
 * costs. Labels, sprite positions, toasts and the end menu are read after the main looper is
 * idled. The three arrays map ids to sprite indexes and give each member's x on the starting bank
 * and the far bank, where members stand at y 290; seated members are drawn at y 370.
 */
package com.jalletix.brainygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FamilyCrisisTest {
	/**
	 * Sprite order runs from id 12 at index 0 to id 1 at index 4, and all three arrays share it.
	 */
	private static final int[] IDS = { 12, 8, 6, 3, 1 };
	private static final float[] START_X = { 749, 709, 669, 629, 589 };
	private static final float[] STOP_X = { 82, 122, 162, 202, 242 };

	private FamilyCrisis mGame;
	private Scene mScene;
	private AnimatedSprite[] mMembers;
	private AnimatedSprite[] mNumbers;
	private AnimatedSprite mBoat;

	@Before
	public void setUp() {
		mGame = Robolectric.buildActivity(FamilyCrisis.class).setup().get();
		mScene = mGame.getEngine().getScene();
		mMembers = Play.field(mGame, "mCharacterSprite");
		mNumbers = Play.field(mGame, "mNumberSprite");
		mBoat = Play.field(mGame, "mBoatSprite");
	}

	/**
	 * The loop has no bound, so an id missing from IDS ends in an ArrayIndexOutOfBoundsException.
	 */
	private static int index(int pId) {
		for (int i = 0;; i++) {
			if (IDS[i] == pId) {
				return i;
			}
		}
	}

	/** Taps the number buttons of these members. */
	private void select(int... pIds) {
		for (int id : pIds) {
			// Buttons are 120 units apart from x 10 and are tapped 58 units in, at y 100. For id
			// 1, at index 4, that is 10 + 480 + 58 = 548.
			Play.tap(mGame, 10 + 120 * index(id) + 58, 50 + 50);
		}
	}

	/** Taps the boat and lets the crossing take its time. */
	private void cross(long pSeconds) {
		Play.tap(mGame, mBoat);
		// The extra 100 ms lets the tick after the crossing's end run before any assertion.
		Play.idle(pSeconds * 1000 + 100);
	}

	private String label(String pField) {
		return Play.<Text>field(mGame, pField).getText().toString();
	}

	private void assertAt(int pId, float pX, float pY) {
		assertEquals(pX, mMembers[index(pId)].getX(), 0.01);
		assertEquals(pY, mMembers[index(pId)].getY(), 0.01);
	}

	@Test
	public void helpTapOpensTheGameAndFinishes() {
		Play.assertTapOpens(FamilyCrisisInstructions.class, FamilyCrisis.class);
	}

	@Test
	public void numbersSeatMembersAndTheBoatCarriesThemAcross() {
		assertEquals("Time left: 30", label("mRemainingTime"));
		select(1, 3);
		// The first member seated goes to x 749, and both seated members are drawn at y 370.
		assertAt(1, 749, 370);
		assertAt(3, 629, 370);
		assertEquals("Selected: 1, 3", label("mSelected"));
		assertEquals("Time required: 3", label("mTimeRequired"));
		select(12);
		// A third selection here is refused with a toast, unlike the controller's select, which
		// drops the oldest.
		assertEquals("Already 2 people on board", ShadowToast.getTextOfLatestToast());
		select(3);
		// Tapping a seated member's button returns that member to the bank at y 290; the next tap
		// on 3 seats it again.
		assertAt(3, 629, 290);
		assertEquals("Selected: 1", label("mSelected"));
		select(3);

		Play.tap(mGame, mBoat);
		Play.idle(1500);
		// Halfway through a 3-second crossing, the boat lies between its two moorings at x 630 and
		// x 41.
		assertTrue(mBoat.getX() < 630 && mBoat.getX() > 41);
		Play.idle(1600);
		assertAt(1, STOP_X[4], 290);
		assertAt(3, STOP_X[3], 290);
		// Members who arrive face the other way, flipped, and so does the boat.
		assertTrue(mMembers[4].isFlippedHorizontal() && mMembers[3].isFlippedHorizontal());
		assertEquals(41, mBoat.getX(), 0.01);
		assertTrue(mBoat.isFlippedHorizontal());
		assertEquals("Time left: 27", label("mRemainingTime"));
		assertEquals("Selected: None", label("mSelected"));
		// Only the buttons of members on the boat's bank stay visible: indexes 3 and 4, which are
		// ids 3 and 1.
		for (int i = 0; i < 5; i++) {
			assertEquals(i >= 3, mNumbers[i].isVisible());
		}

		select(1);
		cross(1);
		// The return trip puts member 1 back at its starting x and unflips the boat, leaving 27 -
		// 1 = 26.
		assertAt(1, START_X[4], 290);
		assertFalse(mBoat.isFlippedHorizontal());
		assertEquals("Time left: 26", label("mRemainingTime"));
	}

	@Test
	public void tooLittleTimeLeavesAllAsItWas() {
		select(12);
		// Crossing 12 over and 12 back leaves 6, which is less than 8. The crossing is refused: 8
		// stays seated, the boat stays at 630 and no end menu opens.
		cross(12);
		select(12);
		cross(12);
		select(8);
		cross(8);
		assertEquals("Cannot move these family members", ShadowToast.getTextOfLatestToast());
		assertEquals("Time left: 6", label("mRemainingTime"));
		assertAt(8, 749, 370);
		assertEquals("Selected: 8", label("mSelected"));
		assertEquals(630, mBoat.getX(), 0.01);
		assertFalse(mScene.hasChildScene());
	}

	@Test
	public void allAcrossIsCongratulationsAndYesResetsEverything() {
		// Seven crossings costing 3 + 1 + 12 + 3 + 3 + 1 + 6 = 29 bring everyone across with 1
		// left, and the menu appears only after the last one.
		select(1, 3);
		cross(3);
		select(1);
		cross(1);
		select(8, 12);
		cross(12);
		select(3);
		cross(3);
		select(1, 3);
		cross(3);
		select(1);
		cross(1);
		assertFalse(mScene.hasChildScene());
		select(1, 6);
		cross(6);
		assertEquals("Time left: 1", label("mRemainingTime"));
		assertEquals("Congratulations!!!\nDo you want to replay?", Play.endMenu(mGame));

		// Yes closes the menu and restores every sprite, every label and the 30 seconds. The
		// crossing afterwards shows the time counting from 30 again: 30 - 12 = 18.
		Play.tapMenuItem(mGame, Constants.MENU_YES);
		assertFalse(mScene.hasChildScene());
		for (int i = 0; i < 5; i++) {
			assertAt(IDS[i], START_X[i], 290);
			assertFalse(mMembers[i].isFlippedHorizontal());
			assertTrue(mNumbers[i].isVisible());
		}
		assertEquals(630, mBoat.getX(), 0.01);
		assertFalse(mBoat.isFlippedHorizontal());
		assertEquals("Time left: 30", label("mRemainingTime"));
		assertEquals("Time required: 0", label("mTimeRequired"));
		assertEquals("Selected: None", label("mSelected"));
		select(12);
		cross(12);
		assertEquals("Time left: 18", label("mRemainingTime"));
	}

	@Test
	public void timeUpWithMembersLeftIsGameOverAndNoGoesHome() {
		select(12);
		cross(12);
		select(12);
		cross(12);
		// Crossings of 12 + 12 + 6 use all 30 while 8 and 3 are still on the starting bank, which
		// ends the game.
		select(6, 1);
		cross(6);
		assertEquals("Time left: 0", label("mRemainingTime"));
		assertEquals("Game Over, try again?", Play.endMenu(mGame));
		assertAt(6, STOP_X[2], 290);
		assertAt(1, STOP_X[4], 290);

		Play.tapMenuItem(mGame, Constants.MENU_NO);
		assertEquals(PuzzleSelectionActivity.class.getName(), shadowOf(mGame).getNextStartedActivity().getComponent().getClassName());
		assertTrue(mGame.isFinishing());
	}

	@Test
	public void theMenuReturnsResetsOpensHelpGoesHomeAndQuits() {
		select(12);
		cross(12);
		// The Menu key and the back key both open the same menu scene. Return closes it and leaves
		// the game's state as it was.
		Play.key(mGame, KeyEvent.KEYCODE_MENU);
		assertSame(Play.field(mGame, "mMenuScene"), mScene.getChildScene());
		Play.tapMenuItem(mGame, Constants.MENU_RETURN);
		assertFalse(mScene.hasChildScene());
		assertEquals("Time left: 18", label("mRemainingTime"));

		Play.key(mGame, KeyEvent.KEYCODE_BACK);
		Play.tapMenuItem(mGame, Constants.MENU_RESET);
		assertFalse(mScene.hasChildScene());
		assertEquals("Time left: 30", label("mRemainingTime"));
		assertAt(12, START_X[0], 290);

		Play.key(mGame, KeyEvent.KEYCODE_MENU);
		// After Help, back and then Menu on the same activity still reach Home.
		Play.tapMenuItem(mGame, Constants.MENU_HELP);
		assertEquals(FamilyCrisisInstructions.class.getName(), shadowOf(mGame).getNextStartedActivity().getComponent().getClassName());
		Play.key(mGame, KeyEvent.KEYCODE_BACK);
		Play.key(mGame, KeyEvent.KEYCODE_MENU);
		Play.tapMenuItem(mGame, Constants.MENU_HOME);
		assertEquals(PuzzleSelectionActivity.class.getName(), shadowOf(mGame).getNextStartedActivity().getComponent().getClassName());
		assertTrue(mGame.isFinishing());

		// Quit is tested on a fresh activity, since the first one is already finishing; it
		// finishes without starting anything.
		FamilyCrisis other = Robolectric.buildActivity(FamilyCrisis.class).setup().get();
		Play.key(other, KeyEvent.KEYCODE_BACK);
		Play.tapMenuItem(other, Constants.MENU_QUIT);
		assertTrue(other.isFinishing());
		assertNull(shadowOf(other).getNextStartedActivity());
	}
}
