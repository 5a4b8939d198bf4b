/*
 * Shows a single help image for the Family Crisis game on a fixed 800x480 landscape camera and
 * waits for a touch. The image is loaded from an asset into a texture in onCreateResources. It is
 * then placed as a motionless layer of the scene background. The first finger-down anywhere on the
 * scene opens the FamilyCrisis activity, closes this one and plays the enter and exit animations.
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
import org.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class FamilyCrisisInstructions extends SimpleBaseGameActivity {
  private Camera    mCamera;
  private Scene     mScene;
  
  AutoParallaxBackground autoParallaxBackground;
  
  private ITextureRegion mBackgroundTexture;
  private BitmapTextureAtlas mBackgroundAtlas;


  @Override 
  public EngineOptions onCreateEngineOptions() {
    mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
    return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT), mCamera);
  }

  @Override
  protected void onCreateResources() {
    // The 1024x1024 atlas must be at least as large as the help image, which is placed at its
    // top-left corner.
    mBackgroundAtlas = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);    
    mBackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundAtlas, this, "familyCrisis_help.png", 0, 0);
    mBackgroundAtlas.load();
  }

  @Override
  protected Scene onCreateScene() {
    // Logs the frame rate while this scene runs.
    this.mEngine.registerUpdateHandler(new FPSLogger());

    mScene = new Scene();
    // Black background colour. The last argument is the scroll speed, but the only layer added has
    // a parallax factor of 0, so the image stays still.
    autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
        
    // The y offset aligns the image's bottom edge with the camera's bottom; for example, a
    // 480-pixel-high image lands at y 0.
    autoParallaxBackground.attachParallaxEntity(new ParallaxEntity(0.0f, new Sprite(0, Constants.CAMERA_HEIGHT-mBackgroundTexture.getHeight(), mBackgroundTexture, getVertexBufferObjectManager())));
    mScene.setBackground(autoParallaxBackground);
    
    mScene.setTouchAreaBindingOnActionDownEnabled(true);
    mScene.setOnSceneTouchListener(new IOnSceneTouchListener() {
      @Override
      public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {                      
        // Only finger-down starts the game; moves and lifts return false and are left unhandled.
        if(pSceneTouchEvent.isActionDown()) {
            // The activity calls are posted to the Android UI thread instead of running on the
            // thread that delivers scene touches.
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  Intent myIntent = new Intent(FamilyCrisisInstructions.this, FamilyCrisis.class);
                  // If a FamilyCrisis activity is already in the task, the activities above it are
                  // closed instead of stacking a new copy on top.
                  myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  FamilyCrisisInstructions.this.startActivity(myIntent);
                  FamilyCrisisInstructions.this.finish();
                  // Called after startActivity and finish, so these animations replace the default
                  // transition.
                  FamilyCrisisInstructions.this.overridePendingTransition(R.anim.enter, R.anim.exit);
              }
          });
          return true;
        }
        else
          return false;
      }
    });       
    
    return mScene;
  }
}
