/*
 * Holds the state of a timed crossing puzzle: a table of characters keyed by id, a selection of at
 * most two of them, and the time left out of TOTAL_TIME. A character's id doubles as its crossing
 * time. A move flips each selected character between left and right and charges the larger id, but
 * it refuses when that would drive the remaining time below zero. The activity registers
 * characters with addFamilyMember, toggles them with select and then calls move. The controller
 * calls back into the activity to redraw positions and the time.
 */
package com.jalletix.brainygames;

import android.util.Log;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class FamilyCrisisController {
	public static final int TOTAL_TIME = 30;
	public static final int TIME_LIMIT_1 = 1;
	public static final int TIME_LIMIT_3 = 3;
	public static final int TIME_LIMIT_6 = 6;
	public static final int TIME_LIMIT_8 = 8;
	public static final int TIME_LIMIT_12 = 12;
	
	private int 	mRemainingTime = TOTAL_TIME;
	/**
	 * Selection in the order picked; index 0 is the oldest pick and is dropped first when a third
	 * is chosen.
	 */
	ArrayList<Character> mSelectedMembers = new ArrayList<Character>();
	private FamilyCrisis mActivity;
	/**
	 * Keyed by character id, so adding another character with the same id replaces the earlier
	 * one.
	 */
	Hashtable<Integer, Character> mMemberTable = new Hashtable<Integer, Character>();
	
	public static final int MEMBER_POSITION_LEFT = 0;
	public static final int MEMBER_POSITION_RIGHT = 1;
	
	public FamilyCrisisController(FamilyCrisis aActivity) {
		mActivity = aActivity;
	}

	public void addFamilyMember(Character aMember) {
		Log.e("FamilyCrisis", "member id = "+aMember.getId());
		mMemberTable.put(aMember.getId(), aMember);
	}
	
	public int getMemberCount() {
		return mMemberTable.size();
	}
	
	public int getRemainingTime() {
		return mRemainingTime;
	}
	
	/**
	 * Scans each entry and compares the stored character's own id, which matches its key unless
	 * setId ran after adding. Returns null when no character matches.
	 */
	public Character getMemberById(int aMemberId) {
		Character aMember = null;
		for (Enumeration<Integer> e = mMemberTable.keys(); e.hasMoreElements();) {
			Object elem = e.nextElement();
			int key = mMemberTable.get(elem).getId();
			if (key == aMemberId) {
				aMember = mMemberTable.get(elem);
				break;
			}
		}	
		return aMember;
	}
	
	/**
	 * Returns false with no change when nothing is selected or the time would go negative. The
	 * selection is kept either way, so clearSelectedMembers is needed before the next pick.
	 */
	public Boolean move() {
		Character aCharacter = null, bCharacter = null; // aCharacter is primary transport
		int  charId1 = 0, charId2 = 0;
		Boolean bResult = false;
		
		if (mSelectedMembers.size() == 0) {
			bResult = false;
		}
		else if (mSelectedMembers.size() == 1) {   //one pass
			aCharacter 	= mSelectedMembers.get(0);
			charId1 	= aCharacter.getId();
			// Example: with 4 units left and a character of id 6 selected, 4 - 6 = -2, so the move
			// is refused.
			if (mRemainingTime - charId1 < 0) { // Crisis
				bResult = false;
			}
			else {
				mRemainingTime = mRemainingTime - charId1;
				int newPosition = (aCharacter.getPosition() == MEMBER_POSITION_LEFT) ? MEMBER_POSITION_RIGHT : MEMBER_POSITION_LEFT;
				aCharacter.updatePosition(newPosition);
				mMemberTable.put(aCharacter.getId(), aCharacter);
				// Passes null as the second character because only one moved.
				mActivity.updatePosition(mSelectedMembers.get(0), null);
				bResult = true;
			}
		}
		else if (mSelectedMembers.size() == 2) { // two pass
			charId1 = mSelectedMembers.get(0).getId();
			charId2 = mSelectedMembers.get(1).getId();
			// Both branches charge the slower of the two, meaning the larger id; for example, ids
			// 3 and 8 with 30 left leave 22. Equal ids fall to the else branch and charge that
			// shared value.
			if (charId1 > charId2) {
				if (mRemainingTime - charId1 < 0) { // crisis
					bResult = false;
				}
				else {
					mRemainingTime -= charId1;
					aCharacter = mSelectedMembers.get(0);
					
					int newPosition = (aCharacter.getPosition() == MEMBER_POSITION_LEFT) ? MEMBER_POSITION_RIGHT : MEMBER_POSITION_LEFT;
					aCharacter.updatePosition(newPosition);
					mMemberTable.put(aCharacter.getId(), aCharacter);
					
					bCharacter = mSelectedMembers.get(1);
					newPosition = (bCharacter.getPosition() == MEMBER_POSITION_LEFT) ? MEMBER_POSITION_RIGHT : MEMBER_POSITION_LEFT;
					bCharacter.updatePosition(newPosition);
					mMemberTable.put(bCharacter.getId(), bCharacter);

					mActivity.updatePosition(mSelectedMembers.get(0), mSelectedMembers.get(1));
					bResult = true;
				}
			}
			else { // charId2 >= charId1
				if (mRemainingTime - charId2 < 0) { // crisis
					bResult = false;
				}
				else {
					mRemainingTime -= charId2;
					aCharacter = mSelectedMembers.get(0);
					int newPosition = (aCharacter.getPosition() == MEMBER_POSITION_LEFT) ? MEMBER_POSITION_RIGHT : MEMBER_POSITION_LEFT;
					aCharacter.updatePosition(newPosition);
					mMemberTable.put(aCharacter.getId(), aCharacter);

					bCharacter = mSelectedMembers.get(1);
					newPosition = (bCharacter.getPosition() == MEMBER_POSITION_LEFT) ? MEMBER_POSITION_RIGHT : MEMBER_POSITION_LEFT;
					bCharacter.updatePosition(newPosition);
					mMemberTable.put(bCharacter.getId(), bCharacter);

					mActivity.updatePosition(mSelectedMembers.get(0), mSelectedMembers.get(1));
					bResult = true;
				}
			}
		}
		
		return bResult;
	}
	
	/**
	 * This functions toggles member selection
	 * @param aCharacter
	 * @return true if selcted, false is deselcted.
	 */
	public Boolean select(Character aCharacter) {
		// Matches by id, not object identity, and index ends at the matching position. Example:
		// with [1,3] selected, picking 6 drops 1, gives [3,6] and returns true; picking 3 instead
		// gives [1] and returns false.
		int index = 0;
		Boolean bSelected = false, bExists = false;
		if (mSelectedMembers.size() > 0) {
			for (Character aChar : mSelectedMembers) {
				if (aChar.getId() == aCharacter.getId()) {
					bExists = true;
					break;
				}
				index++;
			}
		}
		
		if (!bExists) {
			// Keeps the selection at two by evicting the oldest pick.
			if (mSelectedMembers.size() == 2)
				mSelectedMembers.remove(0);
			mSelectedMembers.add(aCharacter);
			bSelected = true;
		}
		else {
			mSelectedMembers.remove(index);
		}
		
		return bSelected;
	}
	
	public ArrayList<Character> getSelectedMembers() {
		// Returns the controller's own list, so changes made by a caller change the selection.
		return mSelectedMembers;
	}
	
	public int getSelectionCount() {
		return mSelectedMembers.size();
	}
	
	public void clearSelectedMembers() {
		mSelectedMembers.clear();
		// Also asks the activity to refresh its time display.
		mActivity.updateTime();
	}
	
	public ArrayList<Character> getAllMembers() {
		// Order follows the Hashtable's enumeration, not the order in which members were added.
		ArrayList<Character> aMemberList = new ArrayList<Character>();
		for (Enumeration<Integer> e = mMemberTable.keys(); e.hasMoreElements();) {
			Object elem = e.nextElement();
			Character aMember = mMemberTable.get(elem);
			aMemberList.add(aMember);
		}	
		return aMemberList;
	}
	
	/**
	 * The same cost move would charge: the larger of two ids, the single id, or 0 when nothing is
	 * selected.
	 */
	public int getTravelTime() {
		int  charId1 = 0, charId2 = 0, maxTime = 0;
		int  selCount = getSelectionCount();
		if (selCount == 2) {
			charId1 = mSelectedMembers.get(0).getId();
			charId2 = mSelectedMembers.get(1).getId();
			if ((charId1 > charId2))
				maxTime = charId1;
			else
				maxTime = charId2;
		}
		else if (selCount == 1) {
			maxTime = mSelectedMembers.get(0).getId();
		}
		return maxTime;
	}
	
	/**
	 * Compares ids with the first one or two picks; returns false when nothing is selected.
	 */
	public Boolean isSelected(Character aCharacter) {
		Boolean bSelected = false;
		int selCount = getSelectionCount();
		if (selCount > 0) {
			if (selCount == 1)	{
				if (mSelectedMembers.get(0).getId() == aCharacter.getId())
					bSelected = true;
				else
					bSelected = false;
			}
			else {
				if ((mSelectedMembers.get(0).getId() == aCharacter.getId() ||
						mSelectedMembers.get(1).getId() == aCharacter.getId()))
					bSelected = true;
				else
					bSelected = false;
			}
		}
		return bSelected;
	}
	
	public void reset() {
		// Also empties the member table, so characters must be added again with addFamilyMember
		// after a reset.
		mRemainingTime = TOTAL_TIME;
		mMemberTable.clear();
		mSelectedMembers.clear();
		mActivity.updateTime();
	}
}
