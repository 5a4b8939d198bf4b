/*
 * Checks the crossing rules of the controller held by a freshly set up FamilyCrisis activity, read
 * by reflection. Members are addressed by ids 12, 8, 6, 3 and 1, which the tests also use as their
 * travel times. A selection holds at most two members, and a crossing costs its slowest rider. A
 * crossing fails with no change when nothing is selected or when its cost exceeds the time left,
 * which starts at 30.
 */
package com.jalletix.brainygames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules of the game's own controller, holding the game's five members. */
@RunWith(RobolectricTestRunner.class)
public class FamilyCrisisControllerTest {
	private FamilyCrisisController mController;

	@Before
	public void setUp() {
		// Each test builds a new activity, so time and positions start from the initial state.
		mController = Play.field(Robolectric.buildActivity(FamilyCrisis.class).setup().get(), "mController");
	}

	private Character member(int pId) {
		return mController.getMemberById(pId);
	}

	/** Selects these members, moves them and clears the selection, as a finished crossing does. */
	private boolean move(int... pIds) {
		for (int id : pIds) {
			mController.select(member(id));
		}
		// Clearing after the move mirrors a finished crossing, so the next call starts from an
		// empty selection even when the move failed.
		boolean moved = mController.move();
		mController.clearSelectedMembers();
		return moved;
	}

	@Test
	public void selectTogglesAndAThirdSelectionDropsTheFirst() {
		// select returns true when it adds a member and false when it removes one, so selecting 3
		// twice leaves nothing.
		assertTrue(mController.select(member(3)));
		assertFalse(mController.select(member(3)));
		assertEquals(0, mController.getSelectionCount());

		mController.select(member(12));
		mController.select(member(3));
		assertTrue(mController.isSelected(member(12)) && mController.isSelected(member(3)));
		// With 12 and 3 selected, adding 1 drops 12, the earliest, and still returns true.
		assertTrue(mController.select(member(1)));
		assertEquals(2, mController.getSelectionCount());
		assertFalse(mController.isSelected(member(12)));
		assertTrue(mController.isSelected(member(3)) && mController.isSelected(member(1)));
	}

	@Test
	public void travelTimeIsTheSlowestSelectedMember() {
		assertEquals(0, mController.getTravelTime());
		mController.select(member(6));
		assertEquals(6, mController.getTravelTime());
		mController.select(member(8));
		assertEquals(8, mController.getTravelTime());
		// Selecting 8 again deselects it, leaving 6 and 3, so the time falls back to 6.
		mController.select(member(8));
		mController.select(member(3));
		assertEquals(6, mController.getTravelTime());
	}

	@Test
	public void aMoveCostsTheSlowestInEitherOrderAndFlipsTheRidersSides() {
		assertFalse(mController.move());
		assertTrue(move(3, 8));
		// 30 minus max(3, 8) leaves 22; the way back costs 8 in either order, so 22 - 8 = 14.
		assertEquals(22, mController.getRemainingTime());
		assertEquals(FamilyCrisisController.MEMBER_POSITION_RIGHT, member(3).getPosition());
		assertEquals(FamilyCrisisController.MEMBER_POSITION_RIGHT, member(8).getPosition());
		assertTrue(move(8, 3));
		assertEquals(14, mController.getRemainingTime());
		assertEquals(FamilyCrisisController.MEMBER_POSITION_LEFT, member(3).getPosition());
		assertEquals(FamilyCrisisController.MEMBER_POSITION_LEFT, member(8).getPosition());
	}

	@Test
	public void aMoveMayUseTheExactTimeLeftButNoMore() {
		assertTrue(move(12));
		assertTrue(move(12));
		// After two crossings of 12, 6 remain. Member 8 alone fails, and 1 with 8 fails in either
		// order, since the cost is 8 each time.
		assertFalse(move(8));
		assertFalse(move(1, 8));
		assertFalse(move(8, 1));
		assertEquals(6, mController.getRemainingTime());
		assertEquals(FamilyCrisisController.MEMBER_POSITION_LEFT, member(8).getPosition());
		assertEquals(FamilyCrisisController.MEMBER_POSITION_LEFT, member(1).getPosition());
		// A cost of 6 equals the time left, so the crossing passes and leaves exactly 0.
		assertTrue(move(6));
		assertEquals(0, mController.getRemainingTime());
	}
}
