/*
 * Main menu activity built on AndEngine. It sets up a fixed landscape camera of intTelaWidth by
 * intTelaHeight, packs a splash image and three button images into one 512x512 texture atlas, and
 * loads looping background music. It then builds a scene whose three buttons start the
 * single-player game, start the multiplayer game, or close the app. The engine calls
 * onCreateEngineOptions, then onCreateResources, then onCreateScene, so the texture regions and
 * musicFundo are filled before the scene uses them. musicFundo stays null if loading fails, so
 * every use of it checks for null first.
 */
package xd.activity;

import android.content.Intent;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import xd.util.XdConstantes;
import xd.util.XdMsg;

public class XdMenu extends SimpleBaseGameActivity {

	/**
	 * Background music for the menu. It is null when the asset fails to load, and it is stopped
	 * before the menu hands over to a game screen.
	 */
	private Music musicFundo;

	/**
	 * One atlas holds all four images; each texture region below is a sub-rectangle of it.
	 */
	private BitmapTextureAtlas bitmapTextureAtlasFundo;
	private ITextureRegion textureRegionFundo;
	private ITextureRegion textureRegionNewGame;
	private ITextureRegion textureRegionMulti;
	private ITextureRegion textureRegionExit;

	// BLOCO CONSTRUTOR
	// ===========================================================

	public XdMenu() {
		// The tag and activity are set on XdMsg before the first toast call.
		XdMsg.setTag("XdMenu");
		XdMsg.setActivity(this);
		XdMsg.toast("ini");
		XdMsg.toast("fim");
	}

