/*
 * Is the puzzle picker: a landscape scene with a fixed background, two scaled puzzle images that
 * each open an instructions activity, and three text buttons for About, sharing the app and
 * opening a store page. onCreateResources loads every region and font before onCreateScene uses
 * them. A MenuScene with Return and Quit is built up front. onKeyDown shows it as a child scene
 * when Menu or Back is pressed, and onMenuItemClicked answers its items.
 */
package com.jalletix.brainygames;

import javax.microedition.khronos.opengles.GL10;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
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

public class PuzzleSelectionActivity extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener {

	private Scene mScene;

	private Camera mCamera;
	private BitmapTextureAtlas mBackgroundAtlas;
	private ITextureRegion mFixedBackground;
	private Font mMenuFont;
	private BitmapTextureAtlas mAboutAtlas;
	private ITextureRegion mAboutTexture;
	/**
	 * Only indices 0 (frog puzzle image) and 1 (family puzzle image) are filled in
	 * onCreateResources.
	 */
	private BitmapTextureAtlas[] mTextAtlas = new BitmapTextureAtlas[3];
	private TiledTextureRegion[] mActivities = new TiledTextureRegion[3];
	private Text mAbout;
	private Text mShareButtonText;
	private Font mButtonFont;
	private Text mGetMoreApps;	
	private MenuScene mMenuScene;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(Constants.CAMERA_WIDTH,
						Constants.CAMERA_HEIGHT), mCamera);
	}

	@Override
	protected void onCreateResources() {

		/* Background Texture */
		mBackgroundAtlas = new BitmapTextureAtlas(getTextureManager(), 802, 482,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFixedBackground = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBackgroundAtlas, this,
						"brainygames_plain.png", 0, 0);
		this.mBackgroundAtlas.load();

		/* Selection Textures*/
		mTextAtlas[0] = new BitmapTextureAtlas(getTextureManager(), 800, 480);
		// One column by one row gives a single-tile region, which is the form AnimatedSprite
		// takes.
		mActivities[0] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mTextAtlas[0], this, "puzzle_1.png", 0,
						0, 1, 1);
		
		mTextAtlas[0].load();
		
		mTextAtlas[1] = new BitmapTextureAtlas(getTextureManager(), 800, 480);
		mActivities[1] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mTextAtlas[1], this, "puzzle_2.png", 0,
						0, 1, 1);
		mTextAtlas[1].load();

		/* Font Size Texture */
		FontFactory.setAssetBasePath("font/");
		
		// Creating Menu Item Texture and Font
		ITexture mainMenuFontTexture = new BitmapTextureAtlas(
				getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// Antialiased, with the size and colour taken from PThemeManager.
		mMenuFont = FontFactory.createFromAsset(getFontManager(),
				mainMenuFontTexture, getAssets(),
				PThemeManager.getMenuFontName(),
				PThemeManager.getMenuFontSize(), true,
				PThemeManager.getMenuFontColor());
		mMenuFont.load();
		
		// Creating About Image Texture
		mAboutAtlas = new BitmapTextureAtlas(getTextureManager(), 50, 73);

		mAboutTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mAboutAtlas, this, "about.png", 0, 0);

		mAboutAtlas.load();
		
		// Creating About Text Texture and Font
		ITexture buttonFontTexture = new BitmapTextureAtlas(getTextureManager(), 1024,
				1024, TextureOptions.BILINEAR);
		// Same size and colour as the menu font but a different face; the text buttons below
		// recolour themselves when drawn.
		mButtonFont = FontFactory.createFromAsset(getFontManager(),
				buttonFontTexture, getAssets(), "DroidSans-Bold.ttf",
				PThemeManager.getMenuFontSize(), true,
				PThemeManager.getMenuFontColor());
		mButtonFont.load();
	}

	/**
	 * Sends plain text through the system share chooser, and strToShare also serves as the
	 * chooser's title.
	 */
	void shareThis(String strToShare) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent
				.putExtra(Intent.EXTRA_SUBJECT, "BrainyGames");
		shareIntent.putExtra(Intent.EXTRA_TEXT, strToShare);
		startActivity(Intent.createChooser(shareIntent, strToShare));
	}
	
	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		mScene = new Scene();
		// Built before any key can arrive, because onKeyDown and onMenuItemClicked use mMenuScene
		// without a null check.
		this.mMenuScene = this.createMenuScene();
		/* Attach ParallaxBackground */
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 5);
		// As in the other screens, the bottom of the image sits at the camera's bottom, and a
		// parallax factor of 0.0f keeps it still.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f,
				new Sprite(0, Constants.CAMERA_HEIGHT
						- this.mFixedBackground.getHeight(),
						this.mFixedBackground, getVertexBufferObjectManager())));
		mScene.setBackground(autoParallaxBackground);
				
		/* For Selection Buttons */
		final AnimatedSprite frog = new AnimatedSprite(0, 0,
				this.mActivities[0], getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Touches are delivered on the engine thread, so the activity switch runs on the
				// UI thread. Only the press acts, so the bound release does not open it again.
				if (pSceneTouchEvent.isActionDown())
				PuzzleSelectionActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Intent myIntent = new Intent(
								PuzzleSelectionActivity.this,
								FrogPuzzleInstructions.class);
						PuzzleSelectionActivity.this.startActivity(myIntent);
						PuzzleSelectionActivity.this.finish();
						
						overridePendingTransition(R.anim.zoom_enter, R.anim.splashfadeout);
					}
				});
				// Returns true for every event, so the move and release are consumed too, but they
				// do nothing.
				return true;
			}
		};
		// Scaling is about the sprite's centre. For an image that fills its 800x480 atlas, the
		// scaled size is 320x192. The left edge then lands at -200 + 400 - 160 = 40, and the image
		// spans x 40 to 360 and y 144 to 336.
		frog.setScale(0.4f);
		mScene.attachChild(frog);
		// Without registering the touch area, onAreaTouched is never called for this sprite.
		mScene.registerTouchArea(frog);
		frog.setPosition(-200, 0);
		
		// The x given here is replaced by setPosition(200, 0) below. Under the same 800x480
		// assumption, that places the image at x 440 to 760, mirroring the frog image around the
		// centre line.
		final AnimatedSprite family = new AnimatedSprite(0 + frog.getWidthScaled(), 0,
				this.mActivities[1], getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown())
				PuzzleSelectionActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Intent myIntent = new Intent(
								PuzzleSelectionActivity.this,
								FamilyCrisisInstructions.class);
						// Only this path sets CLEAR_TOP; the frog path starts its activity without
						// it.
						myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						PuzzleSelectionActivity.this.startActivity(myIntent);
						PuzzleSelectionActivity.this.finish();
						
						overridePendingTransition(R.anim.zoom_enter, R.anim.splashfadeout);
					}
				});

				return true;
			}
		};
		mScene.attachChild(family);
		family.setPosition(0 + 200, 0);
		family.setScale(0.4f);
		mScene.registerTouchArea(family);
		// Set once for the whole scene, so each registered area keeps the rest of a touch that
		// began on it.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		
		
		/* Show About Info */
		mAbout = new Text(320, 360, mButtonFont, "About", 10, new TextOptions(
				HorizontalAlign.CENTER), getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The picker is not finished here, so Back from AboutActivity returns to this
				// screen.
				if (pSceneTouchEvent.isActionDown()) {
					Intent myIntent = new Intent(
							PuzzleSelectionActivity.this,
							AboutActivity.class);
					PuzzleSelectionActivity.this.startActivity(myIntent);
					overridePendingTransition(R.anim.zoom_enter, R.anim.splashfadeout);
					return true;
				}

				return false;
			}
		};
		// The font is drawn white, so setting the entity colour to 0, 0, 0 renders the label
		// black.
		mAbout.setColor(0.0f, 0.0f, 0.0f);
		mScene.attachChild(mAbout);
		mScene.registerTouchArea(mAbout);

		/* Share App Text button */
		mShareButtonText = new Text(130, 50, mButtonFont, "Share", 10,
				new TextOptions(HorizontalAlign.CENTER),
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					Log.e("#####", "Share");
					// The chooser title becomes this whole message, because shareThis passes it as
					// both the text and the title.
					shareThis("BrainyGames - Learn by Play https://play.google.com/store/apps/details?id=com.example.brainygames");
					return true;
				}

				return false;
			}
		};
		mShareButtonText.setColor(0.0f, 0.0f, 0.0f);
		mScene.attachChild(mShareButtonText);
		mScene.registerTouchArea(mShareButtonText);
		
		/* More Apps Button */
		mGetMoreApps = new Text(480, 50, mButtonFont, "Get More", 10,
				new TextOptions(HorizontalAlign.CENTER),
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					Log.e("BrainyGames", "Get More Apps");
					// ACTION_VIEW on an https URI opens whichever installed app handles that link,
					// and the picker stays open beneath it.
					Intent intent = new Intent(Intent.ACTION_VIEW); 
					intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
					startActivity(intent);
					return true;
				}

				return false;
			}
		};
		mGetMoreApps.setColor(0.0f, 0.0f, 0.0f);
		mScene.attachChild(mGetMoreApps);
		mScene.registerTouchArea(mGetMoreApps);
						
		return mScene;
	}

	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);
		IMenuItem quitMenuItem;
		// Return is added first, so it is listed above Quit.
		IMenuItem returnMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_RETURN, this.mMenuFont, this.getResources().getString(R.string.menu_return), this.getVertexBufferObjectManager()),PThemeManager.getMenuSelectedColor(), PThemeManager.getMenuNormalColor());
		// Standard alpha blending, so the glyph edges blend over the scene behind the menu.
		returnMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(returnMenuItem);
		
		quitMenuItem = new ColorMenuItemDecorator(new TextMenuItem(Constants.MENU_QUIT, this.mMenuFont, this.getResources().getString(R.string.menu_quit), this.getVertexBufferObjectManager()), PThemeManager.getMenuSelectedColor(), PThemeManager.getMenuNormalColor());
		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(quitMenuItem);
		// Lays out the items in the order they were added, so it must follow both addMenuItem
		// calls.
		menuScene.buildAnimations();
		// With the menu background off, the picker stays visible behind the Return and Quit items.
		menuScene.setBackgroundEnabled(false);
		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		// The IDs match the Constants values given to each TextMenuItem in createMenuScene.
		switch (pMenuItem.getID()) {
		case Constants.MENU_QUIT:
			/* End Activity. */
			this.finish();
			return true;
		case Constants.MENU_RETURN:
			/* User want to return puzzle. */
			this.mMenuScene.back();
			return true;
		default:
			return false;
		}
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Both keys toggle the menu only on ACTION_DOWN, and are consumed. Back therefore never
		// leaves this activity directly; Quit does.
		if((pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_BACK) && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if(this.mScene.hasChildScene()) {
				/* Remove the menu and reset it. */
				this.mMenuScene.back();
			} else {
				/* Attach the menu. */
				this.mScene.setChildScene(this.mMenuScene, false, true, true);
			}
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
}
