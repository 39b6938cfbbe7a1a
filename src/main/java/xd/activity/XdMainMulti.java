/*
 * Runs a multiplayer helicopter screen on AndEngine: it loads a tiled map, places the local
 * helicopter and drives it with two on-screen analog sticks, one for acceleration and one for
 * turning, scaling and firing. A startup dialog makes the device either host, which starts a
 * socket server and then connects to it as a client, or join, which connects to an address the
 * player types. After connecting, the first touch on the scene announces the helicopter under an
 * int id built from the device's Wi-Fi address, and from then on each stick change sends position
 * or rotation and scale through pooled messages. The server rebroadcasts each announcement so
 * every client adds a remote sprite to a SparseArray keyed by that id, while move messages are
 * applied to the host's own copies. The shared flag XdConstantes.ADD_HELICOPTER holds back every
 * move message until the announcement has been sent.
 */
package xd.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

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
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSCounter;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.client.IServerMessageHandler;
import org.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.andengine.extension.multiplayer.protocol.client.connector.SocketConnectionServerConnector;
import org.andengine.extension.multiplayer.protocol.server.IClientMessageHandler;
import org.andengine.extension.multiplayer.protocol.server.SocketServer;
import org.andengine.extension.multiplayer.protocol.server.connector.ClientConnector;
import org.andengine.extension.multiplayer.protocol.server.connector.SocketConnectionClientConnector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;
import org.andengine.extension.multiplayer.protocol.util.MessagePool;
import org.andengine.extension.multiplayer.protocol.util.WifiUtils;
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
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

import xd.services.AddHelicopterClientMessage;
import xd.services.AddHelicopterServerMessage;
import xd.services.EstabilizaConexaoServerMessage;
import xd.services.FechaConexaoServerMessage;
import xd.services.FireHelicopterServerMessage;
import xd.services.MoverPosicaoHelicopterServerMessage;
import xd.services.MoverRotacaoHelicopterServerMessage;
import xd.util.XdConstantes;
import xd.util.XdLogText;
import xd.util.XdMsg;

/**
 * Acts both as the game activity and as the scroll listener, whose onScroll pans the bound camera.
 */
public class XdMainMulti extends SimpleBaseGameActivity implements ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {
    /**
     * The three weapons, cycled by atualizaArmaSelecionada as M230, then Hydra, then Hellfire,
     * then back to M230; a click on the rotation stick fires whichever one is current.
     */
    private enum TiroSelecionado {
	tiro_M230, tiro_Hydra, tiro_Hellfire
    };

    private XdLogText logText;
    /**
     * Static, so the one camera built in onCreateEngineOptions is the one onCreateScene later
     * gives the HUD, the map bounds and the chase target.
     */
    private static BoundCamera boundCamera;
    private Scene scene;
    private HUD hud;
    private TMXTiledMap mTMXTiledMap;
    private BitmapTextureAtlas bitmapTextureAtlasHelicopter;
    private TiledTextureRegion tiledTextureRegionHelicopter;
    private BitmapTextureAtlas bitmapTextureAtlasControle;
    private ITextureRegion textureRegionControleBase;
    private ITextureRegion textureRegionControleKnob;
    private BitmapTextureAtlas bitmapTextureAtlasTipoTiro;
    private ITextureRegion textureRegionTipoTiro;
    private BitmapTextureAtlas bitmapTextureAtlasFont;
    private Font font;
    private Sound soundMissel1;
    private Sound soundMissel2;
    private Sound soundGun;
    private Sound soundGunUp;
    private Music musicHelicopter;
    /**
     * The local player's helicopter; its user data holds the int id sent in every network message.
     */
    private AnimatedSprite spriteHelicopter;
    private Sprite spriteTipoTiro;
    private PhysicsHandler physicsHandlerHelicopter;
    private SurfaceScrollDetector mScrollDetector;
    private Rectangle rectangleArmaSelecionada;
    private AdView adView;
    /**
     * Starts on the M230, which matches the selection marker's starting x of 150.
     */
    private TiroSelecionado tiroSelecionado = TiroSelecionado.tiro_M230;
    /**
     * True only while an M230 burst runs; the M230 click uses it to toggle, and every other path
     * resets it to false while stopping the gun sound and the vibration.
     */
    private boolean bolAtirando = false;
    /**
     * Set only when this device hosts; onDestroy checks it for null to know whether there is a
     * server to close.
     */
    private SocketServer<SocketConnectionClientConnector> mServer;
    /**
     * Remote helicopters keyed by the int id carried in the messages; put on an id that is already
     * stored replaces the sprite.
     */
    private final SparseArray<AnimatedSprite> mHelicopter = new SparseArray<AnimatedSprite>();
    /**
     * Null until initClient connects; every send path checks it before sending.
     */
    private XdServerConector mServerConnector;
    /**
     * Host mode connects to this default, while join mode overwrites it with the text typed in the
     * IP dialog before connecting.
     */
    private String mServerIP = XdConstantes.LOCALHOST_IP;
    /**
     * Hands out reusable message instances by id, so the stick callbacks, which run every 0.1 s,
     * do not build a new message each time.
     */
    private final MessagePool<IMessage> mMessagePool = new MessagePool<IMessage>();

    /**
     * Runs before any Android lifecycle callback, so the message helper and the pool are ready
     * before scene or network code asks for them.
     */
    public XdMainMulti() {
	// Instancia do Utilitário de menssagens.
	XdMsg.setActivity(this);
	this.initMessagePool();
    }

