/*
 * Client message carrying a helicopter ID and its x, y position, tagged with the
 * MSG_ADD_HELICOPTER flag. The payload is one int and two floats, 12 bytes in DataOutputStream's
 * big-endian form, written and read in the same order. AddHelicopterServerMessage uses the same
 * flag and layout.
 */
package xd.services;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;

import xd.util.XdConstantes;

public class AddHelicopterClientMessage extends ClientMessage {

	public int mID;

	public float mX;
	public float mY;

	// BLOCO CONSTRUTOR
	// ===========================================================

	public AddHelicopterClientMessage() {
		Log.d("MULTIPLAYER", "AddHelicopterServerMessage - create");
	}

	public AddHelicopterClientMessage(final int pID, final float pX,
			final float pY) {
		this.mID = pID;
		this.mX = pX;
		this.mY = pY;
	}
	
	/**
	 * Refills an existing instance so it can be sent again without allocating a new one.
	 */
	public void set(final int pID, final float pX, final float pY) {
		mID = pID;
		mX = pX;
		mY = pY;
	}

	// BLOCO METODOS
	// ===========================================================

	@Override
	public short getFlag() {
		return XdConstantes.MSG_ADD_HELICOPTER;
	}

	// Dados de recepcao
	@Override
	protected void onReadTransmissionData(final DataInputStream pDataInputStream) throws IOException {
		// Read order must match onWriteTransmissionData exactly: ID, then x, then y. Any mismatch
		// shifts every later field.
		this.mID =  pDataInputStream.readInt();
		this.mX = pDataInputStream.readFloat();
		this.mY = pDataInputStream.readFloat();
	}

	// Dados a ser transmitidos
	@Override
	protected void onWriteTransmissionData(final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mID);
		pDataOutputStream.writeFloat(this.mX);
		pDataOutputStream.writeFloat(this.mY);
	}

}
