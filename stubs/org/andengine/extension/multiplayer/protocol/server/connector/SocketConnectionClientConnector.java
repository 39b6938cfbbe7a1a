/*
 * Binds a ClientConnector to a plain SocketConnection and declares the listener type.
 */
package org.andengine.extension.multiplayer.protocol.server.connector;

import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

/** Replacement for the multiplayer extension's server end of one socket client. */
public class SocketConnectionClientConnector extends ClientConnector<SocketConnection> {
	public interface ISocketConnectionClientConnectorListener {
		void onStarted(ClientConnector<SocketConnection> pClientConnector);

		void onTerminated(ClientConnector<SocketConnection> pClientConnector);
	}

	public SocketConnectionClientConnector(final SocketConnection pSocketConnection) {
		super(pSocketConnection);
	}
}