	@Override
	protected void onRestart() {
		// Resumes the menu music when the activity comes back to the foreground. It is skipped
		// when the music never loaded.
		if (musicFundo != null) {
			musicFundo.play();
		}
		super.onRestart();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		final Camera camera = new Camera(0, 0, XdConstantes.intTelaWidth,
				XdConstantes.intTelaHeight);

		// Fullscreen (true) and fixed landscape. RatioResolutionPolicy scales the view so the
		// intTelaWidth:intTelaHeight aspect ratio is kept on any device screen.
		this.mEngineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						XdConstantes.intTelaWidth, XdConstantes.intTelaHeight),
				camera);
		// This must be enabled here, before resources load, so that mEngine.getMusicManager() can
		// be used in onCreateResources.
		this.mEngineOptions.getAudioOptions().setNeedsMusic(true);
		return this.mEngineOptions;
	}

	@Override
	public void onCreateResources() {
		XdMsg.toast("onLoadResources - ini");

		// The image file names below resolve under the gfx/ asset folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		this.bitmapTextureAtlasFundo = new BitmapTextureAtlas(
				this.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Regions are stacked down the atlas at y 0, 320, 350 and 380. The splash must therefore
		// be at most 320 px tall and the first two buttons at most 30 px, or the images overlap;
		// everything must also fit within 512x512.
		this.textureRegionFundo = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.bitmapTextureAtlasFundo, this,
						"apache_splash.png", 0, 0);

		this.textureRegionNewGame = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.bitmapTextureAtlasFundo, this,
						"newgame.png", 0, 320);

		this.textureRegionMulti = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.bitmapTextureAtlasFundo, this,
						"multiplayer.png", 0, 350);

		this.textureRegionExit = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.bitmapTextureAtlasFundo, this,
						"exit.png", 0, 380);

		// Music
		MusicFactory.setAssetBasePath("mfx/");
		// A load failure is only reported; musicFundo stays null, and every later call checks it.
		try {
			this.musicFundo = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "suspense.mp3");
		} catch (Exception e) {
			XdMsg.toast("Erro carregar som: " + e.getMessage());
		}

		// Loaded once, after all four regions are placed, so a single upload carries every image.
		this.bitmapTextureAtlasFundo.load();

		XdMsg.toast("onLoadResources - fim");
	}

	@Override
	public Scene onCreateScene() {

		XdMsg.toast("onLoadScene - ini");

		// Logs frame-rate statistics while the scene runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		final Scene scene = new Scene();

		// Looping is set before the play() call at the end of this method, so the track repeats
		// for as long as the menu is shown.
		if (this.musicFundo != null) {
			this.musicFundo.setLooping(true);
		}
		// The splash is stretched to the full screen size, whatever its size in the atlas.
		Sprite spriteFundo = new Sprite(0, 0, XdConstantes.intTelaWidth,
				XdConstantes.intTelaHeight, this.textureRegionFundo,
				this.getVertexBufferObjectManager());
		scene.attachChild(spriteFundo);

		// All three buttons sit 35 px above the bottom edge. Touches register on the sprite, not
		// on the rectangle drawn over it.
		Sprite spriteNewGame = new Sprite(18, XdConstantes.intTelaHeight - 35,
				this.textureRegionNewGame,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				// Acts only on the finger-down event and consumes it; move and up events return
				// false.
				if (pEvent.isActionDown()) {
					criaNewGame();
					return true;
				}
				return false;
			}
		};
		scene.attachChild(spriteNewGame);
		scene.registerTouchArea(spriteNewGame);

		// A translucent grey 130x30 box is attached after the sprite, so it is drawn on top as a
		// button highlight. It has no touch handler.
		Rectangle rectangleNewGame = new Rectangle(18,
				XdConstantes.intTelaHeight - 35, 130f, 30f,
				this.getVertexBufferObjectManager());
		rectangleNewGame.setColor(.5f, .5f, .5f);
		rectangleNewGame.setAlpha(.3f);
		scene.attachChild(rectangleNewGame);

		// Starts 65 px left of intCenterX, which is half of the 130 px box, so the button is
		// centred on intCenterX.
		Sprite spriteMulti = new Sprite(XdConstantes.intCenterX - 65,
				XdConstantes.intTelaHeight - 35, this.textureRegionMulti,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				if (pEvent.isActionDown()) {
					criaMultiPlayer();
					return true;
				}
				return false;
			}
		};
		scene.attachChild(spriteMulti);
		scene.registerTouchArea(spriteMulti);

		Rectangle rectangleMulti = new Rectangle(XdConstantes.intCenterX - 65,
				XdConstantes.intTelaHeight - 35, 130f, 30f,
				this.getVertexBufferObjectManager());
		rectangleMulti.setColor(.5f, .5f, .5f);
		rectangleMulti.setAlpha(.3f);
		scene.attachChild(rectangleMulti);

		// 148 is the 130 px box plus an 18 px margin, mirroring the left button at x 18. For
		// example, with a width of 800 the box spans x 652 to 782.
		Sprite spriteExit = new Sprite(XdConstantes.intTelaWidth - 148,
				XdConstantes.intTelaHeight - 35, this.textureRegionExit,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pEvent, float pX, float pY) {
				if (pEvent.isActionDown()) {
					XdMsg.toast("finish");
					// Closes the menu without starting another activity.
					finish();

					return true;
				}
				return false;
			}
		};
		scene.attachChild(spriteExit);
		scene.registerTouchArea(spriteExit);

		Rectangle rectangleExit = new Rectangle(XdConstantes.intTelaWidth - 148,
				XdConstantes.intTelaHeight - 35, 130f, 30f,
				this.getVertexBufferObjectManager());
		rectangleExit.setColor(.5f, .5f, .5f);
		rectangleExit.setAlpha(.3f);
		scene.attachChild(rectangleExit);

		XdMsg.toast("onLoadScene - fim");

		// Playback starts only once the whole scene has been built.
		if (this.musicFundo != null) {
			this.musicFundo.play();
		}

		this.mEngine.setScene(scene);

		return scene;
	}

	/**
	 * Leaves the menu for the single-player screen. It resets the static ADD_HELICOPTER flag,
	 * stops the music, starts XdMain, and finishes this activity so that Back does not return to
	 * the menu.
	 */
	private void criaNewGame() {
		XdMsg.toast("criaNewGame - ini");
		
		XdConstantes.ADD_HELICOPTER = false;
		if (this.musicFundo != null) {
			this.musicFundo.stop();
		}
		
		Intent intent = new Intent(this, XdMain.class);
		startActivity(intent);
		
		// finish() only schedules the close, so the toast after it still runs.
		finish();
		
		XdMsg.toast("criaNewGame - fim");
	}

	/**
	 * Same sequence as criaNewGame, but it launches XdMainMulti.
	 */
	private void criaMultiPlayer() {
		XdMsg.toast("criaMultiPlayer - ini");

		XdConstantes.ADD_HELICOPTER = false;
		if (this.musicFundo != null) {
			this.musicFundo.stop();
		}
		
		Intent intent = new Intent(this, XdMainMulti.class);
		startActivity(intent);
		
		finish();
		
		XdMsg.toast("criaMultiPlayer - fim");
	}

}
