/*
 * Runs a river-crossing puzzle on AndEngine in which five family members, with ids 12, 8, 6, 3 and
 * 1, cross between two banks in a boat with two seats, while a controller tracks selection, time
 * left and each member's position. Touching a number sprite selects or frees the matching member
 * and seats or unseats them; touching the boat asks the controller to move the selection.
 * Horizontal flip is the shared side marker: the boat and each crossing character sprite flip when
 * their path ends. The puzzle is won once all character sprites are flipped and lost when time
 * left is exactly zero. Arrays indexed 0 to 4 stay parallel to mCharacterId through mIDtoIndex,
 * and AndEngine's order of engine options, resources, then scene fills them before any touch
 * arrives.
 */
package com.jalletix.brainygames;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

/**
 * Acts as its own menu listener, so every item of the pause menu and both end menus reaches
 * onMenuItemClicked, which dispatches on the item id.
 */
public class FamilyCrisis extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener {
	//Globals
	public static final String tag = "FamilyCrisis";
	/**
	 * Built in onCreateEngineOptions and reused by all three menu scenes, so it exists before
	 * onCreateScene builds them.
	 */
	private Camera mCamera;
	
	//Controller for the game
	private FamilyCrisisController mController;
	
	//Screen resource globals
	private BitmapTextureAtlas mBackgroundAtlas;
	private ITextureRegion mBackgroundTexture;
	
	//Game constants
	private static final int SPRITE_SCALE_FACTOR = 1;
	/**
	 * Scale applied to the number sprites at creation and again in reset, so both places show the
	 * same size.
	 */
	private static final float NUMBER_SCALE = 1.2f;
	/**
	 * Each character and number atlas is sized to exactly one image, so each asset must fit within
	 * these pixel sizes.
	 */
	private static final int CHARACTER_SPRITE_WIDTH = 41;
	private static final int CHARACTER_SPRITE_HEIGHT = 70;
	private static final int NUMBER_SPRITE_WIDTH = 116;
	private static final int NUMBER_SPRITE_HEIGHT = 100;
	/**
	 * The boat travels between these two ends; reset and updateBoatPosition keep it unflipped at
	 * the start end and flipped at the stop end.
	 */
	private static final int BOAT_START_POSITION_X = 630;
	private static final int BOAT_START_POSITION_Y = 430;
	private static final int BOAT_STOP_POSITION_X = 41;
	private static final int BOAT_STOP_POSITION_Y = 430;
	/**
	 * Horizontal distance of the single-member crossing in updatePosition(Character), added or
	 * subtracted according to the member's position.
	 */
	private static final int BOAT_PATH_LENGTH = 600;
	/**
	 * Y used for both boat seats; the seat x values are derived in the number-sprite touch
	 * handler.
	 */
	private static final int CHARACTER_POSITION_Y_ON_BOAT = 370;
	/**
	 * The boat is drawn at twice its 101 by 32 atlas size.
	 */
	private static final int BOAT_SCALE = 2;
	
	
	//Game scenes
    protected MenuScene mMenuScene;
    /**
     * Overlays attached as child scenes of mScene when the puzzle is won or time runs out; both
     * use this activity as listener.
     */
    private MenuScene mGameOverScene, mGameWonReplay;
    private Scene mScene;
    
    //Fonts for text
    private Font mFont, mMenuFont;
    
    
    //Text messages and text variables
    static final String mTimeRemainingStr  = "Time left: " ;
    static final String mTimeRequiredStr   = "Time required: ";
    static final String mSelectedStr       = "Selected: ";
    /**
     * Labels refreshed by updateTime; each Text is created with room for 50 characters, which
     * bounds what setText may show.
     */
    private Text mRemainingTime, mTimeRequired, mSelected;
    
    //Auto parallax for background
    AutoParallaxBackground autoParallaxBackground;
    
    /**
     * Two boat seats holding the id of the member seated there, with 0 meaning empty; ids start at
     * 1, so 0 never matches a real member. Slot 0 is filled first, then slot 1.
     */
    int [] mCharacterPositionOnBoat = new int[2];

    
    //x, y position of manipulatives
    final float startX = 790, startY = 150;
    /**
     * Bank layout indexed like mCharacterId: on the start side characters sit at mStartPointX, 40
     * pixels apart from 749 down to 589; on the stop side at mStopPointX, from 82 up to 242; all
     * at y 290.
     */
    private final float[] mPosY = new float[] {290, 290, 290, 290, 290};
    private final float[] mStartPointX = new float[] {749, 709, 669, 629, 589};
    final float stopPointX = 41;
    private final float[] mStopPointX = new float[] {82, 122, 162, 202, 242};
    
    
    //Character and number image names
    final String [] mCharacterImages = { "1.png", "2.png", "3.png", "4.png", "5.png" };
    /**
     * Parallel to mCharacterImages and mCharacterId: entry i is the image and id of the same
     * member, and index i also picks that member's texture, bank spot and number sprite.
     */
    final String [] mNumberImages = { "twelve.png", "eight.png", "six.png", "three.png", "one.png" };
    final int [] mCharacterId = { 12, 8, 6, 3, 1 };    
    
    //atlas and texture region for manipulatives
    private BitmapTextureAtlas [] mCharacterAtlas = new BitmapTextureAtlas [5];
    private TiledTextureRegion [] mCharacterTexture = new TiledTextureRegion[5];
    
    private BitmapTextureAtlas [] mNumberAtlas = new BitmapTextureAtlas [5];
    private TiledTextureRegion [] mNumberTexture = new TiledTextureRegion[5];
    
