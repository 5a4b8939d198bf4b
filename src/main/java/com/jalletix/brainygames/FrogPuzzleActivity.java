/*
 * Runs the frog-swap puzzle screen on AndEngine. The engine calls onCreateEngineOptions,
 * onCreateResources and onCreateScene in that order to build a fixed landscape camera, the frog,
 * leaf, background and font textures, and a scene of leaves and seven frog slots whose middle
 * sprite is hidden and typed EMPTY as the gap. Each frog and the gap are wrapped in a Character
 * and added in slot order to a FrogGameController. Lifting a finger from a frog passes its tag (1
 * to 7) to that controller's move. updateFrogPositions animates a frog and the gap along opposite
 * arcs, blocks touches while they fly, and at the end checks the controller's table for a win or
 * loss. Three MenuScenes, for pause, game over and win, are attached as modal child scenes, and
 * all their clicks come back to onMenuItemClicked.
 */
package com.jalletix.brainygames;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.primitive.Rectangle;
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
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

 public class FrogPuzzleActivity  extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener  {
	
	public static final String tag = "FrogPuzzle";
	private Camera mCamera;
	private Font mFont;
	private Font mScoreFont;
	private Scene mScene;
	protected MenuScene mMenuScene;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mPlayerBaseAtlas;
	private TiledTextureRegion mPlayerTextureRegion;
	private TiledTextureRegion mPlayerBaseRegion;
	
	/**
	 * Holds the seven frog sprites by starting slot, 0 to 6; index 3 is the gap, and each sprite's
	 * tag is its index plus one.
	 */
	private AnimatedSprite[] mFrogObjects = new AnimatedSprite[7];
	/**
	 * Created in onCreateScene, so touch handlers and resetGame rely on onCreateScene having run
	 * first.
	 */
	private FrogGameController mController  = null;


	//Parallax background
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	private ITextureRegion mParallaxLayerBack;
	private ITextureRegion mParallaxLayerMid;
	private ITextureRegion mParallaxLayerFront;
    /**
     * basePosX is advanced while the leaves are laid out, so after onCreateScene it holds 730
     * rather than -20.
     */
    int basePosX = -20;
	int basePosY = 320;
	
	/**
	 * Frogs sit 25 px above the leaf row: 320 - 25 = 295.
	 */
	int frogPosY = basePosY - 25;
	int frogPosX = 25;
	private MenuScene mGameOverScene;
	private MenuScene mGameWonReplay;
	private Text mScoreText;
	
	/**
	 * The frog sheet is one row of seven 96 px tiles, so 7 × 96 = 672 wide and 96 high; sprites
	 * are drawn at twice that size.
	 */
	private static final int FROG_SPRITE_WIDTH = 672;
	private static final int FROG_SPRITE_HEIGHT = 96;
	private static final int FROG_SPRITE_SCALE = 2;

	/**
	 * Acts on every frog sprite, the hidden gap included; a null flag throws when it is unboxed.
	 */
	public void enableTouchOnCharacters(Boolean bFlag){
		for (AnimatedSprite aFrog : mFrogObjects) {
			if (bFlag)
				mScene.registerTouchArea(aFrog);
			else
				mScene.unregisterTouchArea(aFrog);
		}
	}
	@Override
	public EngineOptions onCreateEngineOptions() {
		// RatioResolutionPolicy keeps the camera's aspect ratio on any screen, and the first
		// EngineOptions argument requests full screen.
		this.mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(Constants.CAMERA_WIDTH,Constants.CAMERA_HEIGHT), this.mCamera);
	}

	@Override
	public void onCreateResources() {
		// BILINEAR filtering smooths the frog tiles, which are shown at scale 2.
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(),
				FROG_SPRITE_WIDTH, FROG_SPRITE_HEIGHT , TextureOptions.BILINEAR);
		// Cuts the sheet into 7 columns and 1 row; tile indexes 0 to 6 are the frames played
		// during a jump, and tile 0 is the resting pose.
		this.mPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mBitmapTextureAtlas, this, "frog.png", 0, 0, 7/*tileColumns*/, 1 /*tileRows*/);

		// One untiled leaf image, reused by every leaf sprite in onCreateScene.
		this.mPlayerBaseAtlas = new BitmapTextureAtlas(this.getTextureManager(),200,175);		
				
		this.mPlayerBaseRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mPlayerBaseAtlas, this, "left_leaf.png", 0, 0, 1 /*tileColumns*/, 1 /*tileRows*/);
				
	    this.mBitmapTextureAtlas.load();
	    this.mPlayerBaseAtlas.load();

		// All three background layers share one 1024 × 1024 atlas, placed at y offsets 0, 188 and
		// 669.
		this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024);
		this.mParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "grass.png", 0, 0);
		this.mParallaxLayerBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "river_bg.png", 0, 188);
		this.mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "clouds.png", 0, 669);
		this.mAutoParallaxBackgroundTexture.load();


		//Font loading 
		FontFactory.setAssetBasePath("font/");
		final ITexture fontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// The menu font's face, size and color come from PThemeManager and are read from the font/
		// asset folder set just above.
		this.mFont = FontFactory.createFromAsset(this.getFontManager(), fontTexture, this.getAssets(),PThemeManager.getMenuFontName(), PThemeManager.getMenuFontSize(), true, PThemeManager.getMenuFontColor());
		this.mFont.load();

		// The move counter uses a separate bold 32 px font built from the system default typeface
		// rather than from an asset.
		this.mScoreFont = FontFactory.create(this.getFontManager(), this.getTextureManager(),
					256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, true, Color.WHITE_ARGB_PACKED_INT);
		this.mScoreFont.load();

	}

	/* Distributes aNumPathPoint + 1 points on a half circle of diameter aPathLength,
	 * starting at aCurrentPos and going left when bFlipped, right otherwise.
	 * Returns the points as an array of PointF.
     */
      PointF[] getCircularWayPath(PointF aCurrentPos,float aPathLength, int aNumPathPoint, Boolean bFlipped){
		// Worked example for length 110 and 20 points: radius 55 and slices of 5.5 px; i = 0 gives
		// a height of sqrt(55² − 55²) = 0, i = 10 gives x ± 55 and a height of 55, and i = 20
		// gives x ± 110 and height 0, so the arc rises and lands back on the start's y.
		float lRadius = aPathLength / 2.0f;
		float lSliceLength = aPathLength / aNumPathPoint;
		int i = 0;
		// aNumPathPoint must be at least 1: with 0, the index aNumPathPoint - 1 on the next line
		// but one is -1 and the write throws.
		PointF lResultPoints[] = new PointF[aNumPathPoint + 1];
		lResultPoints[0] = new PointF(aCurrentPos.x,aCurrentPos.y);
		lResultPoints[aNumPathPoint - 1] = new PointF(aCurrentPos.x,aCurrentPos.y);
		
		for ( i = 0; i <= aNumPathPoint; i++)
		{					
			double lXBase ;
			if(bFlipped == true)
				lXBase = aCurrentPos.x - (i * lSliceLength);
			else
				lXBase = aCurrentPos.x + (i * lSliceLength);
			
			// The height is the circle's half chord at distance r − i·slice from the centre, so it
			// is 0 at both ends and r at the middle slice.
			double lYBase = Math.sqrt(lRadius * lRadius - ((lRadius - (i * lSliceLength)) * (lRadius - (i * lSliceLength))));
			//Invert the y
			lYBase = aCurrentPos.y - lYBase; 
			lResultPoints[i] = new PointF((float)(lXBase), (float)lYBase);
			 
		}

	     return lResultPoints;
	}
	

	 //Creates player 

	AnimatedSprite createPlayer(float x, float y, final VertexBufferObjectManager vertexBufferObjectManager){
		// The touch handler consumes every event but acts only when the finger lifts.
		AnimatedSprite player = new AnimatedSprite(x, y, mPlayerTextureRegion, vertexBufferObjectManager){

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				if(pSceneTouchEvent.isActionUp()){					
					// The tag is the slot index plus one, set in onCreateScene, and is what
					// identifies this frog to the controller.
					mController.move(getTag());
				}
				return true;
			}
		};
			
		return player;		
	}		
	 
	

	/**
	 * Builds the win menu: a heading and Yes/No items, laid out vertically by buildAnimations.
	 */
	MenuScene createWonReplayScene()
	{
		final MenuScene menuScene = new MenuScene(this.mCamera);

		//Heading of menu
		final IMenuItem resetItem = new ColorMenuItemDecorator(new TextMenuItem(-1, this.mFont, "Congratulations!!!\nDo you want to replay?", this.getVertexBufferObjectManager()),PThemeManager.getMenuSelectedColor(),PThemeManager.getMenuNormalColor());
		resetItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(resetItem);
		
		// Unregistering the heading's touch area leaves it drawn but unclickable, so only Yes and
		// No reach onMenuItemClicked.
		menuScene.unregisterTouchArea(resetItem);

		//Yes item
		final IMenuItem yesMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_YES, this.mFont, getResources().getString(R.string.menu_yes), this.getVertexBufferObjectManager()),PThemeManager.getMenuSelectedColor(),PThemeManager.getMenuNormalColor());
		yesMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(yesMenuItem);
		
		//No item
		final IMenuItem noMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_NO, this.mFont,getResources().getString(R.string.menu_no), this.getVertexBufferObjectManager()),PThemeManager.getMenuSelectedColor(),PThemeManager.getMenuNormalColor());
		noMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(noMenuItem);
		
		//Layout the menu items
		menuScene.buildAnimations();

		// With no background of its own, the menu leaves the game scene visible beneath it, since
		// gameOver attaches it with modal draw off.
		menuScene.setBackgroundEnabled(false);
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}
	
	/**
	 * Same layout as the win menu with a loss heading; both use the MENU_YES and MENU_NO IDs, so
	 * onMenuItemClicked treats the two menus alike.
	 */
	protected MenuScene createGameOverScene()
	{
		final MenuScene menuScene = new MenuScene(this.mCamera);

		final IMenuItem resetItem = new ColorMenuItemDecorator(new TextMenuItem(-1, this.mFont, "Game Over, try again?", this.getVertexBufferObjectManager()),PThemeManager.getMenuSelectedColor(),PThemeManager.getMenuNormalColor());
		resetItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(resetItem);
		menuScene.unregisterTouchArea(resetItem);

		final IMenuItem yesMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_YES, this.mFont, getResources().getString(R.string.menu_yes), this.getVertexBufferObjectManager()),PThemeManager.getMenuSelectedColor(),PThemeManager.getMenuNormalColor());
		yesMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(yesMenuItem);
		
		final IMenuItem noMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_NO, this.mFont,getResources().getString(R.string.menu_no), this.getVertexBufferObjectManager()),PThemeManager.getMenuSelectedColor(),PThemeManager.getMenuNormalColor());
		noMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(noMenuItem);

		menuScene.buildAnimations();

		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}
	
	/**
	 * The pause menu offers Reset, Help, Home and Quit over its own background, which
	 * onCreateScene sets to the shared parallax layers.
	 */
	protected MenuScene createMenuScene()
	{
		final MenuScene menuScene = new MenuScene(this.mCamera);
		menuScene.setBackgroundEnabled(true);

		final IMenuItem resetMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_RESET, this.mFont, getResources().getString(R.string.menu_reset), this.getVertexBufferObjectManager()),PThemeManager.getMenuSelectedColor(),PThemeManager.getMenuNormalColor());
		resetMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(resetMenuItem);

		final IMenuItem helpMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_HELP, this.mFont, getResources().getString(R.string.menu_help), this.getVertexBufferObjectManager()),PThemeManager.getMenuSelectedColor(),PThemeManager.getMenuNormalColor());
		helpMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(helpMenuItem);
		
		final IMenuItem homeMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_HOME, this.mFont, getResources().getString(R.string.menu_home), this.getVertexBufferObjectManager()),PThemeManager.getMenuSelectedColor(),PThemeManager.getMenuNormalColor());
		homeMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(homeMenuItem);
		
		final IMenuItem quitMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_QUIT, this.mFont, getResources().getString(R.string.menu_quit), this.getVertexBufferObjectManager()),PThemeManager.getMenuSelectedColor(),PThemeManager.getMenuNormalColor());
		quitMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(quitMenuItem);
		
		menuScene.buildAnimations();

		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}
	
	@Override
	public Scene onCreateScene() {

		// FPSLogger writes frame rate statistics to the log while the scene runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mScene = new Scene();
		this.mMenuScene = this.createMenuScene();
		this.mGameOverScene =  this.createGameOverScene();
		this.mGameWonReplay = this.createWonReplayScene();

		// Four 2 px strips outline the view: ground at y 478, roof at y 0, left at x 0 and right
		// at x 798.
		final Rectangle ground = new Rectangle(0, 478, Constants.CAMERA_WIDTH, 2, this.getVertexBufferObjectManager());
		final Rectangle roof = new Rectangle(0, 0, Constants.CAMERA_WIDTH, 2, this.getVertexBufferObjectManager());
		final Rectangle left = new Rectangle(0, 0, 2, Constants.CAMERA_HEIGHT, this.getVertexBufferObjectManager());
		final Rectangle right = new Rectangle(798, 0, 2, Constants.CAMERA_HEIGHT, this.getVertexBufferObjectManager());

		this.mScene.attachChild(ground);
		this.mScene.attachChild(roof);
		this.mScene.attachChild(left);
		this.mScene.attachChild(right);
		
		
		//Attaching the background
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, Constants.CAMERA_HEIGHT - this.mParallaxLayerBack.getHeight(), this.mParallaxLayerBack, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, new Sprite(0, 0, this.mParallaxLayerMid, vertexBufferObjectManager)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, Constants.CAMERA_HEIGHT - this.mParallaxLayerFront.getHeight(), this.mParallaxLayerFront, vertexBufferObjectManager)));
		this.mScene.setBackground(autoParallaxBackground);
		// The pause menu shows the same background object, so both scenes share its scroll state.
		this.mMenuScene.setBackground(autoParallaxBackground);

		final int lNumBases = 7;
		Sprite[] lStickBases = new Sprite[lNumBases];
		// Seven leaves start at x -20: even ones are mirrored and step 90 px, odd ones step 130
		// px, giving x -20, 70, 200, 290, 420, 510, 640, after which basePosX is 730.
		for(int i=0;i<lNumBases;i++){			
			lStickBases[i] = new Sprite(basePosX,basePosY,mPlayerBaseRegion,vertexBufferObjectManager);
			if(i % 2==0){
				lStickBases[i].setFlippedHorizontal(true);
				basePosX += 90;
			}
			else
				basePosX += 130;
									 
			this.mScene.attachChild(lStickBases[i]);
		}
		
		// An eighth, unmirrored leaf goes at 730 + 110 = 840.
		this.mScene.attachChild(new Sprite(basePosX + 110,basePosY,mPlayerBaseRegion,vertexBufferObjectManager));
		// The controller receives this activity, and the seven Characters below are added to it in
		// slot order 0 to 6.
		mController = new FrogGameController(this);
		
		float pos = frogPosX;
		Character aFrog = null;
		// Frog x positions start at 25 and step 110: 25, 135, 245, 355, 465, 575, 685, all at y
		// 295; slot 3 also gets a sprite, but it is hidden so the gap can be animated like a frog.
		for(int i =0 ; i< 7 ; i++){
			if(i == 3){
				mFrogObjects[i] = createPlayer(pos,frogPosY,vertexBufferObjectManager);
				mFrogObjects[i].setCurrentTileIndex(0);
			    
			    mScene.attachChild(mFrogObjects[i]);
			    mFrogObjects[i].setVisible(false);
			}
		    else
		    {
		    	mFrogObjects[i] = createPlayer(pos,frogPosY,vertexBufferObjectManager);
			    mFrogObjects[i].setCurrentTileIndex(0);
			    
			    mScene.attachChild(mFrogObjects[i]);
		    }
		    mScene.registerTouchArea(mFrogObjects[i]);
			
			//add the tags
			mFrogObjects[i].setTag(i + 1);
			mFrogObjects[i].setScale(FROG_SPRITE_SCALE);
				
			// Slots 4 to 6 are mirrored, tinted and typed RIGHT, while slots 0 to 2 are typed
			// LEFT.
			if(i  > 3){				
				mFrogObjects[i].setFlippedHorizontal(true);
				mFrogObjects[i].setColor(new Color(0.8039216f,0.6f,0.2f));
				aFrog = new Character(mFrogObjects[i],FrogGameController.RIGHT);
			}
			else if( i < 3){		
				aFrog = new Character(mFrogObjects[i],FrogGameController.LEFT);	 
			}
			else if(i == 3){		
				//initial empty space		
				aFrog = new Character(mFrogObjects[i],FrogGameController.EMPTY);	
			}
	    	 Log.e(tag,"Current Pos "+ i  );
	    	// Gives each Character its starting slot index.
	    	aFrog.updatePosition(i);
	    	pos += 110;        
		    mController.addFrog(aFrog);
		}	
	
		
		// With binding on, the move and up events of a touch go to the area that got the down, so
		// a frog still receives the lift that triggers its move even if the finger slid off it.
		this.mScene.setTouchAreaBindingOnActionDownEnabled(true);				

		//create and add Text
		this.mScoreText = new Text(50,40, this.mScoreFont, " Moves", 128, new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.mScene.attachChild(this.mScoreText);
		
		this.mScoreText.setColor(1.0f, 1.0f, 0.0f);
		
		return mScene;
	}
	
	
	/**
	 * Restores the starting layout without rebuilding sprites: the controller is reset, each
	 * sprite goes back to slot i at x 25 + 110·i, and Characters are re-added in slot order with
	 * the same LEFT, EMPTY, RIGHT split as onCreateScene.
	 */
	void resetGame()
	{
		float pos = frogPosX;
		mController.reset();
		Character aFrog = null;
		for(int i =0 ; i< 7 ; i++){
			mFrogObjects[i].setScale(FROG_SPRITE_SCALE);
			mFrogObjects[i].setPosition(pos,frogPosY);
			pos += 110;
			
			if( i < 3){		
				aFrog = new Character(mFrogObjects[i],FrogGameController.LEFT);	 
			}
			else if(i == 3){ 	
				aFrog = new Character(mFrogObjects[i],FrogGameController.EMPTY);	
				mFrogObjects[i].setVisible(false);
			}
			else if(i > 3){
				aFrog = new Character(mFrogObjects[i],FrogGameController.RIGHT);
			}
	    	aFrog.updatePosition(i);
	    	
		    mController.addFrog(aFrog);
		}	
		// Refreshes the counter from the controller's move count.
		updateMoveCount();
	}



	/**
	 * true attaches the win menu, false the game-over menu; with the arguments false, true, true
	 * the game scene keeps drawing underneath while the menu holds back its updates and touches.
	 */
	public void gameOver(Boolean aFlag){
		if(aFlag == true){
			mScene.setChildScene(mGameWonReplay, false, true, true);
			}
		else
			mScene.setChildScene(mGameOverScene, false, true, true);
	}
	
	/**
	 * A count of 0 shows just "0 " with no label; any other count shows, for example, "3 Moves".
	 */
	public  void updateMoveCount(){
		if(mController.mMovesCount != 0)
			mScoreText.setText(mController.mMovesCount + " Moves");	
		else
			mScoreText.setText(mController.mMovesCount + " ");	
	}
	
	/**
	 * time is in milliseconds, as Vibrator.vibrate expects.
	 */
	public void vibrate(int time){
		Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(time);
	}
	
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
		// Starts as handled; only IDs with no case, such as the headings' -1, return false.
		boolean bHandled = true;

		switch(pMenuItem.getID())
		{
			// Reset clears the game scene's state, removes the pause menu from it, resets that
			// menu and restores the starting layout.
			case Constants.MENU_RESET:
				mScene.reset();
				this.mScene.clearChildScene();
				this.mMenuScene.reset();
				resetGame();
				break;
			case Constants.MENU_QUIT:
				this.finish();
				bHandled = true;
				break;
			// Closes the pause menu without changing the game.
			case Constants.MENU_RETURN:
				this.mMenuScene.reset();
				this.mMenuScene.closeMenuScene();
				
				break;
			// No from either end menu resets both of them and then, having no break, falls through
			// to the Home case.
			case Constants.MENU_NO: //game over no case 
				this.mGameOverScene.reset();
				this.mGameWonReplay.reset();
			case Constants.MENU_HOME: //Home
				// Menu clicks arrive on the engine's update thread, so the activity switch is
				// posted to the UI thread; FLAG_ACTIVITY_CLEAR_TOP and finish stop the puzzle from
				// staying on the back stack.
				runOnUiThread(new Runnable()
				{
					 public void run() {

						     Intent myIntent = new Intent(FrogPuzzleActivity.this, PuzzleSelectionActivity.class);
		                     myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                     FrogPuzzleActivity.this.startActivity(myIntent);
		                     finish();
		                     overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);

					 }
				});
				break;
			// Help opens the instructions on top without finishing, so Back returns to the puzzle.
			case Constants.MENU_HELP: //Help
				runOnUiThread(new Runnable()
				{
					 public void run() {
						 Intent myIntent = new Intent(FrogPuzzleActivity.this, FrogPuzzleInstructions.class);
                         FrogPuzzleActivity.this.startActivity(myIntent);
                         overridePendingTransition(R.anim.enter, R.anim.exit);

					 }
				});
			
				break;
			// Yes resets both end menus and then does the same as Reset.
			case Constants.MENU_YES: //game over yes case 
				this.mGameOverScene.reset();
				this.mGameWonReplay.reset();
				mScene.reset();
				this.mScene.clearChildScene();
				this.mMenuScene.reset();
				resetGame();
				
				break;
			default:
				bHandled = false;
				break;
		}

		return bHandled;
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent)
	{
		// MENU reacts on any action, but BACK only on key down. With any child scene attached, the
		// key goes to that scene's back(); otherwise it opens the menu.
		if(pKeyCode == KeyEvent.KEYCODE_MENU || (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN))
		{
				if(this.mScene.hasChildScene())
				{
					// Remove the shown scene: the menu or an end menu.
					this.mScene.getChildScene().back();
				}
				else
				{
					// Attach the menu.
					this.mScene.setChildScene(this.mMenuScene, false, true, true);
				}
			return true;
		}
		else
		{
			// Any other key keeps the default handling.
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	
	/**
	 * Animates one move over 1 second: the frog and the gap sprite travel arcs that swap their
	 * places. moveCount is the difference of their slot numbers, so ±1 is a step and ±2 a jump
	 * over one frog. A mirrored sprite moves left and others move right, while the gap goes the
	 * opposite way.
	 */
	public  void updateFrogPositions(final Character aFrog, Character empty)
	{	
			Log.e(tag,"Frog at "+ empty.getPosition() + " will move to "+ aFrog.getPosition());
			
			AnimatedSprite anim = empty.getSprite();
			// Both path modifiers last lPathSlides seconds, which is 1.
			int lPathSlides = 1;
			final AnimatedSprite player = aFrog.getSprite();
			int moveCount =  aFrog.getPosition() - empty.getPosition() ;
			
			float x  = player.getX();
			float y = player.getY();
			// Arcs span whole slots, which are 110 apart: 110 wide with 20 slices (5.5 px each) for
			// a one-slot step, and 220 wide with 10 slices (22 px each) for a two-slot jump. The
			// empty slot's arcs have the same widths and curve the other way.
			PointF[] lPathPoints = getCircularWayPath(new PointF(x,y), 110,20,player.isFlippedHorizontal());
			PointF[] lPathPointsLong = getCircularWayPath(new PointF(x,y), 220,10,player.isFlippedHorizontal());
			PointF[] lMirrorPathPointsShort = getCircularWayPath(new PointF(anim.getX(),anim.getY()),110,10,!player.isFlippedHorizontal());
			PointF[] lMirrorPathPointsLong =  getCircularWayPath(new PointF(anim.getX(),anim.getY()),220,10,!player.isFlippedHorizontal());

			final PathModifier.Path lPath;
			PathModifier.Path lMirrorPath = null;
			// Only distances 1 and 2 build paths; any other distance leaves both paths null.
			if(Math.abs(moveCount) == 1){
				lPath = new PathModifier.Path(lPathPoints.length);
				 for ( PointF pnt:lPathPoints){				 
					 lPath.to(pnt.x,  pnt.y);
				 }
				 
				 lMirrorPath = new PathModifier.Path(lMirrorPathPointsShort.length);
				 for ( PointF pnt:lMirrorPathPointsShort){				 
					 lMirrorPath.to(pnt.x,  pnt.y);
				 }

			}
			else if(Math.abs(moveCount) == 2){	
				lPath = new PathModifier.Path(lPathPointsLong.length);			 
				 for ( PointF pnt:lPathPointsLong){				 
					 lPath.to(pnt.x,  pnt.y);
				 }
				 
				 lMirrorPath = new PathModifier.Path(lMirrorPathPointsLong.length);
				 for ( PointF pnt:lMirrorPathPointsLong){				 
					 lMirrorPath.to(pnt.x,  pnt.y);
				 }
			}
			else
				lPath = null;
			
	//Modifier for Empty block to go 
	PathModifier  aModifier = new PathModifier(lPathSlides, lMirrorPath);
	// Auto unregistering drops each modifier from its sprite once its path ends, so the next move
	// can register fresh ones.
	aModifier.setAutoUnregisterWhenFinished(true);
	empty.getSprite().registerEntityModifier(aModifier);
			    
	
	// Only the frog's modifier carries the listener; the gap's has none, and both run for the same
	// duration, so they finish together.
	PathModifier  aFrogModifier = new PathModifier(lPathSlides, lPath, null,new PathModifier.IPathModifierListener() {
		 @Override
		 public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
			 Debug.d("onPathStarted");
			 // Plays all seven tiles at 100 ms each, looping for the whole jump, and blocks every
			 // frog's touches so no new move can start mid-flight.
			 player.animate(new long[]{100,100,100,100,100,100,100}, 0/*firstTileIndex*/, 6/*lastTileIndex*/, true /*loop*/);
			 enableTouchOnCharacters(false);
		 }
 
		 @Override
		 public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
		 }

		 @Override
		 public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
		 }

		 @Override
		 public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity){
			 Debug.d("onPathFinished");
			 // STOP animation and ENABLE touch
			 player.stopAnimation(0);
			  
			 // stopAnimation(0) has already parked the frog on tile 0, its resting pose, before
			 // touches come back.
			 enableTouchOnCharacters(true);
			 // When no move is left, the table decides the result, walked by slot from 0 up. The
			 // first slot whose type isn't 1 is a loss. Reaching size / 2 type-1 slots (7 / 2 = 3
			 // by integer division) is a win.
			 if (mController.continueGame() == false) {
					int lCounter = 0;
					for (int lKey = 0; lKey < mController.mFrogHashTable.size(); lKey++) {
						Character lTempAnimal = mController.mFrogHashTable.get(lKey);
						if (lTempAnimal.getType() != FrogGameController.RIGHT) {
							Log.i("Animal", "No valid move remaining");
							gameOver(false);
							break;
						}
						else{
							lCounter++;
							if (lCounter == mController.mFrogHashTable.size() / 2) {
							Log.i("Animal", "Winner");
							gameOver(true);
							break;
								}
						}
					}
				}
		 }
	});
	aFrogModifier.setAutoUnregisterWhenFinished(true);
	player.registerEntityModifier(aFrogModifier);
	 
	// The counter is refreshed when the jump starts, not when it ends, from whatever mMovesCount
	// holds at this call.
	updateMoveCount();
}
}
