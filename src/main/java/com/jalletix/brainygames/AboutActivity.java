/*
 * Shows an about screen: text read from the about.txt asset, drawn in yellow over a black scene
 * with four particle fountains, one near each screen corner. The engine is sized to the device's
 * pixel size in onCreateEngineOptions, and the width and height stored there later place both the
 * emitters and the text. This relies on AndEngine calling options first, then resources, then
 * scene. onCreateResources builds the font and particle texture and fills content from the asset
 * before onCreateScene turns it into a Text. Rendering goes into a surface view inside the about
 * layout, not a full-screen engine view.
 */
package com.jalletix.brainygames;

import android.graphics.Typeface;
import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.HorizontalAlign;

public class AboutActivity extends SimpleLayoutGameActivity {
  
  private Font mFont;
  private BitmapTextureAtlas mBitmapTextureAtlas;
  private ITextureRegion mParticleTextureRegion;
  /**
   * Screen size in pixels, set in onCreateEngineOptions; both stay 0 until then, and onCreateScene
   * positions everything from them.
   */
  int width = 0, height = 0;
  private Text mLine1;
  private Text mLine2;
  private Text mLine3;
  static final String file_name = "about.txt";
  /**
   * Whole asset text, with a newline after each line; it stays empty if the asset can't be read,
   * and the scene then shows an empty Text.
   */
  String content = "";
  
