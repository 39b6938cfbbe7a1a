/*
 * Tests the menu. The left button opens the single-player game and stops the looping background
 * music. The middle button opens multiplayer. The right button finishes the menu and starts
 * nothing. A menu brought back from the stopped state resumes exactly once. press touches a button
 * at y 460 and returns the activity left on top.
 */
package xd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import xd.host.Device;

@RunWith(RobolectricTestRunner.class)
public class XdMenuTest {
	private static Activity press(final Device pDevice, final float pX) throws Exception {
		final Activity menu = pDevice.top();
		pDevice.touch(menu, MotionEvent.ACTION_DOWN, pX, 460);
		pDevice.touch(menu, MotionEvent.ACTION_UP, pX, 460);
		final Activity next = pDevice.run(50);
		// Each button finishes the menu, whichever activity, if any, follows.
		assertTrue(menu.isDestroyed());
		return next;
	}

	@Test
	public void eachButtonDoesItsJob() throws Exception {
		final Device device = new Device();
		final XdMenu menu = (XdMenu) device.launchAndWait(1600);
		final Music music = Fields.get(menu, "musicFundo");
		assertTrue(music.isPlaying() && music.isLooping());

		assertTrue(press(device, 83) instanceof XdMain);
		assertFalse(music.isPlaying());

		// Closing the game brings back a menu, so the next button is pressed on a new menu.
		device.close();
		assertTrue(device.top() instanceof XdMenu);
		assertTrue(press(device, 400) instanceof XdMainMulti);

		device.close();
		assertTrue(device.top() instanceof XdMenu);
		// The right button (x 717) starts no activity, so top() has nothing to return.
		assertNull(press(device, 717));
	}

	@Test
	public void returningToTheStoppedMenuResumesItOnce() throws Exception {
		// This menu is built directly rather than through Device, and paused and stopped by hand,
		// to drive the return-to-foreground path.
		final ActivityController<XdMenu> menu = Robolectric.buildActivity(XdMenu.class).setup().pause().stop();
		// A one-element array, because the anonymous callback cannot assign to a local variable.
		final int[] resumed = { 0 };
		menu.get().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityResumed(final Activity pActivity) {
				resumed[0]++;
			}

			@Override
			public void onActivityCreated(final Activity pActivity, final Bundle pState) {
			}

			@Override
			public void onActivityStarted(final Activity pActivity) {
			}

			@Override
			public void onActivityPaused(final Activity pActivity) {
			}

			@Override
			public void onActivityStopped(final Activity pActivity) {
			}

			@Override
			public void onActivitySaveInstanceState(final Activity pActivity, final Bundle pState) {
			}

			@Override
			public void onActivityDestroyed(final Activity pActivity) {
			}
		});
		// One restart, start and resume must give exactly one resumed callback.
		menu.restart().start().resume();
		assertEquals(1, resumed[0]);
	}
}