    /**
     * Maps each message id to the class the pool hands back from obtainMessage: the client messages
     * that this player sends, cast to the announce (1), position (2) and rotation (3) messages.
     */
    private void initMessagePool() {
	this.mMessagePool.registerMessage(XdConstantes.MSG_ADD_HELICOPTER, AddHelicopterClientMessage.class);
	this.mMessagePool.registerMessage(XdConstantes.MSG_MOVE_ROTACAO_HELICOPTER, MoverRotacaoHelicopterServerMessage.class);
	this.mMessagePool.registerMessage(XdConstantes.MSG_MOVE_POSICAO_HELICOPTER, MoverPosicaoHelicopterServerMessage.class);
	this.mMessagePool.registerMessage(XdConstantes.MSG_FIRE_HELICOPTER, FireHelicopterServerMessage.class);
    }

    /**
     * Back finishes the activity at once; network shutdown and vibration cancel happen in
     * onDestroy.
     */
    @Override
    public boolean onKeyUp(final int pKeyCode, final KeyEvent pEvent) {
	switch (pKeyCode) {
	case KeyEvent.KEYCODE_BACK:
	    this.finish();
	    return true;
	}
	return super.onKeyUp(pKeyCode, pEvent);
    }

    /**
     * Stores the display size and its centre in the shared XdConstantes fields, which the HUD
     * layout, the stick placement and the start spot of every helicopter read later. The camera
     * spans exactly one screen, and the ratio policy keeps that aspect ratio.
     */
    @Override
    public EngineOptions onCreateEngineOptions() {
	// Verificando resolução
	final Display display = getWindowManager().getDefaultDisplay();
	XdConstantes.intTelaHeight = display.getHeight();
	XdConstantes.intTelaWidth = display.getWidth();
	// Integer division drops the half pixel, so an 800 by 480 display gives a centre of 400, 240
	// and a width of 801 still gives 400.
	XdConstantes.intCenterX = (XdConstantes.intTelaWidth / 2);
	XdConstantes.intCenterY = (XdConstantes.intTelaHeight / 2);

	// Bounds are enabled here with the screen-sized defaults; onCreateScene replaces them with the
	// map size.
	boundCamera = new BoundCamera(0, 0, XdConstantes.intTelaWidth, XdConstantes.intTelaHeight);
	// Camera
	boundCamera.setBoundsEnabled(true);
	final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(XdConstantes.intTelaWidth, XdConstantes.intTelaHeight), boundCamera);

	engineOptions.getAudioOptions().setNeedsMusic(true);
	engineOptions.getAudioOptions().setNeedsSound(true);
	// Multi-touch lets both sticks be held at once; the checks below show a toast when the device
	// lacks it or cannot tell fingers apart.
	engineOptions.getTouchOptions().setNeedsMultiTouch(true);

	final Engine engine = new Engine(engineOptions);

	try {
	    if (MultiTouch.isSupported(this)) {
		engine.setTouchController(new MultiTouchController());
		if (!MultiTouch.isSupportedDistinct(this)) {
		    Toast.makeText(this, "Não suporta MultiTouch\ncom distinção entre dedos!", Toast.LENGTH_SHORT).show();
		}
	    } else {
		Toast.makeText(this, "Hardware não suporta MultiTouch!", Toast.LENGTH_SHORT).show();
	    }
	} catch (final Exception e) {
	    Toast.makeText(this, "Versão do Android ou hardware\nnão suporta MultiTouch!", Toast.LENGTH_SHORT).show();
	}

	// The first dialog asks the player to host a game or to join one.
	showDialog(XdConstantes.DIALOG_ESCOLHER_SERVIDOR_OU_CLIENTE);

