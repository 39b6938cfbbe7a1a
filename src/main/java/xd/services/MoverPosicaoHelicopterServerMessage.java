/*
 * Position update for a helicopter, tagged MSG_MOVE_POSICAO_HELICOPTER. It carries an ID plus new
 * x, y coordinates, sent as an int then two floats, 12 bytes. Its layout matches the
 * add-helicopter messages, so only the flag tells them apart.
 */
package xd.services;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.client.ClientMessage;

import xd.util.XdConstantes;

public class MoverPosicaoHelicopterServerMessage extends ClientMessage {

	public int mID;

	public float mX;
	public float mY;

	// BLOCO CONSTRUTOR
	// ===========================================================

	public MoverPosicaoHelicopterServerMessage() {
		Log.d("MULTIPLAYER", "MoverDirecaoFaceServerMessage - create");
	}

	public MoverPosicaoHelicopterServerMessage(final int pID,
			final float pX, final float pY) {
		this.mID = pID;
		this.mX = pX;
		this.mY = pY;
	}

	/**
	 * Refills the ID and coordinates so an instance can be resent on each move.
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
		return XdConstantes.MSG_MOVE_POSICAO_HELICOPTER;
	}

	// Dados de recepcao
	@Override
	protected void onReadTransmissionData(
			final DataInputStream pDataInputStream) throws IOException {
		// Reads ID, x, y in exactly the order onWriteTransmissionData writes them.
		this.mID = pDataInputStream.readInt();
		this.mX = pDataInputStream.readFloat();
		this.mY = pDataInputStream.readFloat();
	}

	// Dados a ser transmitidos
	@Override
	protected void onWriteTransmissionData(
			final DataOutputStream pDataOutputStream) throws IOException {
		pDataOutputStream.writeInt(this.mID);
		pDataOutputStream.writeFloat(this.mX);
		pDataOutputStream.writeFloat(this.mY);
	}

}
