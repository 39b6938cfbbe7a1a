/*
 * Registrations fill Connector's flag tables and incoming messages reach the flag's handler with
 * this connector; a listener set before the connection starts hears its start and end on the
 * reader thread.
 */
package org.andengine.extension.multiplayer.protocol.server.connector;

import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.client.IClientMessage;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.server.IClientMessageHandler;
import org.andengine.extension.multiplayer.protocol.shared.Connector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

/** Replacement for the multiplayer extension's server end of one client: sends server messages and handles the client's. */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class ClientConnector<C extends SocketConnection> extends Connector<C> {
	private SocketConnectionClientConnector.ISocketConnectionClientConnectorListener mListener;

	public ClientConnector(final C pConnection) {
		super(pConnection);
	}

	public void setListener(final SocketConnectionClientConnector.ISocketConnectionClientConnectorListener pListener) {
		this.mListener = pListener;
	}

	public void registerClientMessage(final short pFlag, final Class<? extends IClientMessage> pMessageClass, final IClientMessageHandler<C> pMessageHandler) {
		this.registerMessage(pFlag, pMessageClass, pMessageHandler);
	}

	public void sendServerMessage(final IServerMessage pServerMessage) throws IOException {
		this.mConnection.write(pServerMessage);
	}

	@Override
	protected void onHandleMessage(final Object pMessageHandler, final IMessage pMessage) throws IOException {
		((IClientMessageHandler<C>) pMessageHandler).onHandleMessage(this, (IClientMessage) pMessage);
	}

	@Override
	protected void onStarted() {
		if (this.mListener != null) {
			this.mListener.onStarted((ClientConnector) this);
		}
	}

	@Override
	protected void onTerminated() {
		if (this.mListener != null) {
			this.mListener.onTerminated((ClientConnector) this);
		}
	}
}
