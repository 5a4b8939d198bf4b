/*
 * Shows the background with a centred title image for three seconds, then opens
 * PuzzleSelectionActivity and finishes itself. onCreateScene builds the scene and posts the
 * creation of the countdown timer to the UI thread. The timer's onFinish performs the switch of
 * activities, and onDestroy cancels the timer if the splash is left early.
 */
package com.jalletix.brainygames;

import android.content.Intent;
import android.os.CountDownTimer;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class SplashScreen extends SimpleBaseGameActivity {

	/**
	 * Both values are in milliseconds: three seconds in total with one-second ticks. Since onTick
	 * is empty, only the end matters.
	 */
	private static final int SPLASH_TIME = 3000;
	private static final int SECOND = 1000;
	/**
	 * These are this screen's own 800x480 sizes, used instead of the shared Constants.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	private Camera mCamera;
	private Scene mScene;
	private BitmapTextureAtlas mBackgroundAtlas;
	private ITextureRegion mFixedBackground;
	private BitmapTextureAtlas mBrainygamesTextAtlas;
	private ITextureRegion mBrainygamesText;
	private CountDownTimer mSplashTimer;

	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
	}

	@Override
	protected void onCreateResources() {
		// A 1024x1024 atlas with default texture options, holding the background at (0, 0).
		mBackgroundAtlas = new BitmapTextureAtlas(getTextureManager(), 1024,
				1024);
		mFixedBackground = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBackgroundAtlas, this,
						"brainygames_plain.png", 0, 0);
		mBackgroundAtlas.load();
		
		/* For Brainy Games Text */
		mBrainygamesTextAtlas = new BitmapTextureAtlas(getTextureManager(), 400,
				277);
		mBrainygamesText = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBrainygamesTextAtlas, this,
						"brainygames_text.png", 0, 0);
		mBrainygamesTextAtlas.load();
	}

	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		mScene = new Scene();
		// attaching parallaxBackground here.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f,
				new Sprite(0, CAMERA_HEIGHT - mFixedBackground.getHeight(),
						mFixedBackground, getVertexBufferObjectManager())));
		mScene.setBackground(autoParallaxBackground);
		
		// Centring: x = 400 - w/2 and y = 240 - h/2, with float division because the region sizes
		// are floats. A 400x277 image that fills its atlas lands at (200, 101.5).
		Sprite brainygamesText = new Sprite(CAMERA_WIDTH/2-mBrainygamesText.getWidth()/2,CAMERA_HEIGHT/2-mBrainygamesText.getHeight()/2, mBrainygamesText, getVertexBufferObjectManager());
	    mScene.attachChild(brainygamesText);

		// CountDownTimer delivers its callbacks through a Handler on the creating thread's Looper.
		// Creating it on the UI thread gives it a Looper there, and makes onFinish run there too.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// If creation throws, the trace is printed and the splash stays up with no
					// timer to move on.
					mSplashTimer = new PSplashTimer(SPLASH_TIME, SECOND).start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return mScene;
	}

	@Override
	protected void onDestroy() {
		// mSplashTimer is still null if onCreateScene never posted the timer, hence the check
		// below.
		super.onDestroy();
		// Leaving the splash before the timer ends, with Back, must not open the picker after it.
		if (mSplashTimer != null)
			mSplashTimer.cancel();
	}

	/**
	 * A non-static inner class, so it holds the activity it was created from and can start and
	 * finish it.
	 */
	private class PSplashTimer extends CountDownTimer {

		public PSplashTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			Intent myIntent = new Intent(SplashScreen.this,
					PuzzleSelectionActivity.class);
			SplashScreen.this.startActivity(myIntent);
			SplashScreen.this.finish();
			// Called after finish, so the fade-in and fade-out animations replace the default
			// transition.
			overridePendingTransition(R.anim.mainfadein, R.anim.splashfadeout);
		}

		/**
		 * Ticks every SECOND but does nothing with them.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
		}
	}
}
