package org.andengine.extension.multiplayer.protocol.client.connector;

import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.client.IServerMessageHandler;
import org.andengine.extension.multiplayer.protocol.shared.Connector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

/** Replacement for the multiplayer extension's client end: sends client messages and handles the server's. */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class ServerConnector<C extends SocketConnection> extends Connector<C> {
	private final SocketConnectionServerConnector.ISocketConnectionServerConnectorListener mListener;

	public ServerConnector(final C pConnection, final SocketConnectionServerConnector.ISocketConnectionServerConnectorListener pListener) {
		super(pConnection);
		this.mListener = pListener;
	}

	public void registerServerMessage(final short pFlag, final Class<? extends IServerMessage> pMessageClass, final IServerMessageHandler<C> pMessageHandler) {
		this.registerMessage(pFlag, pMessageClass, pMessageHandler);
	}

	public void sendClientMessage(final IClientMessage pClientMessage) throws IOException {
		this.mConnection.write(pClientMessage);
	}

	@Override
	protected void onHandleMessage(final Object pMessageHandler, final IMessage pMessage) throws IOException {
		((IServerMessageHandler<C>) pMessageHandler).onHandleMessage(this, (IServerMessage) pMessage);
	}

	@Override
	protected void onStarted() {
		this.mListener.onStarted((ServerConnector) this);
	}

	@Override
	protected void onTerminated() {
		this.mListener.onTerminated((ServerConnector) this);
	}
}
