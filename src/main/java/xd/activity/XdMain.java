/*
 * Runs one helicopter game level on AndEngine, in the engine's call order: onCreateEngineOptions
 * builds the camera and engine options, onCreateResources loads textures and sounds, and
 * onCreateScene builds the scene from a TMX map with a helicopter the camera chases. Two analog
 * on-screen controls drive it: the left one accelerates the helicopter and cycles weapons on
 * click, and the right one rotates it, changes its depth (scale and engine volume) and fires on
 * click. The selected weapon and the firing flag are shared between the two click handlers, and
 * the HUD rectangle's x position records which weapon is selected. onSetContentView lays an ad
 * banner over the render surface, and onDestroy stops vibration and opens XdMenu.
 */
package xd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSCounter;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.input.touch.controller.MultiTouchController;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

import xd.util.XdConstantes;
import xd.util.XdMsg;

public class XdMain extends SimpleBaseGameActivity
        implements ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

    //variaveis de ambiente
    private Scene scene;
    /**
     * Holds the weapon indicator rectangle and its label sprite; it is attached to the camera, so
     * it stays at a fixed screen spot while the camera moves.
     */
    private HUD hud;
    /**
     * Created in onCreateScene with this activity as its listener; onSceneTouchEvent feeds it
     * every scene touch.
     */
    private SurfaceScrollDetector mScrollDetector;
    /**
     * Static field, created in onCreateEngineOptions at screen size, then bounded to the map, made
     * to chase the helicopter and given the HUD in onCreateScene; onScroll reaches it through the
     * class name.
     */
    private static BoundCamera boundCamera;
    /**
     * Loaded from tmx/fase03.tmx; each of its layers is drawn, its object groups marked colisao
     * become rectangles, and layer 0's size sets the camera bounds.
     */
    private TMXTiledMap mTMXTiledMap;
    private AdView adView;

    /**
     * Cycled in declaration order by atualizaArmaSelecionada; the fire control's click handler
     * branches on it.
     */
    private enum TiroSelecionado {
        tiro_M230,
        tiro_Hydra,
        tiro_Hellfire
    }

    /**
     * Starts at M230, which matches the indicator rectangle starting at x = 150.
     */
    private TiroSelecionado tiroSelecionado = TiroSelecionado.tiro_M230;
    /**
     * True only while an M230 burst runs; a fire click toggles it, while a Hydra or Hellfire shot
     * or a weapon change forces it to false.
     */
    private boolean bolAtirando = false;

    //variaveis
    private BitmapTextureAtlas bitmapTextureAtlasHelicopter;
    /**
     * Four frames from a 2x2 grid: frames 0 and 1 play at 50 ms when not firing, and frames 2 and
     * 3 play faster while firing.
     */
    private TiledTextureRegion tiledTextureRegionHelicopter;
    private Music musicHelicopter;                                          //Som do motor do heli
    private Sound soundGun;                                                 //Som do tiro do minigun
    private Sound soundGunUp;                                               //Som do tiro do minigun
    private Sound soundMissel1;                                             //Som do missel teleguiado 1
    private Sound soundMissel2;                                             //Som do missel teleguiado 2
    /**
     * Its rotation gives the direction of M230 shots, its scale stands for depth, and a
     * PhysicsHandler on it moves it across the map.
     */
    private AnimatedSprite spriteHelicopter;

    /**
     * One atlas holds both control images: the base at (0,0) and the knob at (128,0).
     */
    private BitmapTextureAtlas bitmapTextureAtlasControle;
    private ITextureRegion textureRegionControleBase;
    private ITextureRegion textureRegionControleKnob;

    //controle de seleção de arma .........ini
    private BitmapTextureAtlas bitmapTextureAtlasTipoTiro;
    private ITextureRegion textureRegionTipoTiro;
    private Sprite spriteTipoTiro;
    /**
     * Translucent red highlight behind the weapon label; its x position (150, 190 or 240) is the
     * only record of which weapon slot is highlighted.
     */
    private Rectangle rectangleArmaSelecionada;
    //controle de seleção de arma .........fim

    public XdMain() {
        // Gives XdMsg a tag and this activity before the first toast call below.
        XdMsg.setTag("XdMain");
        XdMsg.setActivity(this);
        XdMsg.toast("inicio");
    }

    /**
     * Fecha a activity ao soltar a tecla voltar
     */
    @Override
    public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
        // Releasing Back finishes the activity, which leads to onDestroy and so to the menu
        // screen.
        switch (pKeyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        // All other keys get the default handling.
        return super.onKeyUp(pKeyCode, pEvent);
    }

    /**
     * Carrega configurações da engine
     */
    @Override
    public EngineOptions onCreateEngineOptions() {
        XdMsg.toast("onLoadEngine - ini");

        //carrega as configurações
        boundCamera = new BoundCamera(0, 0, XdConstantes.intTelaWidth, XdConstantes.intTelaHeight);
        boundCamera.setBoundsEnabled(true);
        // RatioResolutionPolicy scales the view to the screen while keeping the design aspect
        // ratio.
        final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE_FIXED,
                new RatioResolutionPolicy(XdConstantes.intTelaWidth, XdConstantes.intTelaHeight), boundCamera);
        // The music and sound managers used in onCreateResources need these flags set, or they are
        // not available.
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);

        //engine set multi touch
        Engine engine = new Engine(engineOptions);
        try {
            // MultiTouch.isSupported can throw on platforms without the multitouch API, so that
            // case gets its own message in the catch.
            if (MultiTouch.isSupported(this)) {
                engine.setTouchController(new MultiTouchController());
            } else {
                XdMsg.toast("Hardware não suporta MultiTouch!");
            }
        } catch (Exception e) {
            XdMsg.toast("Versão do Android ou hardware\nnão suporta MultiTouch!");
        }

        XdMsg.toast("onLoadEngine - fim");
        // The activity builds its engine from these returned options.
        return engineOptions;
    }

    /**
     * Load the resource
     */
    @Override
    public void onCreateResources() {
        XdMsg.toast("onLoadResources - ini");

        //habilita o logger de fps
        this.mEngine.registerUpdateHandler(new FPSLogger());

        //imagens
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        //carrega imagem do heli
        bitmapTextureAtlasHelicopter = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Cuts helicoptero.png into 2 columns by 2 rows from (0,0), so each frame is a quarter of
        // the image.
        this.tiledTextureRegionHelicopter =
                BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bitmapTextureAtlasHelicopter, this, "helicoptero.png",
                        0, 0, 2, 2);
        //carrega imagens dos controles
        this.bitmapTextureAtlasControle = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.textureRegionControleBase = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlasControle, this,
                "control_base.png", 0, 0);
        this.textureRegionControleKnob = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlasControle, this,
                "control_knob.png", 128, 0);
        //carrega imagem de tipo de tito
        this.bitmapTextureAtlasTipoTiro = new BitmapTextureAtlas(this.getTextureManager(), 256, 16, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.textureRegionTipoTiro = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bitmapTextureAtlasTipoTiro, this,
                "tiro_selecionado.png", 0, 0);

        //sons
        MusicFactory.setAssetBasePath("mfx/");
        SoundFactory.setAssetBasePath("mfx/");
        // If one asset fails, the long toast shows the reason and that field and the ones after it
        // stay null; the later setLooping calls in onCreateScene would then throw into that
        // method's outer catch.
        try {
            this.musicHelicopter = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "helicoptero.mp3");
            this.soundGun = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gun.mp3");
            this.soundGunUp = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gun_up.mp3");
            this.soundMissel1 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "missel1.mp3");
            this.soundMissel2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "missel2.mp3");
        } catch (final Exception e) {
            Toast.makeText(this, "Erro carregar som: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Atlases are sent to the texture manager only here, after all their regions are defined;
        // the regions can be drawn only after this load.
        bitmapTextureAtlasHelicopter.load();
        bitmapTextureAtlasControle.load();
        bitmapTextureAtlasTipoTiro.load();

        XdMsg.toast("onLoadResources - fim");
    }



    /**
     * carrega cenario
     */
    @Override
    public Scene onCreateScene() {
        // Any exception during scene building ends in a toast and a null scene.
        try {
            XdMsg.toast("onLoadScene - ini");

            XdMsg.toast("25 - onLoadScene - carrega mapa");

            //carregar o mapa
            try {
                // The last argument is a null tile-created listener, so the tiles are loaded
                // without any per-tile callback.
                final TMXLoader tmxLoader = new TMXLoader(this.getAssets(), this.mEngine.getTextureManager(), TextureOptions.BILINEAR_PREMULTIPLYALPHA, this.getVertexBufferObjectManager(), null);
                // If loading fails, mTMXTiledMap stays null and the layer loop below throws, which
                // lands in the outer catch.
                this.mTMXTiledMap = tmxLoader.loadFromAsset("tmx/fase03.tmx");
            } catch (final TMXLoadException e) {
                XdMsg.toast("onLoadScene - 1 NEW ERRO:" + e.getMessage());
                Debug.e(e);
            } catch (Exception e) {
                XdMsg.toast("onLoadScene - 2 NEW ERRO:" + e.getMessage());
                Debug.e(e);
            }

            //habilita o logger de fps
            this.mEngine.registerUpdateHandler(new FPSLogger());

            //cena criada
            XdMsg.toast("onLoadScene - cria cena");
            this.scene = new Scene();

            XdMsg.toast("onLoadScene - vibrador");
            // Must run before the fire handler calls mEngine.vibrate.
            this.mEngine.enableVibrator(this);

            XdMsg.toast("onLoadScene - 1");
            // Layers are attached before the helicopter and shots, so AndEngine draws them
            // underneath, in attach order.
            for (int i = 0; i < mTMXTiledMap.getTMXLayers().size(); i++) {
                final TMXLayer tmxLayer = this.mTMXTiledMap.getTMXLayers().get(i);
                scene.attachChild(tmxLayer);
            }

            //crias os objetos "unwalkable" (que o heli nao pode passar por cima)
            XdMsg.toast("onLoadScene - 2");
            // Needs this.scene to exist already, because the rectangles are attached to it.
            this.createUnwalkableObjects(mTMXTiledMap);

            XdMsg.toast("onLoadScene - 3");
            {
                // Layer 0's pixel size bounds the camera; for example a 40 x 30 map of 32-pixel
                // tiles gives bounds of 1280 x 960, so the chased camera stops at the map edge.
                final TMXLayer tmxLayer = this.mTMXTiledMap.getTMXLayers().get(0);
                /* limita a camera ao tamanho do mapa */
                this.boundCamera.setBounds(0, 0, tmxLayer.getWidth(), tmxLayer.getHeight());
                this.boundCamera.setBoundsEnabled(true);
            }

            // The topmost touch area gets the touch first.
            this.scene.setOnAreaTouchTraversalFrontToBack();
            this.mScrollDetector = new SurfaceScrollDetector(this);
            this.mScrollDetector.setEnabled(true);

            // Looping lets a single play call keep the engine sound and the M230 burst going until
            // stop is called.
            this.musicHelicopter.setLooping(true);
            this.soundGun.setLooping(true);

            XdMsg.toast("onLoadScene - 4");

            //contador de FPS
            final FPSCounter fpsCounter = new FPSCounter();
            this.mEngine.registerUpdateHandler(fpsCounter);

//Adiciona o helicoptero ................ini
            this.spriteHelicopter = new AnimatedSprite(XdConstantes.intCenterX - 40, XdConstantes.intCenterY - 50,
                this.tiledTextureRegionHelicopter, this.getVertexBufferObjectManager());
        // Starting at 180 degrees makes the first shots fly toward +x: cos(180) = -1, and negated
        // that gives +200.
        this.spriteHelicopter.setRotation(180);
            this.spriteHelicopter.animate(new long[]{50, 50}, 0, 1, true);
            // The camera follows the helicopter, within the map bounds set above.
            this.boundCamera.setChaseEntity(this.spriteHelicopter);
            // Each update adds acceleration into velocity and velocity into position; nothing
            // damps the velocity, so it persists after the knob is released.
            final PhysicsHandler physicsHandlerHelicopter = new PhysicsHandler(this.spriteHelicopter);
            this.spriteHelicopter.registerUpdateHandler(physicsHandlerHelicopter);
            this.scene.attachChild(this.spriteHelicopter);
//Adiciona o helicoptero ................fim

            XdMsg.toast("onLoadScene - 5");

//Adiciona o controle virtual de DIREÇÃO do helicoptero ................ini
            final AnalogOnScreenControl analogOnScreenControlDirecao = new AnalogOnScreenControl(20, XdConstantes.intTelaHeight - this.textureRegionControleBase.getHeight() - 20,
                    this.boundCamera, this.textureRegionControleBase, this.textureRegionControleKnob, 0.1f, 100, this.getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
                @Override
                public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
                    // Knob values run from -1 to 1, scaled to at most 20 px/s²; for example, a
                    // half-right knob (0.5, 0) gives an acceleration of (10, 0).
                    physicsHandlerHelicopter.setAcceleration(pValueX * 20f, pValueY * 20f);
                }

                // A click on the direction control cycles the weapon instead of firing.
                @Override
                public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {
//Troca arma ................ini
                    atualizaArmaSelecionada();
//Troca arma ................fim
                }
            });
            // Alpha blending is what lets the 30 % base and 50 % knob transparency show.
            analogOnScreenControlDirecao.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            analogOnScreenControlDirecao.getControlBase().setAlpha(0.30f);
            analogOnScreenControlDirecao.getControlKnob().setAlpha(0.50f);
            analogOnScreenControlDirecao.getControlBase().setScaleCenter(0, 256);
            // Recenters the knob after the base's settings change.
            analogOnScreenControlDirecao.refreshControlKnobPosition();
            // The direction control becomes the scene's child scene, and the fire control is
            // chained beneath it at 395, so both overlay the map and receive touches.
            this.scene.setChildScene(analogOnScreenControlDirecao);
//Adiciona o controle virtual de DIREÇÃO do helicoptero ................fim

//Adiciona o controle virtual de TIRO do helicoptero ................ini
            final AnalogOnScreenControl analogOnScreenControlRotacao = new AnalogOnScreenControl(XdConstantes.intTelaWidth - this.textureRegionControleBase.getWidth() - 20,
                    XdConstantes.intTelaHeight - this.textureRegionControleBase.getHeight() - 20,
                    this.boundCamera,
                    this.textureRegionControleBase, this.textureRegionControleKnob, 0.1F, 100,
                    this.getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
                @Override
                public void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY) {
                    //rotacao x
                    if (pValueX < -.2F || pValueX > .2F) {
                        // A dead zone of ±0.2 ignores small knob drift; outside it, rotation
                        // changes by 3 × x degrees per control update, so full right adds 3
                        // degrees each time.
                        XdMain.this.spriteHelicopter.setRotation(XdMain.this.spriteHelicopter.getRotation() + (3F * pValueX));
                    }

                    //profundidade
                    if ((XdMain.this.spriteHelicopter.getHeightScaled() < 210 && pValueY < -.2F) ||
                            (XdMain.this.spriteHelicopter.getHeightScaled() > 30 && pValueY > .2F)) {
                        // Pushing up (negative y) grows the sprite while its scaled height is
                        // under 210, and pushing down shrinks it while above 30; the step is
                        // -y/60, so y = -0.6 adds 0.01 to the scale.
                        XdMain.this.spriteHelicopter.setScale(XdMain.this.spriteHelicopter.getScaleX() - (pValueY / 60F),
                                XdMain.this.spriteHelicopter.getScaleY() - (pValueY / 60F));

                        // Growing, read as coming closer, raises both engine volume channels by
                        // 0.01, and shrinking lowers them by 0.01; the code sets no limit on
                        // either.
                        if (pValueY < 0) {
                            XdMain.this.musicHelicopter.setVolume(XdMain.this.musicHelicopter.getLeftVolume() + 0.01F,
                                    XdMain.this.musicHelicopter.getRightVolume() + 0.01F);
                        } else {
                            XdMain.this.musicHelicopter.setVolume(XdMain.this.musicHelicopter.getLeftVolume() - 0.01F,
                                    XdMain.this.musicHelicopter.getRightVolume() - 0.01F);
                        }
                    }
                }

                // A click fires whichever weapon atualizaArmaSelecionada last selected.
                @Override
                public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {
                    switch (tiroSelecionado) {
                        case tiro_M230:
                            // The first M230 click starts a burst and the next one ends it.
                            if (!bolAtirando) {
                                bolAtirando = true;
                                //efeitos
                                XdMain.this.spriteHelicopter.animate(new long[]{20, 20}, 2, 3, true);
                                // soundGun loops, because setLooping(true) is called in
                                // onCreateScene, and the vibration repeats from index 1, so both
                                // keep going until the next click, a Hydra or Hellfire shot, a
                                // weapon change or leaving the game stops them.
                                XdMain.this.soundGun.play();
                                XdMain.this.mEngine.vibrate(new long[]{200, 100}, 1);
                                // One 2 x 2 cyan tracer is spawned per burst start, offset 70 px
                                // from the sprite's position; the offset does not depend on
                                // rotation.
                                final Rectangle rectangleTiro = new Rectangle(spriteHelicopter.getX() + 70, spriteHelicopter.getY() + 70, 2, 2, getVertexBufferObjectManager());
                                rectangleTiro.setColor(0, 1, 1);
                                PhysicsHandler physicsHandlerTiro = new PhysicsHandler(rectangleTiro);
                                rectangleTiro.registerUpdateHandler(physicsHandlerTiro);
                                scene.attachChild(rectangleTiro);
                                //a rotacao do sprite esta em graus
                                physicsHandlerTiro.setVelocityX((float) (200 * (Math.cos(Math.toRadians(spriteHelicopter.getRotation()))) * -1.0));
                                // The tracer moves at 200 px/s against the rotation's direction
                                // vector; at 90 degrees this gives about (0, -200).
                                physicsHandlerTiro.setVelocityY((float) (200 * (Math.sin(Math.toRadians(spriteHelicopter.getRotation()))) * -1.0));

                            } else {
                                // Ending the burst stops the loop and the vibration, plays the
                                // wind-down sound and restores the slow frames.
                                bolAtirando = false;
                                XdMain.this.soundGun.stop();
                                cancelaVibracao();
                                XdMain.this.soundGunUp.play();
                                XdMain.this.spriteHelicopter.animate(new long[]{50, 50}, 0, 1, true);
                            }
                            break;
                        // Any running burst is stopped first, so a missile shot never overlaps the
                        // looping gun; repeat index -1 makes the vibration play once.
                        case tiro_Hydra:
                            bolAtirando = false;
                            XdMain.this.soundGun.stop();
                            cancelaVibracao();
                            //efeitos
                            XdMain.this.spriteHelicopter.animate(new long[]{10, 10}, 2, 3, true);
                            XdMain.this.soundMissel2.play();
                            XdMain.this.mEngine.vibrate(new long[]{20, 100}, -1);

                            XdMain.this.spriteHelicopter.animate(new long[]{50, 50}, 0, 1, true);
                            break;
                        // Same sequence as Hydra, but with the other missile sound.
                        case tiro_Hellfire:
                            bolAtirando = false;
                            XdMain.this.soundGun.stop();
                            cancelaVibracao();
                            //efeitos
                            XdMain.this.spriteHelicopter.animate(new long[]{10, 10}, 2, 3, true);
                            XdMain.this.soundMissel1.play();
                            XdMain.this.mEngine.vibrate(new long[]{20, 100}, -1);

                            XdMain.this.spriteHelicopter.animate(new long[]{50, 50}, 0, 1, true);
                            break;
                        default:
                            break;
                    }
                }
            });
            analogOnScreenControlRotacao.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            analogOnScreenControlRotacao.getControlBase().setAlpha(0.30F);
            analogOnScreenControlRotacao.getControlKnob().setAlpha(0.50F);
            analogOnScreenControlRotacao.getControlBase().setScaleCenter(0.0F, 128.0F);
            analogOnScreenControlRotacao.refreshControlKnobPosition();
            // Chaining makes the fire control a child scene of the direction control, so both draw
            // over the map at once.
            analogOnScreenControlDirecao.setChildScene(analogOnScreenControlRotacao);
            //Adiciona o controle virtual de TIRO do helicoptero ................fim

            XdMsg.toast("onLoadScene - 6");
