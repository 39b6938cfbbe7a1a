package org.andengine.extension.multiplayer.protocol.adt.message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Replacement for the multiplayer extension's message base: writes the flag, then lets the message write and read its fields. */
public abstract class Message implements IMessage {
	protected abstract void onReadTransmissionData(DataInputStream pDataInputStream) throws IOException;

	protected abstract void onWriteTransmissionData(DataOutputStream pDataOutputStream) throws IOException;

	@Override
	public void read(final DataInputStream pDataInputStream) throws IOException {
		this.onReadTransmissionData(pDataInputStream);
	}

	@Override
	public void write(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeShort(this.getFlag());
		this.onWriteTransmissionData(pDataOutputStream);
	}
}
