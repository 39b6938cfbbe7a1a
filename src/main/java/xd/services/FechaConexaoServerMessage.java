/*
 * Server message with no payload. Only its flag, MSG_SERVIDOR_CONEXAO_FECHA, carries meaning, so
 * both transmission hooks are empty.
 */
package xd.services;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.andengine.extension.multiplayer.protocol.adt.message.server.ServerMessage;

import xd.util.XdConstantes;

public class FechaConexaoServerMessage extends ServerMessage {

	@Override
	public short getFlag() {
		return XdConstantes.MSG_SERVIDOR_CONEXAO_FECHA;
	}

	/**
	 * Reads nothing, matching the empty write hook, so the stream stays aligned.
	 */
	@Override
	protected void onReadTransmissionData(DataInputStream pDataInputStream)
			throws IOException {
	}

	@Override
	protected void onWriteTransmissionData(DataOutputStream pDataOutputStream)
			throws IOException {
	}

}
