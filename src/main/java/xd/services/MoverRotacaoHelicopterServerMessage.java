/*
 * Rotation and scale update for a helicopter, tagged MSG_MOVE_ROTACAO_HELICOPTER. The payload is
 * the ID, the rotation, and the x and y scale factors: an int then three floats, 16 bytes, written
 * and read in the same order.
 */
package xd.services;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;

import xd.util.XdConstantes;

public class MoverRotacaoHelicopterServerMessage extends ClientMessage {

	public int mID;

	public float mRotation;
	public float mScaleX;
	public float mScaleY;

	// BLOCO CONSTRUTOR
	// ===========================================================

	public MoverRotacaoHelicopterServerMessage() {
		Log.d("MULTIPLAYER", "MoverRotacaoFaceServerMessage - create");
	}

	/**
	 * Stores the ID, rotation and both scale factors, which are the fields that
	 * onWriteTransmissionData sends.
	 */
	public MoverRotacaoHelicopterServerMessage(final int pID, final float pX,
			final float pY, final float pRotation, final float pScaleX,
			final float pScaleY) {
		this.mID = pID;
		this.mRotation = pRotation;
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	/**
	 * Refills the same four fields, so one instance can be reused for each update.
	 */
	public void set(final int pID, final float pX, final float pY,
			final float pRotation, final float pScaleX, final float pScaleY) {
		mID = pID;
		mRotation = pRotation;
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	// BLOCO METODOS
	// ===========================================================

	@Override
	public short getFlag() {
		return XdConstantes.MSG_MOVE_ROTACAO_HELICOPTER;
	}

	// Dados de recepcao
	@Override
	protected void onReadTransmissionData(
			final DataInputStream pDataInputStream) throws IOException {
		// The order is ID, rotation, scale x, scale y, 4 bytes each, and it must match
		// onWriteTransmissionData.
		this.mID = pDataInputStream.readInt();
		this.mRotation = pDataInputStream.readFloat();
		this.mScaleX = pDataInputStream.readFloat();
		this.mScaleY = pDataInputStream.readFloat();
	}

	// Dados a ser transmitidos
	@Override
	protected void onWriteTransmissionData(
			final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mID);
		pDataOutputStream.writeFloat(this.mRotation);
		pDataOutputStream.writeFloat(this.mScaleX);
		pDataOutputStream.writeFloat(this.mScaleY);
	}

}
