package xd.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the program under Robolectric, its host, on a landscape 800x480 screen
 * (robolectric.properties). It launches the launcher activity, lets the logo's 1.5 s pass, follows
 * the program into the menu and prints the program's log lines.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Lets the program start as a plain Java program; the Robolectric runner still sets up the
	 * Android environment for the test.
	 */
	public static void main(final String[] pArguments) {
		final Result result = JUnitCore.runClasses(Start.class);
		for (final Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// 0 only when the test passed; exiting also ends any threads the program left running.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		// Sends android.util.Log lines to standard output.
		ShadowLog.stream = System.out;
		final Device device = new Device();
		// 1500 ms is the logo's pause.
		System.out.println("Host: showing " + device.launchAndWait(1500).getLocalClassName());
	}
}
