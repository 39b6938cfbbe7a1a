/*
 * Logging helper: messages go to the engine debug log under a changeable tag; toast only logs and
 * setActivity does nothing.
 */
package xd.util;

import android.app.Activity;

import org.andengine.util.debug.Debug;

public class XdMsg {
	private static String tag = "xdgames";

	public static void setActivity(Activity context) { }
	
	public static void setTag(final String tag) {
		XdMsg.tag = tag;
	}
	
	public static void log(final String pMessage) {
		Debug.d(tag, pMessage);
	}
	
	public static void toast(final String pMessage) {
		log(pMessage);
	}
}
