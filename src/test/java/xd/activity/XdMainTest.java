/*
 * Tests the single-player game, which the menu's left button opens. It checks the scene built from
 * the map, flying with the left control, turning and climbing with the right, cycling weapons with
 * left clicks, and firing with right clicks (sounds, vibration and tracers). The back key returns
 * to the menu. hold presses a point for a span of looper time, and click is a short press on a
 * control followed by 50 ms.
 */
package xd.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.tmx.TMXLayer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xd.host.Device;

@RunWith(RobolectricTestRunner.class)
public class XdMainTest {
	/** The centres of the left (direction) and right (firing) controls on the 800x480 screen. */
	private static final float LEFT_X = 84;
	private static final float RIGHT_X = 716;
	/**
	 * CONTROL_Y is 84 px above the bottom of the 480-high screen. The tests press at offsets of
	 * ±64 from a centre to steer, and at the centre itself to click.
	 */
	private static final float CONTROL_Y = 396;

	private Device device;
	private XdMain main;
	private AnimatedSprite helicopter;

	@Before
	public void openTheGameFromTheMenu() throws Exception {
		this.device = new Device();
		// (83, 460) is the menu's left button, which XdMenuTest shows opening XdMain.
		this.device.touch(this.device.launchAndWait(1600), MotionEvent.ACTION_DOWN, 83, 460);
		this.main = (XdMain) this.device.run(50);
		this.helicopter = Fields.get(this.main, "spriteHelicopter");
	}

	@After
	public void leave() throws Exception {
		this.device.close();
	}

	private void hold(final float pX, final float pY, final long pMillis) throws Exception {
		this.device.touch(this.main, MotionEvent.ACTION_DOWN, pX, pY);
		// Movement happens only while the finger is down. pMillis of looper time is the length of
		// the press.
		this.device.run(pMillis);
		this.device.touch(this.main, MotionEvent.ACTION_UP, pX, pY);
	}

	private void click(final float pX) throws Exception {
		this.hold(pX, CONTROL_Y, 50);
		// The extra 50 ms lets the game act on the release before the caller asserts.
		this.device.run(50);
	}

	private boolean playing(final String pSound) throws Exception {
		return Fields.<BaseAudioEntity>get(this.main, pSound).isPlaying();
	}

	@Test
	public void theSceneIsBuiltFromTheMap() throws Exception {
		final Scene scene = this.main.getEngine().getScene();
		// The map layer is the scene's first child. The 1600x960 size is expected to match the
		// camera's bounds below.
		final TMXLayer layer = (TMXLayer) scene.getChildByIndex(0);
		assertEquals(1600, layer.getWidth(), 0);
		assertEquals(960, layer.getHeight(), 0);
		int walls = 0;
		for (int i = 1; i < scene.getChildCount(); i++) {
			final Entity child = scene.getChildByIndex(i);
			// Walls are counted as invisible Rectangles among the remaining children; this map is
			// expected to produce three.
			if (child instanceof Rectangle && !child.isVisible()) {
				walls++;
			}
		}
		assertEquals(3, walls);
		final BoundCamera camera = (BoundCamera) this.main.getEngine().getCamera();
		assertEquals(1600, camera.getBoundsWidth(), 0);
		assertEquals(960, camera.getBoundsHeight(), 0);
		assertTrue(playing("musicHelicopter"));
	}

	@Test
	public void holdingTheLeftControlFliesTheHelicopter() throws Exception {
		final BoundCamera camera = (BoundCamera) this.main.getEngine().getCamera();
		final float x = this.helicopter.getX();
		final float y = this.helicopter.getY();
		// Pressing 64 px right and 64 px below the left control's centre flies right and down.
		// Over 2 s both coordinates must grow by more than 20 px.
		this.hold(LEFT_X + 64, CONTROL_Y + 64, 2000);
		assertTrue(this.helicopter.getX() > x + 20);
		assertTrue(this.helicopter.getY() > y + 20);
		final float stopped = this.helicopter.getX();
		this.device.run(1000);
		assertTrue("it drifts on", this.helicopter.getX() > stopped);
		// The camera follows the helicopter: its centre stays 40 px to the right of the sprite's
		// x, within 1 px.
		assertEquals(this.helicopter.getX() + 40, camera.getCenterX(), 1);
	}

