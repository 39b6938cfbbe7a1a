package org.andengine.extension.multiplayer.protocol.adt.message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Replacement for the multiplayer extension's message: travels as its flag followed by its own fields. */
public interface IMessage {
	short getFlag();

	void read(DataInputStream pDataInputStream) throws IOException;

	void write(DataOutputStream pDataOutputStream) throws IOException;
}