  @Override
  public EngineOptions onCreateEngineOptions() {
    // The camera spans the full display in pixels, so scene coordinates equal screen pixels; on a
    // 1280x720 display it covers 0..1280 by 0..720, and RatioResolutionPolicy keeps that aspect
    // ratio.
    DisplayMetrics display = new DisplayMetrics();
    WindowManager wm = getWindowManager();
    wm.getDefaultDisplay().getMetrics(display);
    height = display.heightPixels;
    width = display.widthPixels;
    Log.e("TAG", "w="+width+",h="+height);
    final Camera camera = new Camera(0, 0, width, height);
    // LANDSCAPE_SENSOR lets the view turn between both landscape orientations.
    return new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(width, height), camera);
  }
  
  @Override
  protected void onCreateResources() {
    // Bold default typeface with size and colour from PThemeManager; the 256x256 texture holds the
    // rendered glyphs and the true flag turns on anti-aliasing.
    this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256,
        Typeface.create(Typeface.DEFAULT, Typeface.BOLD), PThemeManager.getTextFontSize(), true, PThemeManager.getTextFontColor());
    
    // A 32x32 atlas holding only the particle image at its origin; all four particle systems share
    // the region.
    mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 32, 32, TextureOptions.BILINEAR);
    mParticleTextureRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "particle_fire.png", 0, 0);
    // Both textures must be loaded into GL before onCreateScene builds sprites and text that use
    // them.
    mBitmapTextureAtlas.load();
    this.mFont.load();
    loadText();
  }
  
  /**
   * readLine strips line endings, so a newline is appended after each line read; for example,
   * lines "A" and "B" give "A\nB\n". The result is appended to whatever content already holds.
   */
  private void loadText() {
    try {
      BufferedReader br = new BufferedReader(new InputStreamReader(this.getAssets().open(file_name)));
      String line;

      while ((line = br.readLine()) != null) {
        content = content + line;
        content = content + "\n";
      }
      br.close();
    }
    catch (IOException e) {
      // Resources load on the engine's thread, which has no Looper, so the toast is posted to the
      // UI thread.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          Toast.makeText(AboutActivity.this, "Unable to load content", Toast.LENGTH_LONG).show();
        }
      });
      e.printStackTrace();
    }
  }

  @Override
  protected Scene onCreateScene() {
    final Scene scene = new Scene();
    scene.setBackground(new Background(0, 0, 0));
    {
      // Bottom-left fountain: the emitter sits just left of the screen, 32 pixels above the
      // bottom. Particles are emitted at a rate between Constants.RATE_MIN and RATE_MAX per
      // second, up to PARTICLES_MAX alive at once.
      final PointParticleEmitter particleEmitter = new PointParticleEmitter(- 32, height-32);
      SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, Constants.RATE_MIN, Constants.RATE_MAX, Constants.PARTICLES_MAX, mParticleTextureRegion, this.getVertexBufferObjectManager());
      // GL_SRC_ALPHA with GL_ONE adds each particle's colour onto what is behind it, so
      // overlapping particles brighten into a glow.
      particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
      // Horizontal speed of 35 to 45 and vertical speed of 0 to -10 per second, plus an
      // acceleration of (5,-11), send particles to the right and curving up into the screen.
      particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(35, 45, 0, -10));
      particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(5, -11));
      particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
      particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 1, 0));
      // Each particle lives 6.5 s. The alpha modifier below reaches 0 at exactly that time, so
      // particles fade out before they are removed rather than vanishing.
      particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6.5f));
      // Grows each particle from half size to double size over its first 5 seconds.
      particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2));
      // Arguments are the from/to time, then from/to pairs for red, green and blue. Between 2.5 s
      // and 5.5 s, the yellow start colour (1,1,0) blends to white as blue rises from 0 to 1.
      particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f, 5.5f, 1, 1, 1, 1, 0, 1));
      particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(2.5f, 6.5f, 1, 0));
      scene.attachChild(particleSystem);
    }

    {
      // Bottom-right mirror of the first fountain: the emitter sits at the right edge, and the
      // negated x velocity and acceleration send particles left. The green start colour (0,1,0)
      // blends to white.
      final PointParticleEmitter particleEmitter = new PointParticleEmitter(this.width, this.height-32);
      SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, Constants.RATE_MIN, Constants.RATE_MAX, Constants.PARTICLES_MAX, mParticleTextureRegion, this.getVertexBufferObjectManager());
      particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
      particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-35, -45, 0, -10));
      particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(-5, -11));
      particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
      particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(0, 1, 0));
      particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6.5f));
      particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2));
      particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f, 5.5f, 0, 1, 1, 1, 0, 1));
      particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(2.5f, 6.5f, 1, 0));
      scene.attachChild(particleSystem);
    }

    {
      // Top-left fountain: positive y velocity and acceleration carry particles down and to the
      // right. The blue start colour (0,0,1) blends to white as red and green rise to 1.
      final PointParticleEmitter particleEmitter = new PointParticleEmitter(- 32, 0);
      SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, Constants.RATE_MIN, Constants.RATE_MAX, Constants.PARTICLES_MAX, mParticleTextureRegion, this.getVertexBufferObjectManager());
      particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
      particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(35, 45, 0, 10));
      particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(5, 11));
      particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
      particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(0, 0, 1));
      particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6.5f));
      particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2));
      particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f, 5.5f, 0, 1, 0, 1, 1, 1));
      particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(2.5f, 6.5f, 1, 0));
      scene.attachChild(particleSystem);
    }

    {
      // Top-right fountain, moving down and to the left; the red start colour (1,0,0) blends to
      // white.
      final PointParticleEmitter particleEmitter = new PointParticleEmitter(this.width, 0);
      SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, Constants.RATE_MIN, Constants.RATE_MAX, Constants.PARTICLES_MAX, mParticleTextureRegion, this.getVertexBufferObjectManager());
      particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
      particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-35, -45, 0, 10));
      particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(-5, 11));
      particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
      particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 0, 0));
      particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6.5f));
      particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2));
      particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f, 5.5f, 1, 1, 0, 1, 0, 1));
      particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(2.5f, 6.5f, 1, 0));
      scene.attachChild(particleSystem);
    }
     
    // The block starts 200 pixels left of the screen's centre and 150 pixels down. 250 is the
    // character capacity reserved for the text's buffers, and CENTER aligns each newline-separated
    // line within the block.
    mLine1 = new Text((width/2)-200, 150, mFont, content, 250, new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
    mLine1.setColor(1, 1, 0);
    scene.attachChild(mLine1); 
    
    return scene;
  }
  
  @Override
  protected int getLayoutID() {
    // The about layout must contain the view that getRenderSurfaceViewID names, because the engine
    // draws into it.
    return R.layout.about;
  }

  @Override
  protected int getRenderSurfaceViewID() {
    return R.id.rendersurfaceview;
  }
}
