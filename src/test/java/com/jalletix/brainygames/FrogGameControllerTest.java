/*
 * Tests the frog controller without an activity, on boards written as strings. board builds frogs
 * from a string, giving each the id slot + 1, and show reads the controller's slot table back in
 * the same letters. move takes a frog id and steps or jumps that frog into the empty slot in its
 * own direction, counting only moves that happen. continueGame reports whether any frog can still
 * move.
 */
package com.jalletix.brainygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrogGameControllerTest {
	/** A board from slot 0 up: L for type -1 (moves up), R for type 1 (moves down), _ for empty. The id is the slot + 1. */
	private static FrogGameController board(String pBoard) {
		FrogGameController controller = new FrogGameController(null);
		for (int slot = 0; slot < pBoard.length(); slot++) {
			AnimatedSprite sprite = new AnimatedSprite(0, 0, new TiledTextureRegion(96, 96, 1, 1), null);
			sprite.setTag(slot + 1);
			// "L_R".indexOf gives 0, 1 or 2, so the type is -1, 0 or 1, and the empty slot becomes
			// a frog of type 0.
			Character frog = new Character(sprite, "L_R".indexOf(pBoard.charAt(slot)) - 1);
			frog.updatePosition(slot);
			controller.addFrog(frog);
		}
		return controller;
	}

	private static String show(FrogGameController pController) {
		StringBuilder board = new StringBuilder();
		for (int slot = 0; slot < pController.mFrogHashTable.size(); slot++) {
			// Adding 1 to the type indexes back into L_R, the inverse of board; this assumes the
			// table's keys run from 0 to size - 1.
			board.append("L_R".charAt(pController.mFrogHashTable.get(slot).getType() + 1));
		}
		return board.toString();
	}

	@Test
	public void frogsStepAndJumpIntoTheEmptySlotInTheirOwnDirectionAndCount() {
		FrogGameController controller = board("LLL_RRR");
		// Id 3 is the L in slot 2, and moving up it steps into the empty slot 3.
		controller.move(3);
		assertEquals("LL_LRRR", show(controller));
		assertEquals(3, controller.getFrog(3).getPosition());
		// Id 5, the R in slot 4, moves down by jumping over the L in slot 3 into slot 2.
		controller.move(5);
		assertEquals("LLRL_RR", show(controller));
		assertEquals(2, controller.getFrog(5).getPosition());
		assertEquals(2, controller.mMovesCount);
	}

	@Test
	public void blockedFrogsTheEmptySlotAndFrogsAtTheBoardsEndsMoveNothing() {
		// No frog can reach the empty slot 0, so ids 1 to 7, including id 1 for the empty slot
		// itself, leave the board unchanged.
		FrogGameController controller = board("_LLLRRR");
		for (int id = 1; id <= 7; id++) {
			controller.move(id);
		}
		assertEquals("_LLLRRR", show(controller));
		// In R_L, the R in slot 0 points down and the L in slot 2 points up, both off the board's
		// ends, so neither moves and the count stays 0.
		controller = board("R_L");
		controller.move(1);
		controller.move(3);
		assertEquals("R_L", show(controller));
		assertEquals(0, controller.mMovesCount);
	}

	@Test
	public void continueGameIsFalseOnlyWhenNoFrogCanMove() {
		assertTrue(board("LLL_RRR").continueGame());
		// In RRRL_LL, the L in slot 3 can still step up into the empty slot 4.
		assertTrue(board("RRRL_LL").continueGame());
		assertFalse(board("RRR_LLL").continueGame());
		assertFalse(board("_LLLRRR").continueGame());
		assertFalse(board("LLLRRR_").continueGame());
	}
}
