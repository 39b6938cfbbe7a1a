package org.andengine.extension.multiplayer.protocol.client.connector;

import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

/** Replacement for the multiplayer extension's socket client end; the game uses only its listener. */
public final class SocketConnectionServerConnector {
	public interface ISocketConnectionServerConnectorListener {
		void onStarted(ServerConnector<SocketConnection> pServerConnector);

		void onTerminated(ServerConnector<SocketConnection> pServerConnector);
	}

	/**
	 * Cannot be built, unlike the engine's connector.
	 */
	private SocketConnectionServerConnector() {
	}
}