//Controle do tipo de tiro................ini
            //retangulo que representa o tiro selecionado
            hud = new HUD();
            // Placed at (150, 2) in HUD coordinates; 150 is the x that atualizaArmaSelecionada
            // reads as the M230 slot.
            rectangleArmaSelecionada = new Rectangle(150, 2, 40, 12, this.getVertexBufferObjectManager());
            rectangleArmaSelecionada.setColor(1, 0, 0);
            rectangleArmaSelecionada.setAlpha(0.4F);
            rectangleArmaSelecionada.setPosition(150, 2);
            hud.attachChild(rectangleArmaSelecionada);
            //texto de tipo de tiro
            this.spriteTipoTiro = new Sprite(150, 2, this.textureRegionTipoTiro, this.getVertexBufferObjectManager());
            hud.attachChild(spriteTipoTiro);
            // The HUD is attached to the camera, so it stays at a fixed screen spot while the
            // camera chases the helicopter.
            boundCamera.setHUD(hud);
//Controle do tipo de tiro................fim

            XdMsg.toast("onLoadScene - fim");
            // The engine sound starts only once the scene is fully built.
            this.musicHelicopter.play();
            this.mEngine.setScene(this.scene);
            // With binding on, a touch area that gets ACTION_DOWN keeps getting the following down
            // and move events, even if the finger leaves it.
            this.scene.setTouchAreaBindingOnActionDownEnabled(true);
            this.scene.setTouchAreaBindingOnActionMoveEnabled(true);

            return this.scene;
        } catch (Exception e) {
            XdMsg.toast("onLoadScene - ERRO:" + e.getMessage());
            // A null scene here means a step above threw.
            return null;
        }
    }

    /**
     * Carrega tela
     */
    @Override
    protected void onSetContentView() {
        // On any exception, the default content view is used, without the ad.
        try {
            XdMsg.toast("onSetContentView - ini");

            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // A banner-sized ad view that is filled by the default, unconfigured request below.
            adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
            adView.refreshDrawableState();
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest();
            adView.loadAd(adRequest);
            // The ad view fills the frame, and this gravity puts its banner at the top-right
            // corner.
            adView.setGravity(Gravity.TOP | Gravity.RIGHT);

            // The render surface is built here by hand, with the engine and this activity as its
            // renderer callbacks, so it can share a FrameLayout with the ad.
            mRenderSurfaceView = new RenderSurfaceView(this);
            mRenderSurfaceView.setRenderer(mEngine, this);
            // The engine's default surface layout parameters are converted into FrameLayout
            // parameters.
            FrameLayout.LayoutParams surfaceViewlayoutParams = new FrameLayout.LayoutParams(
                    (ViewGroup.MarginLayoutParams) SimpleBaseGameActivity
                            .createSurfaceViewLayoutParams());
            FrameLayout frameLayout = new FrameLayout(this);
            // The surface is added first and the ad second, so the ad draws on top of the game.
            frameLayout.addView(mRenderSurfaceView, surfaceViewlayoutParams);
            frameLayout.addView(adView, frameLayoutParams);
            this.setContentView(frameLayout, frameLayoutParams);

            XdMsg.toast("onSetContentView - fim");

        } catch (Exception e) {
            super.onSetContentView();
        }
    }

    /**
     * The camera center moves against the drag; for example, a 10 px drag to the right gives
     * pDistanceX = 10, an offset of -10, and the map follows the finger.
     */
    public void onScroll(final ScrollDetector pScrollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
        XdMsg.toast("onScroll :" + -pDistanceX + "|" + -pDistanceY);
        XdMain.boundCamera.offsetCenter(-pDistanceX, -pDistanceY);
    }

    /**
     * Only reports the end of the scroll; the camera is not moved here.
     */
    public void onScrollFinished(final ScrollDetector pScrollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
        XdMsg.toast("onScrollFinished :" + -pPointerID + "|" + -pDistanceX + "|" + -pDistanceY);
    }

    /**
     * Only reports the start of the scroll.
     */
    public void onScrollStarted(final ScrollDetector pScrollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
        XdMsg.toast("onScrollStarted :" + -pPointerID + "|" + -pDistanceX + "|" + -pDistanceY);
    }

    /**
     * Every scene touch goes to the scroll detector, and true marks it as handled.
     */
    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        XdMsg.toast("onSceneTouchEvent");
        this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
        return true;
    }

    /**
     * Stops any repeating M230 vibration, then opens XdMenu on every destroy of this activity,
     * from Back or otherwise.
     */
    @Override
    protected void onDestroy() {
        cancelaVibracao();
        startActivity(new Intent(this, XdMenu.class));
        finish();
        super.onDestroy();
    }

    /**
     * Each object of each group marked colisao turns into an invisible rectangle with that
     * object's bounds; this reads the mTMXTiledMap field.
     */
    private void createUnwalkableObjects(TMXTiledMap pTMXTiledMap) {
        XdMsg.toast("52 - createUnwalkableObjects - ini");
        // Load the objects from the tmx-file, and create invisible rectangles for them.
        for (TMXObjectGroup pTMXObjectGroup : this.mTMXTiledMap.getTMXObjectGroups()) {
            // Both the property name and the value "true" must match; other groups are skipped.
            if (pTMXObjectGroup.getTMXObjectGroupProperties().containsTMXProperty("colisao", "true")) {
                for (final TMXObject pTMXObject : pTMXObjectGroup.getTMXObjects()) {
                    final Rectangle rect = new Rectangle(pTMXObject.getX(), pTMXObject.getY(), pTMXObject.getWidth(), pTMXObject.getHeight(), this.getVertexBufferObjectManager());
                    // Hidden from view, but still attached to the scene.
                    rect.setVisible(false);
                    this.scene.attachChild(rect);
                }
            }
        }
        XdMsg.toast("53 - createUnwalkableObjects - fim");
    }

    /**
     * Stops any running burst, then moves the highlight to the next slot: x 150 becomes 190
     * (Hydra, width 48), 190 becomes 240 (Hellfire, width 60), and any other x returns to 150
     * (M230, width 36).
     */
    private void atualizaArmaSelecionada() {
        //força o parada do tiro
        bolAtirando = false;

        //para o som do tiro
        XdMain.this.soundGun.stop();
        // Ends the repeating vibration that an M230 burst may have left running.
        cancelaVibracao();

        XdMain.this.spriteHelicopter.animate(new long[]{50, 50}, 0, 1, true);
        // The exact float comparisons work because x is only ever set to these literal values.
        if (rectangleArmaSelecionada.getX() == 150) {
            rectangleArmaSelecionada.setPosition(190, 2);
            rectangleArmaSelecionada.setWidth(48);
            tiroSelecionado = TiroSelecionado.tiro_Hydra;
        } else if (rectangleArmaSelecionada.getX() == 190) {
            rectangleArmaSelecionada.setPosition(240, 2);
            rectangleArmaSelecionada.setWidth(60);
            tiroSelecionado = TiroSelecionado.tiro_Hellfire;
        } else {
            rectangleArmaSelecionada.setPosition(150, 2);
            rectangleArmaSelecionada.setWidth(36);
            tiroSelecionado = TiroSelecionado.tiro_M230;
        }
    }

    /**
     * Cancela a vibração que a rajada da M230 repete
     */
    private void cancelaVibracao() {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).cancel();
    }
}
