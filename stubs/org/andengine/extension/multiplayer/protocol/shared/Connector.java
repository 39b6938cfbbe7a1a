/*
 * The constructor binds the connection to this connector; its reader thread calls onReceive, which
 * builds the flag's class through a no-argument constructor, has it read itself and passes it to
 * onHandleMessage.
 */
package org.andengine.extension.multiplayer.protocol.shared;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;

/**
 * Replacement for the multiplayer extension's connector: one end of a connection. A message that
 * arrives is made from the class registered for its flag, reads itself and goes to its handler.
 */
public abstract class Connector<C extends SocketConnection> {
	protected final C mConnection;
	private final Map<Short, Class<? extends IMessage>> mMessageClasses = new ConcurrentHashMap<Short, Class<? extends IMessage>>();
	private final Map<Short, Object> mMessageHandlers = new ConcurrentHashMap<Short, Object>();

	protected Connector(final C pConnection) {
		this.mConnection = pConnection;
		pConnection.mConnector = this;
	}

	public C getConnection() {
		return this.mConnection;
	}

	protected void registerMessage(final short pFlag, final Class<? extends IMessage> pMessageClass, final Object pMessageHandler) {
		this.mMessageClasses.put(pFlag, pMessageClass);
		this.mMessageHandlers.put(pFlag, pMessageHandler);
	}

	void onReceive(final short pFlag, final DataInputStream pDataInputStream) throws IOException {
		final Class<? extends IMessage> messageClass = this.mMessageClasses.get(pFlag);
		if (messageClass == null) {
			throw new IOException("No message registered for flag " + pFlag);
		}
		final IMessage message;
		try {
			message = messageClass.getDeclaredConstructor().newInstance();
		} catch (final ReflectiveOperationException e) {
			throw new IOException(e);
		}
		message.read(pDataInputStream);
		this.onHandleMessage(this.mMessageHandlers.get(pFlag), message);
	}

	protected abstract void onHandleMessage(Object pMessageHandler, IMessage pMessage) throws IOException;

	protected abstract void onStarted();

	protected abstract void onTerminated();

	public void terminate() {
		this.mConnection.terminate();
	}
}
