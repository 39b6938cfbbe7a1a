package org.andengine.extension.multiplayer.protocol.client;

import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

/** Replacement for the multiplayer extension's client-side handler of a server message. */
public interface IServerMessageHandler<C extends SocketConnection> {
	void onHandleMessage(ServerConnector<C> pServerConnector, IServerMessage pServerMessage) throws IOException;
}
