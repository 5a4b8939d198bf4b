/*
 * Plays the frog puzzle through taps on the render view. It checks where the seven frog sprites
 * stand, slot by slot, along with the move counter and the end menu. Slot s starts at x 25 + 110s
 * on the row at y 295, and a tap 48 units into both hits the frog drawn there. play waits 1100 ms
 * after each tap so that each jump lands before the next one.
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
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrogPuzzleActivityTest {
	private FrogPuzzleActivity mGame;
	private AnimatedSprite[] mFrogs;
	private Scene mScene;

	@Before
	public void setUp() {
		mGame = Robolectric.buildActivity(FrogPuzzleActivity.class).setup().get();
		mFrogs = Play.field(mGame, "mFrogObjects");
		mScene = mGame.getEngine().getScene();
	}

	/** Taps the middle of a slot, where the frog standing on it is drawn, and lets it land. */
	private void play(int... pSlots) {
		for (int slot : pSlots) {
			Play.tap(mGame, 25 + 110 * slot + 48, 295 + 48);
			Play.idle(1100);
		}
	}

	private String moves() {
		return Play.<Text>field(mGame, "mScoreText").getText().toString();
	}

	/** The sprite indexes (0-6) from slot 0 up, each checked to stand exactly on its slot. */
	private String board() {
		StringBuilder board = new StringBuilder();
		for (int slot = 0; slot < 7; slot++) {
			for (int i = 0; i < 7; i++) {
				// Exact float equality leaves out any frog that is still mid-jump or off by any
				// fraction, so the string then comes out shorter.
				if (mFrogs[i].getX() == 25 + 110 * slot && mFrogs[i].getY() == 295) {
					board.append(i);
				}
			}
		}
		return board.toString();
	}

	@Test
	public void helpTapOpensTheGameAndFinishes() {
		Play.assertTapOpens(FrogPuzzleInstructions.class, FrogPuzzleActivity.class);
	}

	@Test
	public void aFrogStepsAlongItsArcWithTouchesBlockedAndAFrogThatCannotMoveStays() {
		// Sprite i starts on slot i. Sprite 3 is the hidden empty slot, and the frogs on either
		// side of it face opposite ways.
		assertEquals("0123456", board());
		assertFalse(mFrogs[3].isVisible());
		assertTrue(mFrogs[4].isFlippedHorizontal() && !mFrogs[2].isFlippedHorizontal());

		// This taps sprite 2, which steps toward slot 3. After 500 ms it must be more than 40
		// units above the row and still animating.
		Play.tap(mGame, 25 + 110 * 2 + 48, 343);
		Play.idle(500);
		assertTrue(mFrogs[2].getY() < 295 - 40);
		assertTrue(mFrogs[2].isAnimationRunning());
		// A tap on sprite 4 mid-jump is ignored. After the remaining 600 ms only sprite 2 has
		// moved, its animation has stopped on tile 0, and the counter reads 1.
		Play.tap(mGame, 25 + 110 * 4 + 48, 343);
		Play.idle(600);
		assertEquals("0132456", board());
		assertFalse(mFrogs[2].isAnimationRunning());
		assertEquals(0, mFrogs[2].getCurrentTileIndex());
		assertEquals("1 Moves", moves());

		// The frog on slot 6 is too far from the empty slot 2 to move, so nothing changes and the
		// count stays 1.
		play(6);
		assertEquals("0132456", board());
		assertEquals("1 Moves", moves());
	}

	@Test
	public void theClassicFifteenMovesSolveTheBoardAndYesReplays() {
		// The taps name slots, not sprites. The result puts sprites 4, 5 and 6 on slots 0 to 2,
		// the hidden sprite in the middle, and sprites 0, 1 and 2 on slots 4 to 6.
		play(2, 4, 5, 3, 1, 0, 2, 4, 6, 5, 3, 1, 2, 4, 3);
		assertEquals("4563012", board());
		assertEquals("15 Moves", moves());
		assertEquals("Congratulations!!!\nDo you want to replay?", Play.endMenu(mGame));

		Play.tapMenuItem(mGame, Constants.MENU_YES);
		assertFalse(mScene.hasChildScene());
		assertEquals("0123456", board());
		// After Yes, the counter reads "0 " with a trailing space rather than the "N Moves" form.
		assertEquals("0 ", moves());
		play(2);
		assertEquals("0132456", board());
	}

	@Test
	public void aDeadEndIsGameOverAndNoGoesHome() {
		// Slots 2, 1 and 0 walk the empty slot down to slot 0, where no frog can reach it, so the
		// game ends after three moves.
		play(2, 1, 0);
		assertEquals("3012456", board());
		assertEquals("Game Over, try again?", Play.endMenu(mGame));

		Play.tapMenuItem(mGame, Constants.MENU_NO);
		Intent intent = shadowOf(mGame).getNextStartedActivity();
		assertEquals(PuzzleSelectionActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(mGame.isFinishing());
	}

	@Test
	public void theMenuResetsOpensHelpGoesHomeAndQuits() {
		play(2);
		Play.key(mGame, KeyEvent.KEYCODE_MENU);
		assertSame(Play.field(mGame, "mMenuScene"), mScene.getChildScene());
		Play.tapMenuItem(mGame, Constants.MENU_RESET);
		assertFalse(mScene.hasChildScene());
		assertEquals("0123456", board());

		// Back opens the same menu as the Menu key.
		Play.key(mGame, KeyEvent.KEYCODE_BACK);
		Play.tapMenuItem(mGame, Constants.MENU_HELP);
		assertEquals(FrogPuzzleInstructions.class.getName(), shadowOf(mGame).getNextStartedActivity().getComponent().getClassName());
		Play.key(mGame, KeyEvent.KEYCODE_BACK);
		// After Help, a back key leaves no menu scene shown.
		assertFalse(mScene.hasChildScene());

		Play.key(mGame, KeyEvent.KEYCODE_MENU);
		Play.tapMenuItem(mGame, Constants.MENU_HOME);
		assertEquals(PuzzleSelectionActivity.class.getName(), shadowOf(mGame).getNextStartedActivity().getComponent().getClassName());
		assertTrue(mGame.isFinishing());

		// Quit on a fresh activity finishes it without starting another.
		FrogPuzzleActivity other = Robolectric.buildActivity(FrogPuzzleActivity.class).setup().get();
		Play.key(other, KeyEvent.KEYCODE_MENU);
		Play.tapMenuItem(other, Constants.MENU_QUIT);
		assertTrue(other.isFinishing());
		assertNull(shadowOf(other).getNextStartedActivity());
	}
}
