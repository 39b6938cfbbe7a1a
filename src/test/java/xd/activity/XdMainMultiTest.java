/*
 * Tests the multiplayer activity, which the menu's middle button opens. Before each test, a Wi-Fi
 * address is faked, the program is launched past the logo, and the button is touched. Dialogs are
 * answered through answer, private state is read through Fields, and conditions that depend on
 * sockets are polled with await, which sleeps in real time and steps the looper between checks.
 * After each test every activity still running is finished.
 */
package xd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.EditText;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

import xd.host.Device;
import xd.util.XdConstantes;

@RunWith(RobolectricTestRunner.class)
public class XdMainMultiTest {
	private Device device;
	private XdMainMulti game;

	/** On a Wi-Fi address whose digits make more than an int, as 192.168.x.x addresses often do. */
	@Before
	public void openTheGameFromTheMenu() throws Exception {
		final WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		// The address has to be set before the game reads it. Its digits, 192168100100, are larger
		// than Integer.MAX_VALUE, 2147483647.
		shadowOf(wifi.getConnectionInfo()).setInetAddress(InetAddress.getByName("192.168.100.100"));
		this.device = new Device();
		// (400, 460) is the menu's middle button, the one XdMenuTest shows opening XdMainMulti;
		// launchAndWait(1600) waits past the 1.5 s logo first.
		this.device.touch(this.device.launchAndWait(1600), MotionEvent.ACTION_DOWN, 400, 460);
		// 50 ms of looper time lets the menu finish and the started game be set up, so top() is
		// the game.
		this.game = (XdMainMulti) this.device.run(50);
	}

	@After
	public void leave() throws Exception {
		this.device.close();
	}

	/** Answers the latest dialog with a button, and types pIP first where it asks for one. */
	private void answer(final int pButton, final String pIP) throws Exception {
		// This is whatever dialog the game showed last, so each call answers the dialog that the
		// previous click opened; the order of answer calls follows the game's dialog sequence.
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A null pIP is used for the host-or-join choice; otherwise the dialog's view is taken to
		// be an EditText and the address is typed into it.
		if (pIP != null) {
			((EditText) shadowOf(dialog).getView()).setText(pIP);
		}
		dialog.getButton(pButton).performClick();
		// Lets dialogs, started activities and finishes that follow the click be processed before
		// the next step.
		this.device.run(50);
	}

	private String log() throws Exception {
		String log = "";
		// The three lines are joined in the order text3, text2, text1; every caller only tests
		// contains, so the order does not affect them.
		for (final String line : new String[] { "text3", "text2", "text1" }) {
			log += Fields.<Text>get(Fields.get(this.game, "logText"), line).getText() + "\n";
		}
		return log;
	}

	/** Lets game time pass until the condition holds, for 5 s at the most. */
	private void await(final java.util.concurrent.Callable<Boolean> pCondition) throws Exception {
		// 250 tries of 20 ms each give 5 s of real time. The run(0) on each pass runs due looper
		// work and follows any activity starts and finishes.
		for (int i = 0; i < 250 && !pCondition.call(); i++) {
			Thread.sleep(20);
			this.device.run(0);
		}
		// The condition is checked once more here, so a condition that never held fails the test
		// rather than returning quietly.
		assertTrue(pCondition.call());
	}

	private AnimatedSprite announce(final XdMainMulti pGame) throws Exception {
		// The touch at (400, 100), in the upper half of the screen, is expected to make the game
		// announce its own helicopter. The game keeps that helicopter's id in its user data and
		// adds a sprite to mHelicopter under that id. The returned sprite is that copy.
		final AnimatedSprite helicopter = Fields.get(pGame, "spriteHelicopter");
		final SparseArray<AnimatedSprite> helicopters = Fields.get(pGame, "mHelicopter");
		this.device.touch(pGame, MotionEvent.ACTION_DOWN, 400, 100);
		this.await(() -> helicopters.get((Integer) helicopter.getUserData()) != null);
		return helicopters.get((Integer) helicopter.getUserData());
	}

	@Test
	public void hostingStartsTheServerAndItsOwnClient() throws Exception {
		// The positive button on the first dialog hosts: it is expected to create both the server
		// and the game's own connector.
		this.answer(DialogInterface.BUTTON_POSITIVE, null);
		assertNotNull(Fields.get(this.game, "mServer"));
		assertNotNull(Fields.get(this.game, "mServerConnector"));
		// The message begins with the faked Wi-Fi address, so the oversized-digit address must
		// come out whole.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("IP do servidor é: 192.168.100.100"));
		this.await(() -> this.log().contains("CLIENT: Conectado ao Servidor: 127.0.0.1") && this.log().contains("SERVER: Cliente conectado: 127.0.0.1"));
		this.await(() -> ShadowLog.getLogs().stream().anyMatch(line -> "CLIENT: Connection established.".equals(line.msg)));
	}