	@Test
	public void theRightControlTurnsAndClimbs() throws Exception {
		final BaseAudioEntity engine = Fields.get(this.main, "musicHelicopter");
		// A press 10 px from the right control's centre is inside the dead zone, so the heading
		// stays at 180 degrees. A press 64 px to the right turns it to about 210 after 1 s.
		this.hold(RIGHT_X + 10, CONTROL_Y, 1000);
		assertEquals("inside the dead zone", 180, this.helicopter.getRotation(), 0);
		this.hold(RIGHT_X + 64, CONTROL_Y, 1000);
		assertEquals(210, this.helicopter.getRotation(), 3);

		// 64 px above the centre climbs: after 10 s the scaled height has settled at 210 and the
		// engine sound is above 1.5. Then 20 s at 64 px below brings it down to 30 and lowers the
		// volume.
		this.hold(RIGHT_X, CONTROL_Y - 64, 10000);
		assertEquals(210, this.helicopter.getHeightScaled(), 2);
		assertTrue(engine.getLeftVolume() > 1.5f);
		final float loud = engine.getLeftVolume();
		this.hold(RIGHT_X, CONTROL_Y + 64, 20000);
		assertEquals(30, this.helicopter.getHeightScaled(), 2);
		assertTrue(engine.getLeftVolume() < loud);
	}

	@Test
	public void clicksOnTheLeftControlCycleTheWeapons() throws Exception {
		final Rectangle highlight = Fields.get(this.main, "rectangleArmaSelecionada");
		final String[] weapons = { "tiro_Hydra", "tiro_Hellfire", "tiro_M230" };
		// Each left click moves to the next weapon, Hydra, Hellfire and then M230, and moves the
		// highlight rectangle to x 190, 240 and 150.
		final float[] highlights = { 190, 240, 150 };
		for (int i = 0; i < weapons.length; i++) {
			this.click(LEFT_X);
			assertEquals(weapons[i], Fields.get(this.main, "tiroSelecionado").toString());
			assertEquals(highlights[i], highlight.getX(), 0);
		}
	}

	@Test
	public void clicksOnTheRightControlFireTheChosenWeapon() throws Exception {
		final Scene scene = this.main.getEngine().getScene();
		final Vibrator vibrator = (Vibrator) this.main.getSystemService(Context.VIBRATOR_SERVICE);
		final int children = scene.getChildCount();
		this.click(RIGHT_X);
		assertTrue(playing("soundGun"));
		// Tile indexes 2 and up are the firing frames. The burst's vibration uses the pattern
		// {200, 100}.
		assertTrue(this.helicopter.getCurrentTileIndex() >= 2);
		assertArrayEquals(new long[] { 200, 100 }, shadowOf(vibrator).getPattern());
		assertEquals(children + 1, scene.getChildCount());
		final Entity tracer = scene.getChildByIndex(children);
		final float x = tracer.getX();
		final float y = tracer.getY();
		this.device.run(1000);
		// A heading of 180 degrees moves along +x: the tracer covers about 200 px in 1 s of looper
		// time, and its y does not change.
		assertEquals("along the heading of 180 degrees", x + 200, tracer.getX(), 10);
		assertEquals(y, tracer.getY(), 1);

		// A second right click ends the burst. The gun sound stops, the wind-down sound plays, the
		// vibration is cancelled and the frames go back below 2.
		this.click(RIGHT_X);
		assertFalse(playing("soundGun"));
		assertTrue(playing("soundGunUp"));
		assertTrue("the burst's vibration ends with it", shadowOf(vibrator).isCancelled());
		assertTrue(this.helicopter.getCurrentTileIndex() < 2);

		// One left click and then fire plays soundMissel2. A second left click and fire plays
		// soundMissel1, with a single {20, 100} vibration (repeat −1).
		this.click(LEFT_X);
		this.click(RIGHT_X);
		assertTrue(playing("soundMissel2"));
		this.click(LEFT_X);
		this.click(RIGHT_X);
		assertTrue(playing("soundMissel1"));
		assertArrayEquals(new long[] { 20, 100 }, shadowOf(vibrator).getPattern());
		assertEquals("a missile vibrates once", -1, shadowOf(vibrator).getRepeat());
		// The child count is still one more than at the start, so neither missile added a scene
		// child.
		assertEquals("missiles leave no tracer", children + 1, scene.getChildCount());
	}

	@Test
	public void theBackKeyEndsTheGameAndOpensTheMenu() throws Exception {
		// A burst is started first, so the test can check that leaving the game cancels its
		// vibration.
		this.click(RIGHT_X);
		this.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		this.main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The key press finishes the game and starts the menu; run(50) follows both and returns
		// the menu.
		assertTrue(this.device.run(50) instanceof XdMenu);
		assertTrue(this.main.isDestroyed());
		assertTrue("the burst's vibration ends with the game", shadowOf((Vibrator) this.main.getSystemService(Context.VIBRATOR_SERVICE)).isCancelled());
	}
}
