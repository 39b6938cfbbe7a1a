/*
 * Shows a centered logo as a splash screen, then opens XdMenu. onCreateEngineOptions stores the
 * display size and center in shared static fields of XdConstantes, sets up a camera covering the
 * whole screen, and creates a handler. onCreateResources loads the logo texture, and onCreateScene
 * places it on a transparent background. After the game is created, a worker thread waits and then
 * messages the handler, which starts the menu.
 */
package xd.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

import xd.util.XdConstantes;

public class XdLogo extends SimpleBaseGameActivity {
    /**
     * Created in onCreateEngineOptions, so it must exist before onGameCreated's thread posts to
     * it; any message, whatever its content, calls abrirSplash.
     */
    private Handler handler;
    private Camera mCamera;
    private ITexture mLogoTexture;
    private ITextureRegion mLogoTextureRegion;

    @Override
    public EngineOptions onCreateEngineOptions() {
        Display display = getWindowManager().getDefaultDisplay();
        XdConstantes.intTelaHeight = display.getHeight();
        XdConstantes.intTelaWidth = display.getWidth();
        // Integer division: a width of 800 gives a center of 400, and an odd width of 801 also
        // gives 400.
        XdConstantes.intCenterX = XdConstantes.intTelaWidth / 2;
        XdConstantes.intCenterY = XdConstantes.intTelaHeight / 2;
        this.mCamera = new Camera(0.0f, 0.0f, XdConstantes.intTelaWidth, XdConstantes.intTelaHeight);
        this.mCamera.setXMin(1.0f);
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                XdLogo.this.abrirSplash();
            }
        };
        return new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(XdConstantes.intTelaWidth, XdConstantes.intTelaHeight), this.mCamera);
    }

    @Override
    protected void onCreateResources() {
        try {
            this.mLogoTexture = new AssetBitmapTexture(getTextureManager(), getAssets(), "gfx/logo_texto.png", TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            this.mLogoTextureRegion = TextureRegionFactory.extractFromTexture(this.mLogoTexture);
            this.mLogoTexture.load();
        } catch (IOException e) {
        }
    }

    @Override
    public Scene onCreateScene() {
        this.mEngine.registerUpdateHandler(new FPSLogger());
        Scene scene = new Scene();
        scene.setBackground(new Background(new Color(Color.TRANSPARENT)));
        // Sprite coordinates are its top-left corner, so half the region size is subtracted; a
        // center of 400 with a 200-wide region gives x = 300. This relies on mLogoTextureRegion
        // having been set in onCreateResources.
        Sprite logoSprite = new Sprite(XdConstantes.intCenterX - (this.mLogoTextureRegion.getWidth() / 2.0f), XdConstantes.intCenterY - (this.mLogoTextureRegion.getHeight() / 2.0f), this.mLogoTextureRegion, getVertexBufferObjectManager());
        scene.attachChild(logoSprite);
        return scene;
    }

    @Override
    public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
        // Returning false reports every key-up as unhandled by this activity.
        return false;
    }

    @Override
    public synchronized void onGameCreated() {
        super.onGameCreated();
        // Show the logo briefly, then switch to the menu on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 1500 ms sleep is how long the logo stays visible; if it throws, the
                    // catch skips the message and the menu is not opened.
                    Thread.sleep(1500L);
                    XdLogo.this.handler.sendMessage(new Message());
                } catch (Exception e) {
                }
            }
        }).start();
    }

    private void abrirSplash() {
        startActivity(new Intent(this, XdMenu.class));
        // Finishing removes the logo activity from the back stack, so pressing back in the menu
        // does not return here.
        finish();
    }
}
