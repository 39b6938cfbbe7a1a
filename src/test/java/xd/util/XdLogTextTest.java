/*
 * Feeds four lines, "a" to "d", into a three-line log. The newest Text must hold the last line and
 * each older Text the line before it, so "a" drops out.
 */
package xd.util;

import static org.junit.Assert.assertEquals;

import org.andengine.entity.text.Text;
import org.junit.Test;

public class XdLogTextTest {
	@Test
	public void eachNewLinePushesTheOlderTwoUpAndTheOldestDrops() {
		// Only the strings of the Texts are read, so the font and buffer arguments are null.
		final Text newest = new Text(0, 30, null, "", 150, null, null);
		final Text middle = new Text(0, 15, null, "", 150, null, null);
		final Text oldest = new Text(0, 0, null, "", 150, null, null);
		final XdLogText log = new XdLogText(newest, middle, oldest, null, false);
		for (final String line : new String[] { "a", "b", "c", "d" }) {
			log.setLogText(line);
		}
		assertEquals("d", newest.getText());
		assertEquals("c", middle.getText());
		assertEquals("b", oldest.getText());
	}
}