	@Test
	public void joiningConnectsToTheTypedIP() throws Exception {
		this.answer(DialogInterface.BUTTON_NEGATIVE, null);
		this.answer(DialogInterface.BUTTON_POSITIVE, "127.0.0.2");
		assertNull("no game there", Fields.get(this.game, "mServerConnector"));

		// Closing the game brings back a menu (as XdMenuTest also checks). Its same button then
		// opens a new game for the second attempt.
		this.device.close();
		this.device.touch(this.device.top(), MotionEvent.ACTION_DOWN, 400, 460);
		this.game = (XdMainMulti) this.device.run(50);
		try (ServerSocket host = new ServerSocket(XdConstantes.SERVER_PORT)) {
			this.answer(DialogInterface.BUTTON_NEGATIVE, null);
			this.answer(DialogInterface.BUTTON_POSITIVE, "127.0.0.1");
			// accept blocks until the game's client connects, so the connector check below runs
			// after the connection exists.
			try (Socket player = host.accept()) {
				assertNotNull(Fields.get(this.game, "mServerConnector"));
				this.await(() -> this.log().contains("CLIENT: Conectado ao Servidor: 127.0.0.1"));
			}
		}
	}

	@Test
	public void theFirstTouchAddsThisHelicopterUnderItsId() throws Exception {
		this.answer(DialogInterface.BUTTON_POSITIVE, null);
		// New scene children are appended, so the announced sprite is expected at the old child
		// count as its index.
		final int children = this.game.getEngine().getScene().getChildCount();
		final AnimatedSprite added = this.announce(this.game);
		assertSame(added, this.game.getEngine().getScene().getChildByIndex(children));
		this.device.touch(this.game, MotionEvent.ACTION_DOWN, 400, 100);
		// A second touch in the same place, with 200 ms to act, must not add a second sprite for
		// the same id.
		Thread.sleep(200);
		assertEquals("announced once", children + 1, this.game.getEngine().getScene().getChildCount());
	}

	@Test
	public void theControlsMoveAndTurnThatHelicopterOnTheHost() throws Exception {
		this.answer(DialogInterface.BUTTON_POSITIVE, null);
		final AnimatedSprite added = this.announce(this.game);
		final AnimatedSprite helicopter = Fields.get(this.game, "spriteHelicopter");
		// (148, 460) is the left control's centre moved 64 right and 64 down (84 + 64, 396 + 64).
		// XdMainTest shows this flies the helicopter right and down. The host's copy should reach
		// the same position once the moves arrive.
		this.device.touch(this.game, MotionEvent.ACTION_DOWN, 148, 460);
		this.device.run(1000);
		this.device.touch(this.game, MotionEvent.ACTION_UP, 148, 460);
		this.await(() -> added.getX() == helicopter.getX() && added.getY() == helicopter.getY());
		assertTrue(added.getX() > XdConstantes.intCenterX - 40);

		// (780, 332) is the right control's centre moved 64 right and 64 up (716 + 64, 396 − 64).
		// This turns past the starting 180 degrees and grows the scale, and the copy has to follow
		// both.
		this.device.touch(this.game, MotionEvent.ACTION_DOWN, 780, 332);
		this.device.run(1000);
		this.device.touch(this.game, MotionEvent.ACTION_UP, 780, 332);
		this.await(() -> added.getRotation() == helicopter.getRotation() && added.getScaleX() == helicopter.getScaleX());
		assertTrue(added.getRotation() > 190 && added.getScaleY() > 1.1f);
	}

	@Test
	public void aWeaponChangeEndsTheBurstsVibrationAndAMissileVibratesOnce() throws Exception {
		final ShadowVibrator vibrator = shadowOf((Vibrator) this.game.getSystemService(Context.VIBRATOR_SERVICE));
		// The right control (716) fires, starting a repeating burst vibration. Then one click on
		// the left control (84) changes weapon, which is expected to cancel it. No dialog is
		// answered, so this runs without any connection.
		for (final float x : new float[] { 716, 84 }) {
			this.device.touch(this.game, MotionEvent.ACTION_DOWN, x, 396);
			this.device.run(50);
			this.device.touch(this.game, MotionEvent.ACTION_UP, x, 396);
		}
		assertTrue(vibrator.isCancelled());
		// The new weapon is a missile (one left click, as in XdMainTest's cycle). No run follows
		// these touches, so the test relies on the vibration being requested while the touch is
		// handled.
		this.device.touch(this.game, MotionEvent.ACTION_DOWN, 716, 396);
		this.device.touch(this.game, MotionEvent.ACTION_UP, 716, 396);
		assertEquals(-1, vibrator.getRepeat());
	}

	@Test
	public void theHostLeavingClosesTheOtherPlayersGame() throws Exception {
		this.answer(DialogInterface.BUTTON_POSITIVE, null);
		// A second game is started directly on the same Device. The following answer calls reach
		// its dialogs, since they are now the latest, and join it to the first game over loopback.
		final XdMainMulti other = (XdMainMulti) this.device.start(new Intent(this.game, XdMainMulti.class));
		this.answer(DialogInterface.BUTTON_NEGATIVE, null);
		this.answer(DialogInterface.BUTTON_POSITIVE, "127.0.0.1");
		// log reads the first game's log, so this waits for the host's server to see the second
		// game connect.
		this.await(() -> this.log().contains("SERVER: Cliente conectado"));
		// Ending the host must close the other player's game. await's run(0) passes destroy that
		// one, leaving the menu on top.
		this.game.finish();
		this.await(() -> other.isDestroyed());
		assertTrue(this.device.top() instanceof XdMenu);
	}
}