    private BitmapTextureAtlas mBoatAtlas;
    private TiledTextureRegion mBoatRegion;
    
	
	/**
	 * Maps a member id back to its array index (12 to 0, 8 to 1, 6 to 2, 3 to 3, 1 to 4); lookups
	 * unbox the result, so an id outside these five throws.
	 */
	Hashtable <Integer, Integer> mIDtoIndex = new Hashtable <Integer, Integer> (); 
 
	
    //Array of manipulative sprites 
    AnimatedSprite [] mNumberSprite = new AnimatedSprite[5];
    AnimatedSprite [] mCharacterSprite = new AnimatedSprite[5];
    
    //Boat manipulative sprite
    AnimatedSprite mBoatSprite;

   
    
    
	@Override
	public EngineOptions onCreateEngineOptions() {
		// Filled here because the engine options step runs before resources and scene, so the map
		// is ready for every touch handler and path callback.
		mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		
		mIDtoIndex.put(12, 0);
		mIDtoIndex.put(8, 1);
		mIDtoIndex.put(6, 2);
		mIDtoIndex.put(3, 3);
		mIDtoIndex.put(1, 4);
		
		// Fixed landscape with a ratio policy keeps the camera's aspect ratio on screens of other
		// shapes.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT), mCamera);
	}

	@Override
	protected void onCreateResources() {
		// The background uses one large bilinear-filtered atlas with the image placed at its
		// origin.
		mBackgroundAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		mBackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundAtlas, this, "background.png", 0, 0);
		mBackgroundAtlas.load();
		
		for (int i =0; i < 5; i++) {
			// Each image gets its own atlas and is loaded as a 1 by 1 tiled region, so each
			// resulting AnimatedSprite has a single frame.
			mCharacterAtlas[i] = new BitmapTextureAtlas(getTextureManager(), CHARACTER_SPRITE_WIDTH,CHARACTER_SPRITE_HEIGHT);
			mCharacterTexture[i] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCharacterAtlas[i], this, mCharacterImages[i], 0, 0, 1, 1);
			mCharacterAtlas[i].load();		
			