	return engineOptions;
    }

    /**
     * Builds every texture region, the font and the sounds before onCreateScene runs; the atlases
     * are loaded at the end, after all regions on them are defined.
     */
    @Override
    public void onCreateResources() {
	mEngine.registerUpdateHandler(new FPSLogger());
	// Gráficos
	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	bitmapTextureAtlasHelicopter = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	// The image is cut into a 2 by 2 grid, giving frames 0 to 3: the code animates frames 0 and 1
	// while idle and frames 2 and 3 while firing.
	tiledTextureRegionHelicopter = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bitmapTextureAtlasHelicopter, this, "helicoptero.png", 0, 0, 2, 2);

	bitmapTextureAtlasControle = new BitmapTextureAtlas(getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	textureRegionControleBase = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlasControle, this, "control_base.png", 0, 0);
	// The knob is placed at x 128, beside the base at x 0 in the same atlas.
	textureRegionControleKnob = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlasControle, this, "control_knob.png", 128, 0);

	bitmapTextureAtlasTipoTiro = new BitmapTextureAtlas(getTextureManager(), 256, 16, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	textureRegionTipoTiro = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlasTipoTiro, this, "tiro_selecionado.png", 0, 0);

	// Fontes
	bitmapTextureAtlasFont = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	// Bold, antialiased, size 12 and green; the HUD log lines use it.
	font = new Font(getFontManager(), bitmapTextureAtlasFont, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 12, true, Color.GREEN);

	// Efeitos de som

	MusicFactory.setAssetBasePath("mfx/");
	SoundFactory.setAssetBasePath("mfx/");
	// A failure is only shown in a toast, so every field from the failing asset onward stays null.
	try {
	    musicHelicopter = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "helicoptero.mp3");
	    soundGun = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "gun.mp3");
	    soundGunUp = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "gun_up.mp3");
	    soundMissel1 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "missel1.mp3");
	    soundMissel2 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "missel2.mp3");
	} catch (Exception e) {
	    Toast.makeText(this, "Erro carregar som: " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

	// Carrega as imagens
	bitmapTextureAtlasHelicopter.load();
	// Each atlas is loaded only after every region on it has been created.
	bitmapTextureAtlasControle.load();
	bitmapTextureAtlasTipoTiro.load();

	// Carrega as fontes
	bitmapTextureAtlasFont.load();
	font.load();

    }

    /**
     * Builds the HUD, the map, the local helicopter, both sticks and the touch hook, then sets the
     * scene on the engine. Any exception on the way is toasted and null is returned instead of a
     * scene. A failed map load is only logged and leaves mTMXTiledMap null, so the layer loop
     * below then throws into that same outer catch.
     */
    @Override
    public Scene onCreateScene() {
	try {

	    // Elementos da tela

	    // HUD
	    hud = new HUD();

	    final Text logTextLabel3 = new Text(0, XdConstantes.intTelaHeight - 45, this.font, "", 150, new Text.TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
	    final Text logTextLabel2 = new Text(0, XdConstantes.intTelaHeight - 30, this.font, "", 150, new Text.TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
	    final Text logTextLabel1 = new Text(0, XdConstantes.intTelaHeight - 15, this.font, "", 150, new Text.TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());

	    logTextLabel3.setAlpha(0.4f);
	    logTextLabel2.setAlpha(0.4f);
	    logTextLabel1.setAlpha(0.4f);
	    // A translucent black band 45 px tall behind the three lines; it is attached to the HUD
	    // first, so children attached to the HUD later draw over it.
	    final Rectangle recText = new Rectangle(0, XdConstantes.intTelaHeight - 45, XdConstantes.intTelaWidth, 45, this.getVertexBufferObjectManager());
	    recText.setColor(0, 0, 0);
	    recText.setAlpha(0.4f);
	    hud.attachChild(recText);
	    logText = new XdLogText(logTextLabel1, logTextLabel2, logTextLabel3, hud, true);
	    logText.setLogText("Log iniciando...");
	    logText.setLogText("Log iniciado.");
	    // Inicia tiro selecionado
	    rectangleArmaSelecionada = new Rectangle(150, 2, 40, 12, getVertexBufferObjectManager());
	    rectangleArmaSelecionada.setColor(1f, 0f, 0f);
	    rectangleArmaSelecionada.setAlpha(0.4f);
	    hud.attachChild(rectangleArmaSelecionada);
	    spriteTipoTiro = new Sprite(150, 2, textureRegionTipoTiro, getVertexBufferObjectManager());
	    hud.attachChild(spriteTipoTiro);

	    // Passa o HUD para a camera
	    boundCamera.setHUD(hud);

	    try {
		// The null last argument means no listener is called for tile properties while the map
		// loads.
		final TMXLoader tmxLoader = new TMXLoader(this.getAssets(), this.mEngine.getTextureManager(), TextureOptions.BILINEAR_PREMULTIPLYALPHA, getVertexBufferObjectManager(), null);
		this.mTMXTiledMap = tmxLoader.loadFromAsset("tmx/fase03.tmx");
	    } catch (final TMXLoadException tmxle) {
		Debug.e(tmxle);
	    } catch (Exception e) {
		Debug.e(e);
	    }

	    mEngine.registerUpdateHandler(new FPSLogger());

	    scene = new Scene();

	    // Needed so that mEngine.vibrate works for the firing feedback below.
	    mEngine.enableVibrator(this);

	    // Recuperando as CamadasTMX
	    for (int i = 0; i < this.mTMXTiledMap.getTMXLayers().size(); i++) {
		// Layers are attached in map order, so later layers draw over earlier ones.
		final TMXLayer mapLayer = this.mTMXTiledMap.getTMXLayers().get(i);
		this.scene.attachChild(mapLayer);
	    }

	    // Objetos invisíveis para colisão
	    this.createUnwalkableObjects(this.mTMXTiledMap);

	    // Map Boundaries
	    final TMXLayer layer = this.mTMXTiledMap.getTMXLayers().get(0);
	    // Confines the camera, including its chase of the helicopter, to the first layer's size in
	    // pixels.
	    boundCamera.setBounds(0, 0, layer.getWidth(), layer.getHeight());
	    boundCamera.setBoundsEnabled(true);

	    // Four red lines, 2 px wide, outline the same rectangle as the camera bounds.
	    final Line lineBottom = new Line(0, layer.getHeight(), layer.getWidth(), layer.getHeight(), 2, getVertexBufferObjectManager());
	    lineBottom.setColor(1, 0f, 0f);
	    final Line lineTop = new Line(0, 0, layer.getWidth(), 0, 2, getVertexBufferObjectManager());
	    lineTop.setColor(1, 0f, 0f);
	    final Line lineLeft = new Line(0, 0, 0, layer.getHeight(), 2, getVertexBufferObjectManager());
	    lineLeft.setColor(1, 0f, 0f);
	    final Line lineRight = new Line(layer.getWidth(), 0, layer.getWidth(), layer.getHeight(), 2, getVertexBufferObjectManager());
	    lineRight.setColor(1, 0f, 0f);

	    scene.attachChild(lineBottom);
	    scene.attachChild(lineTop);
	    scene.attachChild(lineLeft);
	    scene.attachChild(lineRight);

	    scene.setOnAreaTouchTraversalFrontToBack();

	    // The detector reports drags to this activity's onScroll callbacks.
	    mScrollDetector = new SurfaceScrollDetector(this);
	    mScrollDetector.setEnabled(true);

	    // With looping on, play() keeps the rotor music and the gun sound going until stop() is
	    // called.
	    musicHelicopter.setLooping(true);
	    soundGun.setLooping(true);

	    final FPSCounter fpsCounter = new FPSCounter();
	    this.mEngine.registerUpdateHandler(fpsCounter);

	    // Elementos na cena
	    logText.setLogText("Criando sprite helicopter...");
	    // Starts 40 px left of and 50 px above the screen centre, the same spot addHelicopter uses
	    // for remote sprites; it is turned 180 degrees and plays rotor frames 0 and 1 at 50 ms
	    // each.
	    spriteHelicopter = new AnimatedSprite(XdConstantes.intCenterX - 40, XdConstantes.intCenterY - 50, tiledTextureRegionHelicopter, getVertexBufferObjectManager());
	    spriteHelicopter.setRotation(180);
	    spriteHelicopter.animate(new long[] { 50, 50 }, 0, 1, true);
	    // Os quatro bytes do IP do wifi identificam o helicoptero
	    spriteHelicopter.setUserData(ByteBuffer.wrap(InetAddress.getByName(WifiUtils.getWifiIPv4Address(this)).getAddress()).getInt());
	    logText.setLogText("Setando UserData:" + spriteHelicopter.getUserData());
	    // The camera follows the helicopter, within the map bounds set above.
	    boundCamera.setChaseEntity(spriteHelicopter);

	    // Manipulador de velocidade
	    physicsHandlerHelicopter = new PhysicsHandler(spriteHelicopter);
	    // The handler turns the acceleration set by the direction stick into velocity and position
	    // on every update.
	    spriteHelicopter.registerUpdateHandler(physicsHandlerHelicopter);
	    scene.attachChild(spriteHelicopter);

	    // Left stick, 20 px from the left and bottom edges. Knob values arrive every 0.1 s, and a
	    // touch released within 100 ms counts as a click.
	    final AnalogOnScreenControl analogOnScreenControlDirecao = new AnalogOnScreenControl(20, XdConstantes.intTelaHeight - textureRegionControleBase.getHeight() - 20, boundCamera, textureRegionControleBase, textureRegionControleKnob, 0.1f, 100, this.getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
		@Override
		public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
		    // Knob values run from -1 to 1, so acceleration reaches 20 px per second squared on
		    // each axis. At rest the acceleration drops to 0, but the current velocity is kept.
		    physicsHandlerHelicopter.setAcceleration(pValueX * 20, pValueY * 20);
		    // Passar as configurações para os demais jogadores
		    if (mServerConnector != null && XdConstantes.ADD_HELICOPTER) {
			try {
			    // The cast holds because initMessagePool maps this id to this class. The message
			    // goes back to the pool right after sending, so the next callback reuses it.
			    final MoverPosicaoHelicopterServerMessage moverPosicaoMessage = (MoverPosicaoHelicopterServerMessage) XdMainMulti.this.mMessagePool.obtainMessage(XdConstantes.MSG_MOVE_POSICAO_HELICOPTER);
			    moverPosicaoMessage.set((Integer) spriteHelicopter.getUserData(), spriteHelicopter.getX(), spriteHelicopter.getY());
			    mServerConnector.sendClientMessage(moverPosicaoMessage);
			    XdMainMulti.this.mMessagePool.recycleMessage(moverPosicaoMessage);
			} catch (final IOException e) {
			    // A failed send is only toasted; the next knob change sends again.
			    XdMsg.toast(e.getMessage());
			}
		    }
		}

		@Override
		public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {
		    // A click on the left stick only cycles the weapon.
		    atualizaArmaSelecionada();
		}
	    });
	    analogOnScreenControlDirecao.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    analogOnScreenControlDirecao.getControlBase().setAlpha(0.3f);
	    analogOnScreenControlDirecao.getControlKnob().setAlpha(0.5f);
	    analogOnScreenControlDirecao.getControlBase().setScaleCenter(0, 256);
	    analogOnScreenControlDirecao.refreshControlKnobPosition();
	    scene.setChildScene(analogOnScreenControlDirecao);

	    final AnalogOnScreenControl analogOnScreenControlRotacao = new AnalogOnScreenControl(XdConstantes.intTelaWidth - textureRegionControleBase.getWidth() - 20, XdConstantes.intTelaHeight - textureRegionControleBase.getHeight() - 20, boundCamera, textureRegionControleBase, textureRegionControleKnob, 0.1f, 100, this.getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
		@Override
		public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
		    // A dead zone of 0.2 ignores small drift. Outside it, the heading turns 3 degrees per
		    // unit of X on each callback; for example, X of 0.5 turns 1.5 degrees every 0.1 s.
		    if (pValueX < -0.2f || pValueX > 0.2f) {
			spriteHelicopter.setRotation(spriteHelicopter.getRotation() + pValueX * 3);
		    }
		    // && binds tighter than ||, so the sprite grows while Y is below -0.2 and its scaled
		    // height is under 210, and shrinks while Y is above 0.2 and its height is over 30. A Y
		    // of -0.6 adds 0.01 to each scale per callback.
		    if (spriteHelicopter.getHeightScaled() < 210 && pValueY < -0.2f || (spriteHelicopter.getHeightScaled() > 30 && pValueY > 0.2f)) {
			spriteHelicopter.setScale(spriteHelicopter.getScaleX() - pValueY / 60, spriteHelicopter.getScaleY() - pValueY / 60);
			// Volume rises by 0.01 per step as the sprite grows and falls by 0.01 as it shrinks.
			if (pValueY < 0) {
			    musicHelicopter.setVolume(musicHelicopter.getLeftVolume() + 0.01f, musicHelicopter.getRightVolume() + 0.01f);
			} else {
			    musicHelicopter.setVolume(musicHelicopter.getLeftVolume() - 0.01f, musicHelicopter.getRightVolume() - 0.01f);
			}
		    }
		    // Passar as configurações para os demais jogadores
		    if (mServerConnector != null && XdConstantes.ADD_HELICOPTER) {
			try {
			    final MoverRotacaoHelicopterServerMessage moverRotacaoMessage = (MoverRotacaoHelicopterServerMessage) XdMainMulti.this.mMessagePool.obtainMessage(XdConstantes.MSG_MOVE_ROTACAO_HELICOPTER);
			    moverRotacaoMessage.set((Integer) spriteHelicopter.getUserData(), spriteHelicopter.getX(), spriteHelicopter.getY(), spriteHelicopter.getRotation(), spriteHelicopter.getScaleX(), spriteHelicopter.getScaleY());
			    mServerConnector.sendClientMessage(moverRotacaoMessage);
			    XdMainMulti.this.mMessagePool.recycleMessage(moverRotacaoMessage);
			} catch (final IOException e) {
			    XdMsg.toast(e.getMessage());
			}
		    }
		}

		@Override
		public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {
		    // The first weapon toggles continuous fire on each click, its sound and vibration
		    // repeating until it stops, while the other two fire once and return at once to the
		    // idle animation.
		    switch (tiroSelecionado) {
		    case tiro_M230:
			if (!bolAtirando) {
			    bolAtirando = true;
			    // Frames 2 and 3 at 20 ms each show the firing image for as long as the burst
			    // lasts.
			    spriteHelicopter.animate(new long[] { 20, 20 }, 2, 3, true);
			    soundGun.play();
			    // Repeat index 1 keeps the pattern repeating until cancelaVibracao stops it.
			    mEngine.vibrate(new long[] { 200, 100 }, 1);
			    // One 2 by 2 cyan round per burst start, placed 70 px right of and below the
			    // sprite's position.
			    final Rectangle rectangleTiro = new Rectangle(spriteHelicopter.getX() + 70, spriteHelicopter.getY() + 70, 2, 2, getVertexBufferObjectManager());
			    rectangleTiro.setColor(0, 1f, 1f);
			    final PhysicsHandler physicsHandlerTiro = new PhysicsHandler(rectangleTiro);
			    rectangleTiro.registerUpdateHandler(physicsHandlerTiro);
			    scene.attachChild(rectangleTiro);
			    // The sprite rotation is in degrees; Math.cos and Math.sin take radians.
			    physicsHandlerTiro.setVelocityX((float) (-200 * Math.cos(Math.toRadians(spriteHelicopter.getRotation()))));
			    physicsHandlerTiro.setVelocityY((float) (-200 * Math.sin(Math.toRadians(spriteHelicopter.getRotation()))));
			} else {
			    // A second click ends the burst: the loop and the vibration stop, the wind-down
			    // sound plays and the rotor frames return.
			    bolAtirando = false;
			    soundGun.stop();
			    cancelaVibracao();
			    soundGunUp.play();
			    spriteHelicopter.animate(new long[] { 50, 50 }, 0, 1, true);
			}
			break;
		    case tiro_Hydra:
			// Firing a missile first ends any M230 burst that is still running.
			bolAtirando = false;
			soundGun.stop();
			cancelaVibracao();
			spriteHelicopter.animate(new long[] { 10, 10 }, 2, 3, true);
			soundMissel2.play();
			// Repeat index -1 plays the vibration pattern once.
			mEngine.vibrate(new long[] { 20, 100 }, -1);
			spriteHelicopter.animate(new long[] { 50, 50 }, 0, 1, true);
			break;
		    case tiro_Hellfire:
			bolAtirando = false;
			soundGun.stop();
			cancelaVibracao();
			spriteHelicopter.animate(new long[] { 10, 10 }, 2, 3, true);
			soundMissel1.play();
			mEngine.vibrate(new long[] { 20, 100 }, -1);
			spriteHelicopter.animate(new long[] { 50, 50 }, 0, 1, true);
			break;
		    }
		}
	    });
	    analogOnScreenControlRotacao.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    analogOnScreenControlRotacao.getControlBase().setAlpha(0.3f);
	    analogOnScreenControlRotacao.getControlKnob().setAlpha(0.5f);
	    analogOnScreenControlRotacao.getControlBase().setScaleCenter(0, 128);
	    analogOnScreenControlRotacao.refreshControlKnobPosition();
	    // The rotation stick is a child scene of the direction stick, which is the child of the
	    // game scene, so both sticks draw over the map and get touches before it.
	    analogOnScreenControlDirecao.setChildScene(analogOnScreenControlRotacao);

	    mEngine.setScene(scene);

	    // Announces this helicopter on the first touch-down after connecting. The flag is set
	    // before the send, so later touches skip the announcement, and it is reset when the send
	    // fails, so a later touch retries.
	    scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
		@Override
		public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		    if (pSceneTouchEvent.isActionDown()) {
			if (mServerConnector != null && !XdConstantes.ADD_HELICOPTER) {
			    try {
				logText.setLogText("Adicionando helicopeter: " + spriteHelicopter.getUserData());
				XdConstantes.ADD_HELICOPTER = true;
				final AddHelicopterClientMessage addHelicopterClientMessage = (AddHelicopterClientMessage) XdMainMulti.this.mMessagePool.obtainMessage(XdConstantes.MSG_ADD_HELICOPTER);
				// The announced position is the fixed start spot, not where the sprite currently
				// is.
				addHelicopterClientMessage.set((Integer) spriteHelicopter.getUserData(), XdConstantes.intCenterX - 40, XdConstantes.intCenterY - 50);
				mServerConnector.sendClientMessage(addHelicopterClientMessage);
				XdMainMulti.this.mMessagePool.recycleMessage(addHelicopterClientMessage);
			    } catch (final IOException e) {
				XdMsg.toast(e.getMessage());
				XdConstantes.ADD_HELICOPTER = false;
			    }
			}
		    }
		    // Every touch on the scene is consumed.
		    return true;
		}
	    });

	    // Binding keeps delivering move events to the touch area that got the touch-down, even
	    // after the finger leaves it, as a held stick needs.
	    scene.setTouchAreaBindingOnActionDownEnabled(true);
	    scene.setTouchAreaBindingOnActionMoveEnabled(true);

	    return scene;
	} catch (Exception e) {
	    XdMsg.toast("onLoadScene - ERRO:" + e.getMessage());
	    return null;
	}

    }

    /**
     * Replaces the default content view with a FrameLayout that holds the render surface with an
     * ad banner over it at the top right. If building any of it throws, the inherited default
     * content view is used instead.
     */
    @Override
    protected void onSetContentView() {
	try{
	// Inicializa o Layout com o BANNER
	final FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
	// cria o bannerview
	adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
	adView.refreshDrawableState();
	adView.setVisibility(View.VISIBLE);
	// executa a requisição da nova publicidade
	final AdRequest adRequest = new AdRequest();
	adView.loadAd(adRequest);

	adView.setGravity(Gravity.RIGHT | Gravity.TOP);

	this.mRenderSurfaceView = new RenderSurfaceView(this);
	mRenderSurfaceView.setRenderer(mEngine, this);
	final FrameLayout.LayoutParams surfaceViewlayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.createSurfaceViewLayoutParams());

	final FrameLayout frameLayout = new FrameLayout(this);
	frameLayout.addView(this.mRenderSurfaceView, surfaceViewlayoutParams);
	// The banner is added after the surface, so it draws over the game.
	frameLayout.addView(adView, frameLayoutParams);
	this.setContentView(frameLayout, frameLayoutParams);
	XdMsg.toast("onSetContentView - fim");
	} catch (Exception e) {
	    super.onSetContentView();
	}

    }

    /**
     * Dragging moves the camera centre opposite to the finger, so the map follows the finger,
     * still within the camera's bounds.
     */
    @Override
    public void onScroll(final ScrollDetector pScrollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
	boundCamera.offsetCenter(-pDistanceX, -pDistanceY);
    }

    @Override
    public void onScrollFinished(final ScrollDetector pScrollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
    }

    @Override
    public void onScrollStarted(final ScrollDetector pScrollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
    }

    /**
     * Forwards every scene touch to the scroll detector and consumes it.
     */
    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
	mScrollDetector.onTouchEvent(pSceneTouchEvent);

	return true;
    }

    /**
     * For each object group whose properties hold colisao set to true, adds an invisible rectangle
     * to the scene at each object's position and size. It reads the map from the mTMXTiledMap
     * field and attaches to this.scene, so it must run after both are set, as onCreateScene does.
     */
    private void createUnwalkableObjects(final TMXTiledMap pTMXTiledMap) {
	for (final TMXObjectGroup tmxObjectGroup : this.mTMXTiledMap.getTMXObjectGroups()) {
	    if (tmxObjectGroup.getTMXObjectGroupProperties().containsTMXProperty("colisao", "true")) {
		for (final TMXObject tmxObject : tmxObjectGroup.getTMXObjects()) {
		    final Rectangle rect = new Rectangle(tmxObject.getX(), tmxObject.getY(), tmxObject.getWidth(), tmxObject.getHeight(), this.getVertexBufferObjectManager());
		    rect.setVisible(false);
		    this.scene.attachChild(rect);
		}
	    }
	}
    }

    /**
     * Método para atualizar tiro selecionado.
     */
    private void atualizaArmaSelecionada() {
	// Stops any M230 burst and restores the rotor frames before switching, so a burst never
	// carries over to a missile.
	bolAtirando = false;
	soundGun.stop();
	cancelaVibracao();
	spriteHelicopter.animate(new long[] { 50, 50 }, 0, 1, true);
	// The marker's x holds the selection: 150 moves to 190 (Hydra, width 48), 190 moves to 240
	// (Hellfire, width 60), and any other x moves to 150 (M230, width 36). Exact float comparison
	// works because x is only ever set to these whole numbers.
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
     * Cancela a vibração que a rajada da M230 repete.
     */
    private void cancelaVibracao() {
	((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).cancel();
    }

    /**
     * Builds a dialog for each id that showDialog asks for. The choice dialog cannot be cancelled,
     * so the player must pick whether to host or to join.
     */
    @Override
    protected Dialog onCreateDialog(final int pID) {
	switch (pID) {
	case XdConstantes.DIALOG_ESCOLHER_SERVIDOR_OU_CLIENTE:
	    return new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info).setTitle("Multiplayer").setCancelable(false).setMessage("Criar um jogo ou entrar em um jogo?").setPositiveButton("Servidor", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(final DialogInterface pDialog, final int pWhich) {
		    showDialog(XdConstantes.DIALOG_MOSTRAR_IP);
		    // In host mode the server starts on this device, and the client then connects to
		    // mServerIP, still at its default because no address was typed.
		    initServerAndClient();
		}
	    }).setNegativeButton("Cliente", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(final DialogInterface pDialog, final int pWhich) {
		    showDialog(XdConstantes.DIALOG_INFORMAR_IP);
		}
	    }).create();
	// Breaks to the code after the switch, which builds the prompt for the address.
	case XdConstantes.DIALOG_INFORMAR_IP:
	    break;
	case XdConstantes.DIALOG_MOSTRAR_IP:
	    try {
		// Shows this device's Wi-Fi address for the other players to type; OK only closes the
		// dialog.
		return new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info).setTitle("IP do servidor").setCancelable(false).setMessage("IP do servidor é: " + WifiUtils.getWifiIPv4Address(this) + "\n*Informe o IP aos jogadores!").setPositiveButton(android.R.string.ok, null).create();
	    } catch (final UnknownHostException e) {
		break;
	    }
	// The dialog that shows the IP falls through to here when the address lookup throws.
	default:
	    return super.onCreateDialog(pID);
	}

	// Reached only through a break out of the switch, from the entry case or from a failed address
	// lookup for the display dialog.
	final EditText ipEditText = new EditText(this);
	return new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info).setTitle("IP do servidor").setCancelable(false).setView(ipEditText).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
	    @Override
	    public void onClick(final DialogInterface pDialog, final int pWhich) {
		// The typed text is used as is; initClient only logs a failed connection.
		mServerIP = ipEditText.getText().toString();
		initClient();
	    }
	}).create();
    }

    /**
     * Broadcasts the close message before terminating the server, so joined clients receive it and
     * finish. It then closes this device's own connection, stops any vibration and opens the menu
     * activity.
     */
    @Override
    protected void onDestroy() {
	if (mServer != null) {
	    try {
		mServer.sendBroadcastServerMessage(new FechaConexaoServerMessage());
	    } catch (final IOException e) {
		Debug.e(e);
	    }
	    mServer.terminate();
	}
	if (mServerConnector != null) {
	    mServerConnector.terminate();
	}
	cancelaVibracao();
	startActivity(new Intent(this, XdMenu.class));
	finish();
	super.onDestroy();
    }

    /**
     * Called by the client's handler for the server's add broadcast. It builds a remote sprite at
     * the fixed start spot, stores it under the id and starts the looping rotor music.
     */
    public void addHelicopter(final int pID, final float pX, final float pY) {
	final AnimatedSprite helicopter = new AnimatedSprite(XdConstantes.intCenterX - 40, XdConstantes.intCenterY - 50, tiledTextureRegionHelicopter, getVertexBufferObjectManager());
	helicopter.setRotation(180);
	helicopter.animate(new long[] { 50, 50 }, 0, 1, true);
	this.mHelicopter.put(pID, helicopter);
	scene.attachChild(helicopter);
	musicHelicopter.play();
    }

    /**
     * Moves the helicopter that the id names to the position sent.
     */
    public void moverDirecaoHelicopter(final int pID, final float pX, final float pY) {
	// Expects that addHelicopter has already stored a sprite for this id on this device.
	final Sprite helicopter = this.mHelicopter.get(pID);
	helicopter.setPosition(pX, pY);
    }

    /**
     * Applies the rotation in degrees and the scale sent by the other player's rotation stick;
     * like the position update, it needs this id to have been added first.
     */
    public void moverRotacaoHelicopter(final int pID, final float pRotation, final float pScaleX, final float pScaleY) {
	final Sprite helicopter = this.mHelicopter.get(pID);
	helicopter.setRotation(pRotation);
	helicopter.setScale(pScaleX, pScaleY);
    }

    /**
     * Sleeps 500 ms between starting the server and connecting, so the server has time to start
     * listening; this blocks the calling thread, here the dialog's click handler.
     */
    private void initServerAndClient() {
	this.initServer();
	try {
	    Thread.sleep(500);
	} catch (final Throwable t) {
	    Debug.e(t);
	}
	this.initClient();
    }

    /**
     * For each connection, the server builds a client connector that handles three client
     * messages. An add request is rebroadcast to every client as a server add message, and
     * position and rotation moves are applied to this device's copies in mHelicopter.
     */
    private void initServer() {
	logText.setLogText("Iniciando servidor...");
	this.mServer = new SocketServer<SocketConnectionClientConnector>(XdConstantes.SERVER_PORT, new ClientConnectorListener(), new ServerStateListener()) {
	    @Override
	    protected SocketConnectionClientConnector newClientConnector(final SocketConnection pSocketConnection) throws IOException {
		final SocketConnectionClientConnector clientConnector = new SocketConnectionClientConnector(pSocketConnection);
		clientConnector.registerClientMessage(XdConstantes.MSG_ADD_HELICOPTER, AddHelicopterClientMessage.class, new IClientMessageHandler<SocketConnection>() {
		    @Override
		    public void onHandleMessage(final ClientConnector<SocketConnection> pClientConnector, final IClientMessage pClientMessage) throws IOException {
			final AddHelicopterClientMessage addHelicopterClientMessage = (AddHelicopterClientMessage) pClientMessage;
			mServer.sendBroadcastServerMessage(new AddHelicopterServerMessage(addHelicopterClientMessage.mID, addHelicopterClientMessage.mX, addHelicopterClientMessage.mY));
		    }
		});
		clientConnector.registerClientMessage(XdConstantes.MSG_MOVE_POSICAO_HELICOPTER, MoverPosicaoHelicopterServerMessage.class, new IClientMessageHandler<SocketConnection>() {
		    @Override
		    public void onHandleMessage(final ClientConnector<SocketConnection> pClientConnector, final IClientMessage pClientMessage) throws IOException {
			final MoverPosicaoHelicopterServerMessage moverPosicaoMessage = (MoverPosicaoHelicopterServerMessage) pClientMessage;
			moverDirecaoHelicopter(moverPosicaoMessage.mID, moverPosicaoMessage.mX, moverPosicaoMessage.mY);
		    }
		});
		clientConnector.registerClientMessage(XdConstantes.MSG_MOVE_ROTACAO_HELICOPTER, MoverRotacaoHelicopterServerMessage.class, new IClientMessageHandler<SocketConnection>() {
		    @Override
		    public void onHandleMessage(final ClientConnector<SocketConnection> pClientConnector, final IClientMessage pClientMessage) throws IOException {
			final MoverRotacaoHelicopterServerMessage moverRotacaoMessage = (MoverRotacaoHelicopterServerMessage) pClientMessage;
			moverRotacaoHelicopter(moverRotacaoMessage.mID, moverRotacaoMessage.mRotation, moverRotacaoMessage.mScaleX, moverRotacaoMessage.mScaleY);
		    }
		});
		return clientConnector;
	    }
	};
	// start() runs the server on its own thread, and ServerStateListener logs its start, its end
	// and its errors.
	this.mServer.start();
	logText.setLogText("Servidor iniciado: " + mServerIP + ":" + XdConstantes.SERVER_PORT);
    }

    /**
     * The socket opens in the XdServerConector constructor, so a refused or unreachable address
     * throws here and is only logged, leaving mServerConnector as it was.
     */
    private void initClient() {
	try {
	    this.mServerConnector = new XdServerConector(this.mServerIP, new ServerConnectorListener());
	    // Starting the connection begins reading server messages into the handlers registered in
	    // XdServerConector.
	    this.mServerConnector.getConnection().start();
	} catch (final Throwable t) {
	    Debug.e(t);
	}
    }

    /**
     * Writes the server's lifecycle events to the on-screen log.
     */
    private class ServerStateListener implements SocketServer.ISocketServerListener<SocketConnectionClientConnector> {
	@Override
	public void onStarted(final SocketServer<SocketConnectionClientConnector> pSocketServer) {
	    logText.setLogText("SERVER: Iniciado.");
	}

	@Override
	public void onTerminated(final SocketServer<SocketConnectionClientConnector> pSocketServer) {
	    logText.setLogText("SERVER: Finalizado.");
	}

	@Override
	public void onException(final SocketServer<SocketConnectionClientConnector> pSocketServer, final Throwable pThrowable) {
	    logText.setLogText("SERVER: Exceção: " + pThrowable);
	}
    }

    /**
     * Logs each new client's address and greets it with the connection-established message.
     */
    private class ClientConnectorListener implements SocketConnectionClientConnector.ISocketConnectionClientConnectorListener {
	@Override
	public void onStarted(final ClientConnector<SocketConnection> pConnector) {
	    logText.setLogText("SERVER: Cliente conectado: " + pConnector.getConnection().getSocket().getInetAddress().getHostAddress());
	    try {
		pConnector.sendServerMessage(new EstabilizaConexaoServerMessage());
	    } catch (final IOException e) {
		Debug.e(e);
	    }
	}

	@Override
	public void onTerminated(final ClientConnector<SocketConnection> pConnector) {
	    logText.setLogText("SERVER: Cliente desconectado: " + pConnector.getConnection().getSocket().getInetAddress().getHostAddress());
	}
    }

    /**
     * Writes the client connection's start and end to the on-screen log, naming mServerIP.
     */
    private class ServerConnectorListener implements SocketConnectionServerConnector.ISocketConnectionServerConnectorListener {
	@Override
	public void onStarted(final ServerConnector<SocketConnection> pConnector) {
	    logText.setLogText("CLIENT: Conectado ao Servidor: " + mServerIP);
	}

	@Override
	public void onTerminated(final ServerConnector<SocketConnection> pConnector) {
	    logText.setLogText("CLIENT: Desconectado do Servidor: " + mServerIP);
	}
    }

    /**
     * Connects to the given address on the shared port and decides what each server message does:
     * close finishes the activity, established writes a debug line, and add creates the remote
     * sprite.
     */
    private class XdServerConector extends ServerConnector<SocketConnection> {
	public XdServerConector(final String pServerIP, final SocketConnectionServerConnector.ISocketConnectionServerConnectorListener pSocketConnectionServerConnectorListener) throws IOException {
	    // The super call must come first, so the socket connects before any handler is registered.
	    super(new SocketConnection(new Socket(pServerIP, XdConstantes.SERVER_PORT)), pSocketConnectionServerConnectorListener);

	    this.registerServerMessage(XdConstantes.MSG_SERVIDOR_CONEXAO_FECHA, FechaConexaoServerMessage.class, new IServerMessageHandler<SocketConnection>() {
		@Override
		public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
		    // Finishing leads to onDestroy, which closes this client's connection.
		    finish();
		}
	    });

	    this.registerServerMessage(XdConstantes.MSG_SERVIDOR_CONEXAO_ESTABILIZADA, EstabilizaConexaoServerMessage.class, new IServerMessageHandler<SocketConnection>() {
		@Override
		public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
		    Debug.d("CLIENT: Connection established.");
		}
	    });

	    this.registerServerMessage(XdConstantes.MSG_ADD_HELICOPTER, AddHelicopterServerMessage.class, new IServerMessageHandler<SocketConnection>() {
		@Override
		public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
		    final AddHelicopterServerMessage addHelicopterServerMessage = (AddHelicopterServerMessage) pServerMessage;
		    addHelicopter(addHelicopterServerMessage.mID, addHelicopterServerMessage.mX, addHelicopterServerMessage.mY);
		}
	    });
	}
    }
}
