package org.andengine.extension.multiplayer.protocol.client.connector;

import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

/** Replacement for the multiplayer extension's socket client end; the game uses its listener. */
public class SocketConnectionServerConnector extends ServerConnector<SocketConnection> {
	public interface ISocketConnectionServerConnectorListener {
		void onStarted(ServerConnector<SocketConnection> pServerConnector);

		void onTerminated(ServerConnector<SocketConnection> pServerConnector);
	}

	public SocketConnectionServerConnector(final SocketConnection pSocketConnection, final ISocketConnectionServerConnectorListener pListener) {
		super(pSocketConnection, pListener);
	}
}
