/*
 * Pairs an animated sprite with game data: an id first taken from the sprite's tag, a type, an
 * image id and a current position. FamilyCrisisController uses the id as the character's crossing
 * time and the position as left or right.
 */
package com.jalletix.brainygames;

import org.andengine.entity.sprite.AnimatedSprite;

public class Character {
	private int mId;
	private int mType;
	private int mCurrentPosition;
	private int mImage;
	private AnimatedSprite mSprite;
	
	public Character(AnimatedSprite aSprite, int aType) {
		mId 	= aSprite.getTag();
		mType 	= aType;
		mSprite = aSprite;
	}
	
	/**
	 * Replaces the tag-derived id. The controller keys its table by id, so call this before the
	 * character is added there.
	 */
	void setId(int aId) {
		mId = aId;
	}
	
	public void setImage(int aImageId) {
		mImage = aImageId;
	}
	
	public int getImage() {
		return mImage;
	}
	
	public void updatePosition(int aPosition) {
		mCurrentPosition = aPosition;
	}
	
	public int getPosition() {
		return mCurrentPosition;
	}
	
	public int getId() {
		return mId;
	}
	
	public int getType() {
		return mType;
	}
	
	AnimatedSprite getSprite() {
		return mSprite;
	}
}
