/*
 * Server message carrying a helicopter ID and its x, y position, under the MSG_ADD_HELICOPTER
 * flag. The payload is an int followed by two floats, 12 bytes, written and read in the same
 * order. Its flag and layout are identical to AddHelicopterClientMessage.
 */
package xd.services;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

import xd.util.XdConstantes;

public class AddHelicopterServerMessage extends ServerMessage {

	public int mID;
	public float mX;
	public float mY;

	// BLOCO CONSTRUTOR
	// ===========================================================

	public AddHelicopterServerMessage() {
		Log.d("MULTIPLAYER", "AddHelicopterServerMessage - create");
	}

	public AddHelicopterServerMessage(final int pID, final float pX, final float pY) {
		mID = pID;
		mX = pX;
		mY = pY;
	}
	
	/**
	 * Overwrites all three fields so one instance can be reused for each send.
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
		// Must stay in step with the write order below: ID, x, y, each 4 bytes.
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
