/*
 * Message for a helicopter shot, tagged MSG_FIRE_HELICOPTER. It holds an ID, a start position x,
 * y, and the two velocity components. The payload is one int and four floats, 20 bytes, written
 * and read in the same order.
 */
package xd.services;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.Message;

import xd.util.XdConstantes;

public class FireHelicopterServerMessage extends Message {

	public int mID;
	public float mX;
	public float mY;
	public float mVelocityX;
	public float mVelocityY;

	// BLOCO CONSTRUTOR
	// ===========================================================

	public FireHelicopterServerMessage() {
		Log.d("MULTIPLAYER",
				"FireFaceServerMessage - create");
	}

	public FireHelicopterServerMessage(final int pID, final float pX,
			final float pY, final float pVelocityX, final float pVelocityY) {
		this.mID = pID;
		this.mX = pX;
		this.mY = pY;
		this.mVelocityX = pVelocityX;
		this.mVelocityY = pVelocityY;
	}
	
	/**
	 * Overwrites all five fields, so one instance can be reused for each shot instead of
	 * allocating a new message.
	 */
	public void set(final int pID, final float pX,
			final float pY, final float pVelocityX, final float pVelocityY) {
		mID = pID;
		mX = pX;
		mY = pY;
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	// BLOCO METODOS
	// ===========================================================

	@Override
	public short getFlag() {
		return XdConstantes.MSG_FIRE_HELICOPTER;
	}

	// Dados de recepcao
	@Override
	protected void onReadTransmissionData(
			final DataInputStream pDataInputStream) throws IOException {
		// The order is ID, x, y, velocity x, velocity y, and it must match
		// onWriteTransmissionData. Reading one field too few or in another order misplaces every
		// value after it.
		this.mID = pDataInputStream.readInt();
		this.mX = pDataInputStream.readFloat();
		this.mY = pDataInputStream.readFloat();
		this.mVelocityX = pDataInputStream.readFloat();
		this.mVelocityY = pDataInputStream.readFloat();
	}

	// Dados a ser transmitidos
	@Override
	protected void onWriteTransmissionData(
			final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mID);
		pDataOutputStream.writeFloat(this.mX);
		pDataOutputStream.writeFloat(this.mY);
		pDataOutputStream.writeFloat(this.mVelocityX);
		pDataOutputStream.writeFloat(this.mVelocityY);
	}

}
