/*
 * start runs one reader thread: it reports start, feeds each flag to the connector until end of
 * stream or error, then terminates; terminate closes the socket and notifies the connector only
 * once.
 */
package org.andengine.extension.multiplayer.protocol.shared;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;
import org.andengine.util.debug.Debug;

/**
 * Replacement for the multiplayer extension's socket connection: start() reads messages on a
 * thread of its own and hands each to its connector, until the socket closes.
 */
public class SocketConnection {
	private final Socket mSocket;
	private final DataInputStream mDataInputStream;
	private final DataOutputStream mDataOutputStream;
	Connector<?> mConnector;
	private boolean mTerminated;

	public SocketConnection(final Socket pSocket) throws IOException {
		this.mSocket = pSocket;
		this.mDataInputStream = new DataInputStream(new BufferedInputStream(pSocket.getInputStream()));
		this.mDataOutputStream = new DataOutputStream(new BufferedOutputStream(pSocket.getOutputStream()));
	}

	public Socket getSocket() {
		return this.mSocket;
	}

	public void start() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				SocketConnection.this.read();
			}
		}, "SocketConnection").start();
	}

	private void read() {
		this.mConnector.onStarted();
		try {
			while (true) {
				this.mConnector.onReceive(this.mDataInputStream.readShort(), this.mDataInputStream);
			}
		} catch (final EOFException e) {
			// The other side closed the connection.
		} catch (final Exception e) {
			if (!this.isTerminated()) {
				Debug.e(e);
			}
		} finally {
			this.terminate();
		}
	}

	public synchronized void write(final IMessage pMessage) throws IOException {
		pMessage.write(this.mDataOutputStream);
		this.mDataOutputStream.flush();
	}

	public synchronized boolean isTerminated() {
		return this.mTerminated;
	}

	public void terminate() {
		synchronized (this) {
			if (this.mTerminated) {
				return;
			}
			this.mTerminated = true;
		}
		try {
			this.mSocket.close();
		} catch (final IOException e) {
			Debug.e(e);
		}
		this.mConnector.onTerminated();
	}
}
