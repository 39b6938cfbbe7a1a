package org.andengine.extension.multiplayer.protocol.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** Replacement for the multiplayer extension's Wi-Fi helper. */
public final class WifiUtils {
	private WifiUtils() {
	}

	/** The Wi-Fi manager's address (kept lowest byte first) as a dotted quad. */
	public static String getWifiIPv4Address(final Context pContext) throws UnknownHostException {
		final int ip = ((WifiManager) pContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
		return InetAddress.getByAddress(new byte[] { (byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24) }).getHostAddress();
	}
}
