package org.andengine.extension.multiplayer.protocol.server;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.server.connector.ClientConnector;
import org.andengine.extension.multiplayer.protocol.server.connector.SocketConnectionClientConnector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;

/**
 * Replacement for the multiplayer extension's socket server: listens on its port and, on a thread
 * of its own, makes and starts a connector for each client that connects.
 */
public abstract class SocketServer<CC extends ClientConnector<SocketConnection>> {
	public interface ISocketServerListener<CC extends ClientConnector<SocketConnection>> {
		void onStarted(SocketServer<CC> pSocketServer);

		void onTerminated(SocketServer<CC> pSocketServer);

		void onException(SocketServer<CC> pSocketServer, Throwable pThrowable);
	}

	private final int mPort;
	private final SocketConnectionClientConnector.ISocketConnectionClientConnectorListener mClientConnectorListener;
	private final ISocketServerListener<CC> mSocketServerListener;
	private final List<CC> mClientConnectors = new CopyOnWriteArrayList<CC>();
	private ServerSocket mServerSocket;
	private volatile boolean mTerminated;

	public SocketServer(final int pPort, final SocketConnectionClientConnector.ISocketConnectionClientConnectorListener pClientConnectorListener, final ISocketServerListener<CC> pSocketServerListener) {
		this.mPort = pPort;
		this.mClientConnectorListener = pClientConnectorListener;
		this.mSocketServerListener = pSocketServerListener;
	}

	protected abstract CC newClientConnector(SocketConnection pSocketConnection) throws IOException;

	/**
	 * Binds and calls onStarted on the calling thread, and only the accept loop moves to a thread
	 * of its own, unlike AndEngine's server, which is itself a thread and does all of this on it.
	 */
	public void start() {
		try {
			this.mServerSocket = new ServerSocket();
			this.mServerSocket.setReuseAddress(true);
			this.mServerSocket.bind(new InetSocketAddress(this.mPort));
		} catch (final IOException e) {
			this.mSocketServerListener.onException(this, e);
			return;
		}
		this.mSocketServerListener.onStarted(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				SocketServer.this.accept();
			}
		}, "SocketServer").start();
	}

	private void accept() {
		try {
			while (!this.mTerminated) {
				final Socket socket = this.mServerSocket.accept();
				final CC clientConnector = this.newClientConnector(new SocketConnection(socket));
				clientConnector.setListener(this.mClientConnectorListener);
				this.mClientConnectors.add(clientConnector);
				clientConnector.getConnection().start();
			}
		} catch (final IOException e) {
			if (!this.mTerminated) {
				this.mSocketServerListener.onException(this, e);
			}
		}
	}

	/** Writes the message to every client still connected. */
	public void sendBroadcastServerMessage(final IServerMessage pServerMessage) throws IOException {
		for (final CC clientConnector : this.mClientConnectors) {
			if (!clientConnector.getConnection().isTerminated()) {
				clientConnector.sendServerMessage(pServerMessage);
			}
		}
	}

	/** Closes every client and frees the port at once. */
	public void terminate() {
		if (this.mTerminated) {
			return;
		}
		this.mTerminated = true;
		try {
			if (this.mServerSocket != null) {
				this.mServerSocket.close();
			}
		} catch (final IOException e) {
			this.mSocketServerListener.onException(this, e);
		}
		for (final CC clientConnector : this.mClientConnectors) {
			clientConnector.terminate();
		}
		this.mSocketServerListener.onTerminated(this);
	}
}
