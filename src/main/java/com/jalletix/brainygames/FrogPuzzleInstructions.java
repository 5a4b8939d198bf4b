/*
 * Shows one help image on a fixed landscape screen, and a touch press replaces this screen with
 * FrogPuzzleActivity. The engine calls the three overrides in order (options, resources, scene),
 * so onCreateScene can rely on mBackgroundTexture already being loaded. The scene places the image
 * as a still parallax layer, and its scene touch listener moves the switch of activities onto the
 * UI thread.
 */
package com.jalletix.brainygames;

import android.content.Intent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class FrogPuzzleInstructions extends SimpleBaseGameActivity {
	
	private Camera mCamera;
	private Scene mScene;
	private BitmapTextureAtlas mBackgroundAtlas;
	private ITextureRegion mBackgroundTexture;
	/**
	 * Package-private, unlike the other fields, and kept after onCreateScene returns.
	 */
	AutoParallaxBackground autoParallaxBackground;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(Constants.CAMERA_WIDTH,
						Constants.CAMERA_HEIGHT), mCamera);
	}

	@Override
	protected void onCreateResources() {
		// The 1024x1024 atlas must be at least as large as the help image, which is placed at its
		// top-left corner (0, 0).
		mBackgroundAtlas = new BitmapTextureAtlas(getTextureManager(), 1024,
				1024, TextureOptions.BILINEAR);
		mBackgroundTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBackgroundAtlas, this,
						"frog_puzzle_help.png", 0, 0);
		mBackgroundAtlas.load();
	}

	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		mScene = new Scene();
		// The colour is black, and the background scrolls at 5 units per second.
		autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		// A y of CAMERA_HEIGHT minus the image height lines the image's bottom up with the
		// camera's bottom. The entity's parallax factor of 0.0f keeps it still despite the scroll
		// speed of 5.
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, Constants.CAMERA_HEIGHT-mBackgroundTexture.getHeight(),
						mBackgroundTexture, getVertexBufferObjectManager())));
		mScene.setBackground(autoParallaxBackground);
		mScene.setTouchAreaBindingOnActionDownEnabled(true);

		mScene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				// Only the press acts and returns true to consume it; the move and release of the
				// same touch fall through to false.
				if (pSceneTouchEvent.isActionDown()) {
					// Scene touch events arrive on the engine thread, so starting and finishing
					// activities is posted to the UI thread.
					FrogPuzzleInstructions.this
							.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Intent myIntent = new Intent(
											FrogPuzzleInstructions.this,
											FrogPuzzleActivity.class);
									// If FrogPuzzleActivity is already in the task, the activities
									// above it are cleared and that instance is brought back,
									// rather than a second one being stacked.
									myIntent.addFlags(
											Intent.FLAG_ACTIVITY_CLEAR_TOP);
									FrogPuzzleInstructions.this
											.startActivity(myIntent);
									FrogPuzzleInstructions.this.finish();
									
									// The transition only applies when called right after
									// startActivity/finish, so it stays last in this block.
									overridePendingTransition(
											R.anim.enter,
											R.anim.exit);
								}
							});
					return true;
				}
				return false;
			}
		});
		
		return mScene;
	}
}
