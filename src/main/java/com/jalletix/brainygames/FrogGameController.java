package com.jalletix.brainygames;

import android.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;

public class FrogGameController {
	public static final int LEFT = -1;
	public static final int EMPTY = 0;
	public static final int RIGHT = 1;
	//Hashtable for storing frogs, keyed by position.
	Hashtable<Integer, Character>  mFrogHashTable = new Hashtable<Integer, Character>();
	int mMovesCount = 0;
	FrogPuzzleActivity mActivity = null;
	
	public FrogGameController(FrogPuzzleActivity aActivity)
	{
		mActivity = aActivity;
	}
	
	
	/**
	 * Adds frog or other character to the hash table.
	 * @param aFrog
	 */
	public void addFrog(Character aFrog)
	{
		mFrogHashTable.put(aFrog.getPosition(),aFrog);
	}
	
	/**
	 * Checks if frog can move at all and if it can, how many positions.
	 * @param aFrog
	 * @return 1 or 2 if the frog can move towards higher positions, -1 or -2 if it can move
	 * towards lower positions, 0 if it cannot move.
	 */
	 private int canMove( Character aFrog)
	{
		int result = 0;
		//Only an existing character can move.
		if ( aFrog != null)
		{
			//Check the types.
			switch (aFrog.getType())
			{
				// LEFT characters only ever move toward higher positions, and RIGHT characters
				// only toward lower ones.
				case LEFT:
					int curPos = aFrog.getPosition();
					int nextPos = curPos + 1;
					int nextToNextPos = curPos + 2;
					
					//Positions beyond the table size don't exist, so check the size first.
					if (mFrogHashTable.size() > nextPos)
					{
						//if the next position is empty a single move is possible.
						if (mFrogHashTable.get(nextPos).getType() == EMPTY)
						{
							result = 1;
						}
						else if (mFrogHashTable.size() > nextToNextPos)
						{
							//if the next to next position is empty a double, jump move is possible.
							Log.e("FrogPuzzle", "tableSize= " + mFrogHashTable.size() + " nextToNextPos=" + nextToNextPos);
							if (mFrogHashTable.get(nextToNextPos).getType() == EMPTY)
							{
								result = 2;
							}	
						}					
					}
					break;
				case RIGHT:
					curPos = aFrog.getPosition();
					nextPos = curPos - 1;
					nextToNextPos = curPos - 2;
					
					//Negative positions don't exist.
					if (nextPos >= 0)
					{
						//if the next position is empty a single move is possible.
						if (mFrogHashTable.get(nextPos).getType() == EMPTY)
						{
							result = -1;
						}
						else if (nextToNextPos >= 0)
						{
							//if the next to next position is empty a double, jump move is possible.
							if (mFrogHashTable.get(nextToNextPos).getType() == EMPTY)
							{
								result = -2;
							}	
						}					
					}
					break;
			}
		}
		return result;
	}
	/**
	 * Moves the frog with the given id, if possible, swapping it with the empty character
	 * and updating the animation.
	 * @param aId Id of frog to move.
	 */
	public void move(int aId)
	{
		Character currentFrog = getFrog(aId);
		
		//Now get the next position, if possible.
		int nextPos = canMove(currentFrog);
		
		if (nextPos == 0)
		{
			Log.e("FrogPuzzle", "Cannot move: ID=" + currentFrog.getId() + ", type=" + currentFrog.getType() + " Pos=" + currentFrog.getPosition());
		}
		else
		{
			//reverse previous and current positions.
			int currentFrogPosition =  currentFrog.getPosition();
			// When canMove is non-zero, this slot is always the EMPTY character, so the move is a
			// swap with it.
			Character aCharacterToSwap = mFrogHashTable.get(currentFrogPosition + nextPos);
			
			//Now update the hash and update the frog positions.
			int nextPosition = aCharacterToSwap.getPosition();
			currentFrog.updatePosition(nextPosition);
			aCharacterToSwap.updatePosition(currentFrogPosition);
			
			//Add them to table.
			mFrogHashTable.put(nextPosition, currentFrog);
			mFrogHashTable.put(currentFrogPosition, aCharacterToSwap);
			
			//add to moves count since move was successful
			mMovesCount++;
			
			//update animation
			if (mActivity != null) {
				mActivity.updateFrogPositions(currentFrog, aCharacterToSwap);
			}
		}
	}
	
	/**
	 * Clears all hashes and resets game controller.
	 */
	public void reset()
	{
		mFrogHashTable.clear();
		mMovesCount = 0;
	}

	/**
	 * Linear scan over all entries; returns null when no character has this id.
	 */
	Character getFrog(int aFrogId) {
		//Look for particular frog to move.
		Enumeration<Integer> keys = mFrogHashTable.keys();
		Character aFrog = null;
		while (keys.hasMoreElements())
		{
			Object key = keys.nextElement();
			int id = mFrogHashTable.get(key).getId();
			//If we find the ID, just break.
			if (id == aFrogId)
			{
				aFrog = mFrogHashTable.get(key);
				break;
			}
		}
		return aFrog;
	}
	
	/**
	 * Enumerates the hash and prints values.
	 */
	void print()
	{
		Enumeration<Integer> keys = mFrogHashTable.keys();
		while (keys.hasMoreElements())
		{
			Object key = keys.nextElement();
			Character aFrog = mFrogHashTable.get(key);
			Log.e("FrogPuzzle","Pos=" + aFrog.getPosition() + ", ID=" + aFrog.getId() + ", Type=" + aFrog.getType());
		}
	}
	
	public Boolean continueGame()
	{
		Boolean canContinue = false;
		Enumeration<Integer> keys = mFrogHashTable.keys();
		while (keys.hasMoreElements())
		{
			Object key = keys.nextElement();
			Character animal = mFrogHashTable.get(key);
			// EMPTY characters match no case in canMove and yield 0, so only frogs can keep the
			// game going.
			int canMove = canMove(animal);
			//If at least one move is possible, we have a game to continue.
			if (canMove != EMPTY)
			{
				//just break because we found a move.
				canContinue = true;
				break;
			}
		}
		return canContinue;
	}
}
