/*
 * Checks the launch path: the launcher activity is the logo, on an 800x480 screen, with its first
 * scene child centred. It stays on screen through one second of looper time, and after the pause
 * it has given way to the menu and been destroyed.
 */
package xd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xd.host.Device;
import xd.util.XdConstantes;

@RunWith(RobolectricTestRunner.class)
public class XdLogoTest {
	@Test
	public void launchShowsTheCentredLogoThenOpensTheMenu() throws Exception {
		final Device device = new Device();
		final XdLogo logo = (XdLogo) device.launch();
		assertEquals(800, XdConstantes.intTelaWidth);
		assertEquals(480, XdConstantes.intTelaHeight);
		final Entity logoSprite = logo.getEngine().getScene().getChildByIndex(0);
		assertEquals(300, logoSprite.getX(), 0);
		assertEquals(190, logoSprite.getY(), 0);

		// One second of looper time is not enough to leave the logo. The test then sleeps 1.6 s of
		// real time, past the 1.5 s pause, so the next run picks up the started menu and destroys
		// the finished logo.
		assertSame(logo, device.run(1000));
		Thread.sleep(1600);
		final Activity menu = device.run(100);
		assertTrue(menu instanceof XdMenu);
		assertTrue(logo.isDestroyed());
	}
}