			mNumberAtlas[i] = new BitmapTextureAtlas(getTextureManager(), NUMBER_SPRITE_WIDTH,NUMBER_SPRITE_HEIGHT);
			mNumberTexture[i] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mNumberAtlas[i], this, mNumberImages[i], 0, 0, 1, 1);
			mNumberAtlas[i].load();	
		}
		// Load Font
		mFont = FontFactory.create(getFontManager(), getTextureManager(),
				256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 
				PThemeManager.getTextFontSize(), true, PThemeManager.getTextFontColor());
        mFont.load();
        
        // The asset base path is set before createFromAsset so the menu font name resolves under
        // font/; mFont above is built from a system typeface and does not use it.
        FontFactory.setAssetBasePath("font/");
        final ITexture fontTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 1024,
                TextureOptions.BILINEAR);
        mMenuFont = FontFactory.createFromAsset(this.getFontManager(), fontTexture,
                this.getAssets(), PThemeManager.getMenuFontName(), PThemeManager.getMenuFontSize(),
                true, PThemeManager.getMenuFontColor());
        mMenuFont.load();
        
        
        
        
        // Boat atlas is exactly the boat image size; BOAT_SCALE doubles it on screen.
        mBoatAtlas      = new BitmapTextureAtlas(getTextureManager(), 101, 32);
		mBoatRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBoatAtlas, this, "boat.png", 0, 0, 1, 1);
		mBoatAtlas.load();
        
	}

	@Override
	protected Scene onCreateScene() {
		// Logs the frame rate from the update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		mScene = new Scene();
		
		//Parallax/layered background
		autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
				autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0f, 
					new Sprite(0, Constants.CAMERA_HEIGHT - mBackgroundTexture.getHeight(), mBackgroundTexture,
							this.getVertexBufferObjectManager())));
		
		// Game Scenes
		mMenuScene = createMenuScene();
		// Menus are built first; they need only mCamera and mMenuFont, both ready from the earlier
		// lifecycle steps.
		mGameOverScene = createGameOverScene();
		mGameWonReplay = createWonReplayScene();

		
		// Attach background
		mMenuScene.setBackground(autoParallaxBackground);
		// One background object serves the pause menu and the game scene; the end menus disable
		// their background so the game shows through.
		mScene.setBackground(autoParallaxBackground);		
		
		//Initialize controller for the game		
		mController = new FamilyCrisisController(this);
		
		// Number sprites form a row at y 50, starting at x 10 and advancing 120 each, giving 10,
		// 130, 250, 370 and 490.
		float number_posX = 10;
		int number_posY = 50;
		for(int i=0; i< 5; i++ ) {
			
			//Create and load character sprites
			AnimatedSprite aCharacterAnimatedSprite = new AnimatedSprite(mStartPointX[i], mPosY[i], mCharacterTexture[i], this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {	
					// This handler runs only once the sprite is registered as a touch area, which
					// enableTouchOnCharacters(true) does; it logs the id string set as user data,
					// and the catch covers user data being null.
					if(pSceneTouchEvent.isActionDown()){
			    		try {
			    			Log.e(tag, this.getUserData().toString());
			    	    }
					    catch (Exception e) {     
					      e.printStackTrace();
					    }
			    	}	
					return true;
				};
		    };
		    
		    //Set the character unique id as its tag
		    int aID = mCharacterId[i];
		    // The id goes both into the tag, read as an int, and into user data, read as a string.
		    aCharacterAnimatedSprite.setTag(aID);
        	//Create the character controller object
		    Character aCharacter = new Character(aCharacterAnimatedSprite, SPRITE_SCALE_FACTOR);
		    
		    aCharacterAnimatedSprite.setUserData(""+mCharacterId[i]);
		    //Add the character to controller's list
		    mController.addFamilyMember(aCharacter);
		    
		    Log.e(tag, "Member count = " + mController.getMemberCount());
		    
		    aCharacterAnimatedSprite.setScale(SPRITE_SCALE_FACTOR);
		    // Characters draw above the boat at z 2 and the number sprites; z-indices take effect
		    // only when sortChildren runs after the boat is attached.
		    aCharacterAnimatedSprite.setZIndex(3);
			mCharacterSprite[i] = aCharacterAnimatedSprite;
			mScene.attachChild(aCharacterAnimatedSprite);
			
			//Create number sprites
			
			AnimatedSprite aNumberAnimatedSprite = new AnimatedSprite(number_posX, number_posY, mNumberTexture[i], this.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {	
					if(pSceneTouchEvent.isActionDown()){
						
						Log.e(tag, "tag: "+this.getTag());
						// The tag is set to the member id right after construction below and
						// before registration, so it is valid for every touch.
						int memberid    = this.getTag(); 
						Character aCharacter = mController.getMemberById(memberid);
						AnimatedSprite aCharacterSprite = aCharacter.getSprite();
						
		    			//Only members on the boat's side can be selected
		    			if ((mBoatSprite.isFlippedHorizontal() == aCharacter
								.getSprite().isFlippedHorizontal())) {
					    
					
					// An unselected member is refused once two are selected; touching an already
					// selected member still reaches select, and the else branch frees the seat
					// when select reports false.
					if ((!mController.isSelected(aCharacter) && mController
							.getSelectionCount() == 2)) 
						displayToast("Already 2 people on board");
					else {
						// When select reports true the member takes the first free seat; with both
						// seats already holding ids the sprite is not moved.
						if (mController.select(aCharacter)) {
							// Seats on the start side: slot 0 at x 749 and slot 1 at x 629, both
							// at y 370.
							float onBoatPositionX = mStartPointX[0];
							float onBoatPositionY = CHARACTER_POSITION_Y_ON_BOAT;
							
							float onBoatPositionX1 = mStartPointX[3];
							float onBoatPositionY1 = CHARACTER_POSITION_Y_ON_BOAT;
							
							
							// On the stop side the seats move left: slot 0 at 82 - 40 = 42 and
							// slot 1 at 202 - 70 = 132.
							if (mBoatSprite.isFlippedHorizontal()) {
								onBoatPositionX = mStopPointX[0] - (CHARACTER_SPRITE_WIDTH - 1);							
								onBoatPositionX1 = mStopPointX[3] - (CHARACTER_SPRITE_WIDTH + 29);
							}	
							
							if(mCharacterPositionOnBoat[0] == 0) {
								mCharacterPositionOnBoat[0] = aCharacter.getId();
								aCharacterSprite.setPosition(onBoatPositionX, onBoatPositionY);
							}
							else if(mCharacterPositionOnBoat[1] == 0) {
								mCharacterPositionOnBoat[1] = aCharacter.getId();								
								aCharacterSprite.setPosition(onBoatPositionX1, onBoatPositionY1);
							}
						} else {
							// The member is freed from whichever seat holds their id and sent back
							// to their spot on the boat's bank.
							if(mCharacterPositionOnBoat[0] == aCharacter.getId()) {
								mCharacterPositionOnBoat[0] = 0;								
								
							}		
							else if(mCharacterPositionOnBoat[1] == aCharacter.getId()) {
								mCharacterPositionOnBoat[1] = 0;								
								
							}		
							
							// getTag here is the number sprite's own tag, equal to the member id,
							// so mIDtoIndex finds the matching bank position.
							if (!mBoatSprite.isFlippedHorizontal())
								aCharacterSprite.setPosition(
								mStartPointX[mIDtoIndex
								        				       			.get(getTag())],
								        				       			mPosY[mIDtoIndex
								        				       			      .get(getTag())]);
							else
								aCharacterSprite.setPosition(
			        				       			mStopPointX[mIDtoIndex
		        				       			            .get(getTag())],
		        				       			            mPosY[mIDtoIndex
		        				       			                  .get(getTag())]);
						}
							
					// Runs only when the touch got past the two-member limit, so the Selected
					// label follows each accepted change.
					updateTime();
					}
		    			}
						return true;
		    		}

					// Events other than action down are not consumed.
					return false;
				};
		    };
		    
		    number_posX += 120;
		    aNumberAnimatedSprite.setScale(NUMBER_SCALE);
		    // Tag set after construction but before registration, so the handler always reads the
		    // id.
		    aNumberAnimatedSprite.setTag(mCharacterId[i]);
		    // Only number sprites and the boat are registered here; character sprites get touch
		    // areas only through enableTouchOnCharacters.
		    mScene.registerTouchArea(aNumberAnimatedSprite);
			mNumberSprite[i] = aNumberAnimatedSprite;
			mScene.attachChild(aNumberAnimatedSprite);
			
		}
		
		//Create the boat and attach to the scene
		mBoatSprite = new AnimatedSprite(BOAT_START_POSITION_X, BOAT_START_POSITION_Y, mBoatRegion, this.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {	
				if(pSceneTouchEvent.isActionDown()){
					// The boat compares its flip state with that of the selection; autoboxing
					// returns the cached Boolean instances, so == here compares true and false as
					// values.
					Boolean boatSpriteDirection    = mBoatSprite.isFlippedHorizontal();					
					Boolean bCharSpriteDirection   = false;
					
					//Move rule: the direction of the selected members must match the boat direction
					int selectedCount = mController.getSelectionCount();
					
					//None of the family members are selected
					if ( selectedCount == 0 )
						return true;
					
					// With one member selected, that member's flip state alone is compared; with
					// none, the touch was already consumed above without action.
					if ( selectedCount == 1 ) {
						bCharSpriteDirection = mController.getSelectedMembers().get(0).getSprite().isFlippedHorizontal();
					}
					else if ( selectedCount == 2 ) {
						// For two members the flags are combined with AND: both flipped gives
						// true, any unflipped gives false. With the boat unflipped (false) and two
						// unflipped members, false == false and the move goes ahead.
						bCharSpriteDirection = ( mController.getSelectedMembers().get(0).getSprite().isFlippedHorizontal()) &&
								( mController.getSelectedMembers().get(1).getSprite().isFlippedHorizontal() ) ;
					}
					
					if (boatSpriteDirection == bCharSpriteDirection) {
						// move reports whether the controller accepted the crossing; a refusal
						// only shows a toast and leaves the selection and seats as they are.
						if (!mController.move() ) {
							displayToast("Cannot move these family members");
						}
						return true;
					}
					else {
						// On a side mismatch the selection and both seat slots are cleared, but
						// the seated sprites keep their current positions.
						mController.clearSelectedMembers();	
	    				mCharacterPositionOnBoat[1] = mCharacterPositionOnBoat[0] = 0;
	    				displayToast("Cannot move these family members");
					}
				}

				return false;
			};
	    };
	    
	    
	    mBoatSprite.setZIndex(2);
	    mBoatSprite.setScale(BOAT_SCALE);
	    mScene.attachChild(mBoatSprite);
	    mScene.registerTouchArea(mBoatSprite);
	    // With binding on, the move and up events of a gesture go to the area that got the down
	    // event even after the finger leaves it.
	    mScene.setTouchAreaBindingOnActionDownEnabled(true);
	    // Sorting applies the z-indices set above so characters draw above the boat.
	    mScene.sortChildren();
		
	    
	    
	    //Messages needed to be displayed on screen
	    mRemainingTime = new Text(600, 5f, mFont, mTimeRemainingStr+mController.getRemainingTime(), 50, new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	    mScene.attachChild(mRemainingTime);
		mRemainingTime.setColor(1, 1, 0);
		
		mTimeRequired = new Text(550, 40f, mFont, mTimeRequiredStr+mController.getTravelTime(), 50, new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	    mScene.attachChild(mTimeRequired);
	    mTimeRequired.setColor(1, 1, 0);
	    
	    mSelected = new Text(580, 75, mFont, mSelectedStr+mController.getSelectionCount(), 50, new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	    mScene.attachChild(mSelected);
	    mSelected.setColor(1, 1, 0);
		
	    
		return mScene;
	}
	
	//Moves the boat with a speed and waits until it is at the start/end position before it flips
	public void updateBoatPosition( float pDuration){
		// The boat goes from its current point to the far end chosen by its flip state: unflipped
		// heads to the stop end at x 41, flipped to the start end at x 630, both at y 430.
		PathModifier.Path aBoatPath = new PathModifier.Path(2).to(mBoatSprite.getX(), mBoatSprite.getY());
		
		if (!mBoatSprite.isFlippedHorizontal()) {
			aBoatPath.to(BOAT_STOP_POSITION_X, BOAT_STOP_POSITION_Y);			
		}
		else {
			aBoatPath.to(BOAT_START_POSITION_X, BOAT_START_POSITION_Y);
		}
		
    	// Flipping only when the path finishes keeps the flag naming the departure bank for the
    	// whole trip, so number-sprite touches during the crossing still compare against that
    	// bank.
    	mBoatSprite.registerEntityModifier(new PathModifier(pDuration, aBoatPath, new PathModifier.IPathModifierListener() {
    		@Override  
    		public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {

    		}                                                                           

    		@Override                                                                   
    		public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

    		}     

    		@Override
    		public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

    		}

    		@Override
    		public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) { 
    			mBoatSprite.setFlippedHorizontal(!mBoatSprite.isFlippedHorizontal());
    		}
    	}));
    }
	
	//Moves the given two characters
	public void  updatePosition( Character aCharacter1, Character aCharacter2 ) {
		
		// Each non-null member gets its own path and a null argument is skipped, so one or two
		// riders move with the same call.
		PathModifier.Path aSpritePath = null;
		float boatPosition = 0;
		if (aCharacter1 != null) {
			aSpritePath= new PathModifier.Path(2).to(aCharacter1.getSprite().getX(), aCharacter1.getSprite().getY());
			// The rider keeps its offset from the boat: the target is the far end minus (boat x
			// minus rider x). With the boat at 630 and a rider at 749 the offset is -119, so an
			// unflipped rider travels to 41 + 119 = 160.
			boatPosition = mBoatSprite.getX() - aCharacter1.getSprite().getX(); 
			
			if (!aCharacter1.getSprite().isFlippedHorizontal())
				aSpritePath.to(BOAT_STOP_POSITION_X - boatPosition, aCharacter1.getSprite().getY());
			else
				aSpritePath.to(BOAT_START_POSITION_X - boatPosition, aCharacter1.getSprite().getY());
					
	    	// Each rider's trip lasts the controller's current travel time, the same duration
	    	// later given to the boat.
	    	aCharacter1.getSprite().registerEntityModifier(new PathModifier(mController.getTravelTime(), aSpritePath, new PathModifier.IPathModifierListener() {
	            @Override  
	            public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
	            }                                                                           

	            @Override                                                                   
	            public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
	 
	            }     

	            @Override
				public void onPathWaypointFinished(
						final PathModifier pPathModifier,
						final IEntity pEntity, final int pWaypointIndex) {

				}

	            @Override
	            public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {     
	            	// On arrival the rider snaps to its bank spot by id: a position other than
	            	// MEMBER_POSITION_LEFT means mStopPointX, otherwise mStartPointX. Number
	            	// sprites are then shown only for members with the same kind of position as
	            	// the rider and hidden for the rest.
	            	if (aCharacter1.getPosition() != FamilyCrisisController.MEMBER_POSITION_LEFT) {
	            		aCharacter1.getSprite().setPosition(mStopPointX[mIDtoIndex.get(aCharacter1.getId())], mPosY[mIDtoIndex.get(aCharacter1.getId())]);
	            		for (Character aMember : mController.getAllMembers()) {
	            			int memberidx = mIDtoIndex.get(aMember.getId());
	            			if(aMember.getPosition() != FamilyCrisisController.MEMBER_POSITION_LEFT)
	            			mNumberSprite[memberidx].setVisible(true);
	            			else
	        					mNumberSprite[memberidx].setVisible(false);
	            		}           		
	            	} 
	            	else {
	            	    aCharacter1.getSprite().setPosition(mStartPointX[mIDtoIndex.get(aCharacter1.getId())], mPosY[mIDtoIndex.get(aCharacter1.getId())]);
	            	    for (Character aMember : mController.getAllMembers()) {
	            			int memberidx = mIDtoIndex.get(aMember.getId());
	        				if(aMember.getPosition() == FamilyCrisisController.MEMBER_POSITION_LEFT)
	        					mNumberSprite[memberidx].setVisible(true);
	        				else
	        					mNumberSprite[memberidx].setVisible(false);
	        			}
	                }            	
	            	
	    			// Labels, selection and seats are reset for the next turn; the flip must come
	    			// before checkForGameOver, which reads flip states to decide a win.
	    			updateTime();
	    			mController.clearSelectedMembers();	
    				mCharacterPositionOnBoat[1] = mCharacterPositionOnBoat[0] = 0;
	            	//flip the character
	    			aCharacter1.getSprite().setFlippedHorizontal(!aCharacter1.getSprite().isFlippedHorizontal());
	    			
	    			//Check for game over
	    			checkForGameOver();
	            }
	        }));
    	}
		
		// Same steps as for the first rider; with two riders, both callbacks run them and
		// checkForGameOver is called twice.
		if (aCharacter2 != null) {
			aSpritePath= new PathModifier.Path(2).to(aCharacter2.getSprite().getX(), aCharacter2.getSprite().getY());
			boatPosition = mBoatSprite.getX() - aCharacter2.getSprite().getX(); 
			
			if (!aCharacter2.getSprite().isFlippedHorizontal())
				aSpritePath.to(BOAT_STOP_POSITION_X - boatPosition, aCharacter2.getSprite().getY());
			else
				aSpritePath.to(BOAT_START_POSITION_X - boatPosition, aCharacter2.getSprite().getY());
					
			aCharacter2.getSprite().registerEntityModifier(new PathModifier(mController.getTravelTime(), aSpritePath, new PathModifier.IPathModifierListener() {
	            @Override  
	            public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
	            }                                                                           

	            @Override                                                                   
	            public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
	 
	            }     

	            @Override
				public void onPathWaypointFinished(
						final PathModifier pPathModifier,
						final IEntity pEntity, final int pWaypointIndex) {

				}

	            @Override
	            public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {     
	            	if (aCharacter2.getPosition() != FamilyCrisisController.MEMBER_POSITION_LEFT) {
	            		aCharacter2.getSprite().setPosition(mStopPointX[mIDtoIndex.get(aCharacter2.getId())], mPosY[mIDtoIndex.get(aCharacter2.getId())]);
	            		for (Character aMember : mController.getAllMembers()) {
	            			int memberidx = mIDtoIndex.get(aMember.getId());
	            			if(aMember.getPosition() != FamilyCrisisController.MEMBER_POSITION_LEFT)
	            			mNumberSprite[memberidx].setVisible(true);
	            			else
	        					mNumberSprite[memberidx].setVisible(false);
	            		}           		
	            	} 
	            	else {
	            	    aCharacter2.getSprite().setPosition(mStartPointX[mIDtoIndex.get(aCharacter2.getId())], mPosY[mIDtoIndex.get(aCharacter2.getId())]);
	            	    for (Character aMember : mController.getAllMembers()) {
	            			int memberidx = mIDtoIndex.get(aMember.getId());
	        				if(aMember.getPosition() == FamilyCrisisController.MEMBER_POSITION_LEFT)
	        					mNumberSprite[memberidx].setVisible(true);
	        				else
	        					mNumberSprite[memberidx].setVisible(false);
	        			}
	                }            	
	            	
	    			updateTime();
	    			mController.clearSelectedMembers();	
    				mCharacterPositionOnBoat[1] = mCharacterPositionOnBoat[0] = 0;
	            	//flip the character
	    			aCharacter2.getSprite().setFlippedHorizontal(!aCharacter2.getSprite().isFlippedHorizontal());
	    			
	    			//Check for game over
	    			checkForGameOver();
	            }
	        }));
		}
		
		// The boat starts after the riders' paths are registered, with the same duration.
		updateBoatPosition(mController.getTravelTime());

	}
	
	/**
	 * Won when every character sprite is flipped; otherwise the game is lost only when time left
	 * equals exactly 0, and a nonzero value leaves play running.
	 */
	public void checkForGameOver() {
		Boolean bWon = true;
		for (Character aChar : mController.getAllMembers()) {
			if (!aChar.getSprite().isFlippedHorizontal())
				bWon = false;
		}
		if (bWon) {
			Log.e("FamilyCrisis", "Won");
			// The end menu is attached with modal update and touch but not modal draw, so the game
			// stays visible beneath it but no longer updates or takes touches.
			mScene.setChildScene(mGameWonReplay, false, true, true);
		}
		else if (mController.getRemainingTime() == 0) {
			Log.e("FamilyCrisis", "Game over");
			mScene.setChildScene(mGameOverScene, false, true, true);			
		}
			
	}
	
	/**
	 * Moves one member alone, with the boat travelling BOAT_PATH_LENGTH alongside from the
	 * member's x; unlike the two-rider version it locks touch during the trip and snaps the boat
	 * to an end afterwards.
	 */
	public void  updatePosition( Character aCharacter ) {
		
		PathModifier.Path aSpritePath= null;
		int multiplier = 1;
		float x = aCharacter.getSprite().getX();
		float y = aCharacter.getSprite().getY();
		// The multiplier picks the direction: +1 for MEMBER_POSITION_LEFT, -1 otherwise. A member
		// at x 202 whose position is not LEFT heads to 202 - 600 = -398.
		if(aCharacter.getPosition() == FamilyCrisisController.MEMBER_POSITION_LEFT) {
			multiplier = 1; 
		
		}
		else {
			multiplier = -1;
		}
		
		aSpritePath= new PathModifier.Path(2).to(x, y).to(x+multiplier*BOAT_PATH_LENGTH, y);
		// The boat's path starts at the member's x rather than the boat's, at y 430, and has no
		// listener; the boat's end state is set in the member's callback.
		PathModifier.Path aBoatPath = new PathModifier.Path(2).to(x, BOAT_STOP_POSITION_Y).to(x+multiplier*BOAT_PATH_LENGTH, BOAT_STOP_POSITION_Y);
    	mBoatSprite.registerEntityModifier(new PathModifier(mController.getTravelTime(), aBoatPath));
		
    	aCharacter.getSprite().registerEntityModifier(new PathModifier(mController.getTravelTime(), aSpritePath, new PathModifier.IPathModifierListener() {
            @Override  
            public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
            }                                                                           

            @Override                                                                   
            public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
            	// Touch on the boat and every member sprite is removed when a waypoint starts, so
            	// no selection or move can interleave with this trip.
            	enableTouchOnCharacters(false);
            }     

            @Override
			public void onPathWaypointFinished(
					final PathModifier pPathModifier,
					final IEntity pEntity, final int pWaypointIndex) {

			}

            @Override
            public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {     
            	ArrayList <Character> allMembers = mController.getAllMembers();
            	// The boat goes to the stop end flipped when the member's position is not
            	// MEMBER_POSITION_LEFT, and to the start end unflipped otherwise; the member snaps
            	// to its bank spot and the matching number sprites are shown.
            	if (aCharacter.getPosition() != FamilyCrisisController.MEMBER_POSITION_LEFT) {
            		mBoatSprite.setPosition(BOAT_STOP_POSITION_X, BOAT_STOP_POSITION_Y);
            		mBoatSprite.setFlippedHorizontal(true);
            		aCharacter.getSprite().setPosition(mStopPointX[mIDtoIndex.get(aCharacter.getId())], mPosY[mIDtoIndex.get(aCharacter.getId())]);
            		for (Character aMember : allMembers) {
            			int memberidx = mIDtoIndex.get(aMember.getId());
            			if(aMember.getPosition() != FamilyCrisisController.MEMBER_POSITION_LEFT)
            			mNumberSprite[memberidx].setVisible(true);
            			else
        					mNumberSprite[memberidx].setVisible(false);
            		}           		
            	} 
            	else {
            	    aCharacter.getSprite().setPosition(mStartPointX[mIDtoIndex.get(aCharacter.getId())], mPosY[mIDtoIndex.get(aCharacter.getId())]);
            	    mBoatSprite.setFlippedHorizontal(false);
            	    mBoatSprite.setPosition(BOAT_START_POSITION_X, BOAT_STOP_POSITION_Y);
            	    for (Character aMember : allMembers) {
            			int memberidx = mIDtoIndex.get(aMember.getId());
        				if(aMember.getPosition() == FamilyCrisisController.MEMBER_POSITION_LEFT)
        					mNumberSprite[memberidx].setVisible(true);
        				else
        					mNumberSprite[memberidx].setVisible(false);
        			}
                }     
    			// The member flips, touch returns, and turn state is cleared before the
    			// end-of-game check, which depends on the new flip.
    			aCharacter.getSprite().setFlippedHorizontal(!aCharacter.getSprite().isFlippedHorizontal());
            	enableTouchOnCharacters(true);
    			updateTime();
    			mController.clearSelectedMembers();	
				mCharacterPositionOnBoat[1] = mCharacterPositionOnBoat[0] = 0;
    			checkForGameOver();
            }
        }));

	}
	
	/**
	 * Adds or removes touch areas for the boat and every member sprite together; registering is
	 * what lets the character handler in onCreateScene run.
	 */
	public void enableTouchOnCharacters(Boolean bFlag) {
		ArrayList <Character> aMemberList = mController.getAllMembers();
		if (bFlag)
			mScene.registerTouchArea(mBoatSprite);
		else
			mScene.unregisterTouchArea(mBoatSprite);

		for (Character aMember : aMemberList) {			
			if (bFlag)
				mScene.registerTouchArea(aMember.getSprite());
			else
				mScene.unregisterTouchArea(aMember.getSprite());
		}
	}
	
	/**
	 * Builds the selection label from member ids, for example "Selected: 12, 3" for two members
	 * and "Selected: None" for none.
	 */
	public void updateTime() {
		mRemainingTime.setText(mTimeRemainingStr+mController.getRemainingTime());
		mTimeRequired.setText(mTimeRequiredStr+mController.getTravelTime());
    	int count = mController.getSelectionCount() ;
    	String character = "";
    	if(count==0)
    		character = "None";
    	else if(count==1) {
    		character = ""+mController.getSelectedMembers().get(0).getId();
    	}
    	else if(count == 2) {
    		character = ""+mController.getSelectedMembers().get(0).getId();
    		character += ", ";
    		character += mController.getSelectedMembers().get(1).getId();
    	}
    	mSelected.setText(mSelectedStr+ character);
	}
	
	
    /**
     * Toasts need the Android UI thread, while the touch and path callbacks that call this run on
     * the game thread, so the toast is posted with runOnUiThread.
     */
    void displayToast(final String msg) {
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(FamilyCrisis.this,					
							msg, Toast.LENGTH_SHORT)
							.show();
			}
		});    	
    }
	
	//When game is won, give chance to user to replay
    MenuScene createWonReplayScene() {
        // The title item, id -1, is added like a button so the menu lays it out, then its touch
        // area is removed so it cannot be clicked.
        MenuScene menuScene = new MenuScene(this.mCamera);
        
        final IMenuItem text = new ColorMenuItemDecorator ( new TextMenuItem(-1, mMenuFont, "Congratulations!!!\nDo you want to replay?", this.getVertexBufferObjectManager()), PThemeManager.getMenuSelectedColor(), PThemeManager.getMenuNormalColor());
        // Alpha blending lets the font's transparent pixels show the scene behind.
        text.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(text);
        
        menuScene.unregisterTouchArea(text);
        
        final IMenuItem yesMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_YES, mMenuFont, getResources().getString(R.string.menu_yes), this.getVertexBufferObjectManager()), PThemeManager.getMenuSelectedColor(), PThemeManager.getMenuNormalColor());
        yesMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(yesMenuItem);
        
        final IMenuItem noMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_NO, mMenuFont, getResources().getString(R.string.menu_no), this.getVertexBufferObjectManager()), PThemeManager.getMenuSelectedColor(), PThemeManager.getMenuNormalColor());
        noMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(noMenuItem);
        
        // buildAnimations lays out the items already added, so it runs after the last addMenuItem.
        menuScene.buildAnimations();
        // Background disabled so the finished game stays visible behind the menu.
        menuScene.setBackgroundEnabled(false);
        menuScene.setOnMenuItemClickListener(this);
        
        return menuScene;
    }

    
          
	//Game Over Menu
    protected MenuScene createGameOverScene() {
        // Same layout as the replay menu: an unclickable title above yes and no items, whose ids
        // drive onMenuItemClicked.
        final MenuScene menuScene = new MenuScene(this.mCamera);

        final IMenuItem text = new ColorMenuItemDecorator ( new TextMenuItem(-1, mMenuFont, "Game Over, try again?", this.getVertexBufferObjectManager()), PThemeManager.getMenuSelectedColor(), PThemeManager.getMenuNormalColor());
        text.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(text);
        
        menuScene.unregisterTouchArea(text);
        
        final IMenuItem yesMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_YES, mMenuFont, getResources().getString(R.string.menu_yes), this.getVertexBufferObjectManager()), PThemeManager.getMenuSelectedColor(), PThemeManager.getMenuNormalColor());
        yesMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(yesMenuItem);
        
        final IMenuItem noMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_NO, mMenuFont, getResources().getString(R.string.menu_no), this.getVertexBufferObjectManager()), PThemeManager.getMenuSelectedColor(), PThemeManager.getMenuNormalColor());
        noMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(noMenuItem);
        
        menuScene.buildAnimations();
        menuScene.setBackgroundEnabled(false);
        menuScene.setOnMenuItemClickListener(this);
        
        return menuScene;

    }
	
    
	
    protected MenuScene createMenuScene() {
        // Pause menu attached by the menu or back key; unlike the end menus its background is
        // enabled, set to the shared parallax background in onCreateScene.
        final MenuScene menuScene = new MenuScene(this.mCamera);

        final IMenuItem returnMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_RETURN, mMenuFont, getResources().getString(R.string.menu_return), this.getVertexBufferObjectManager()), PThemeManager.getMenuSelectedColor(), PThemeManager.getMenuNormalColor());
        returnMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(returnMenuItem);
        
        final IMenuItem resetMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_RESET, mMenuFont, getResources().getString(R.string.menu_reset), this.getVertexBufferObjectManager()), PThemeManager.getMenuSelectedColor(), PThemeManager.getMenuNormalColor());
        resetMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(resetMenuItem);
        
        final IMenuItem helpMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_HELP, mMenuFont, getResources().getString(R.string.menu_help), this.getVertexBufferObjectManager()), PThemeManager.getMenuSelectedColor(), PThemeManager.getMenuNormalColor());
        helpMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(helpMenuItem);
        
        final IMenuItem homeMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_HOME, mMenuFont, getResources().getString(R.string.menu_home), this.getVertexBufferObjectManager()), PThemeManager.getMenuSelectedColor(), PThemeManager.getMenuNormalColor());
        homeMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(homeMenuItem);

        final IMenuItem quitMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_QUIT, mMenuFont, getResources().getString(R.string.menu_quit), this.getVertexBufferObjectManager()), PThemeManager.getMenuSelectedColor(), PThemeManager.getMenuNormalColor());
        quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        menuScene.addMenuItem(quitMenuItem);

        menuScene.buildAnimations();
        menuScene.setBackgroundEnabled(true);
        menuScene.setOnMenuItemClickListener(this);
        
        return menuScene;
    }

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
	    // MENU_YES has no break, so after resetting both end menus it runs the MENU_RESET steps
	    // too: the scene, the pause menu and then the puzzle state.
	    switch (pMenuItem.getID()) {
        //Replay
        case Constants.MENU_YES:
        	mGameWonReplay.reset();
        	mGameOverScene.reset();
        //Reset
        case Constants.MENU_RESET:
        	mScene.reset();
            mMenuScene.reset();
            reset();
            return true;
        //Return
        case Constants.MENU_RETURN:
        	// back on the pause menu removes it and play resumes.
        	mMenuScene.back();
            return true;
        //Help
        case Constants.MENU_HELP:
        	// Help opens the instructions activity on the UI thread without finishing this one.
        	runOnUiThread(new Runnable() {
				@Override
				public void run() {					
					Intent myIntent = new Intent(FamilyCrisis.this,FamilyCrisisInstructions.class);
					FamilyCrisis.this.startActivity(myIntent);
					FamilyCrisis.this.overridePendingTransition(R.anim.enter, R.anim.exit);
				}
			});    
        	
            return true;
            
        //Quit
        case Constants.MENU_QUIT:
        	finish();
            return true;
        //Home
        case Constants.MENU_HOME:
        	// Home starts the puzzle selection activity and finishes this one; the transition is
        	// overridden after finish.
        	runOnUiThread(new Runnable() {
    			@Override
    			public void run() {
    				Intent myIntent = new Intent(FamilyCrisis.this,PuzzleSelectionActivity.class);
        			FamilyCrisis.this.startActivity(myIntent);
        			FamilyCrisis.this.finish();
        			FamilyCrisis.this.overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
    			}
    		});     
        	
            return true;    
            
        //No replay, go home
        case Constants.MENU_NO:
        	// No on an end menu resets both end menus, then leaves for the puzzle selection
        	// activity as Home does.
        	mGameWonReplay.reset();
        	mGameOverScene.reset();
    		runOnUiThread(new Runnable() {
    			@Override
    			public void run() {
    				Intent myIntent = new Intent(FamilyCrisis.this,PuzzleSelectionActivity.class);
        			FamilyCrisis.this.startActivity(myIntent);
        			FamilyCrisis.this.finish();
        			FamilyCrisis.this.overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
    			}
    		});    		
            return true;
        default:
            return false;
    }
	}
	
	@Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
    	boolean bResult = true;
		// On key down, menu and back toggle overlays: a shown child scene, pause or end menu, is
		// closed with back, otherwise the pause menu is attached; the key is consumed. Other keys
		// get the default handling.
		if((pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_BACK) && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
    		if (mScene.hasChildScene()) {
                /* Remove the shown scene: the menu or an end menu. */
                mScene.getChildScene().back();
            } else {
                /* Attach the menu. */
                mScene.setChildScene(mMenuScene, false, true, true);
            }
			return bResult;
    	} else {
    		bResult = super.onKeyDown(pKeyCode, pEvent);
    	}
    	return bResult;
    }
	
	/**
	 * Restores the opening state: the controller is emptied and refilled with fresh Character
	 * objects in mCharacterId order, in-flight paths are cleared, and sprites, number labels and
	 * seats return to their start.
	 */
	public void reset()
	{
		mController.reset();		
		int index=0;
		for(AnimatedSprite aSprite : mCharacterSprite) {
			Character aCharacter = new Character(aSprite, SPRITE_SCALE_FACTOR);
			// Clearing modifiers before setPosition stops a running path from moving the sprite
			// away again on the next update.
			aSprite.clearEntityModifiers();
			aSprite.setUserData(""+mCharacterId[index]);
			mController.addFamilyMember(aCharacter);
			
			aSprite.setPosition(mStartPointX[index], mPosY[index]);
			aSprite.setFlippedHorizontal(false);			
			aSprite.setScale(SPRITE_SCALE_FACTOR);
			index++;
		}		
		mBoatSprite.setPosition(BOAT_START_POSITION_X, BOAT_START_POSITION_Y);
		mBoatSprite.setFlippedHorizontal(false);
		mBoatSprite.setScale(BOAT_SCALE);
		mBoatSprite.clearEntityModifiers();
		
		// Every number sprite is shown again since all members start on the same bank.
		for(AnimatedSprite aSprite : mNumberSprite) {
			aSprite.setVisible(true);
			aSprite.setScale(NUMBER_SCALE);
		}
		mCharacterPositionOnBoat[1] = mCharacterPositionOnBoat[0] = 0;
	}

}
