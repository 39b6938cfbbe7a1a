/*
 * Game-wide shared values: mutable screen size and center fields, text font settings, dialog
 * identifiers, the local address and port for networking, and short codes that tag connection and
 * helicopter messages.
 */
package xd.util;

import android.graphics.Color;

public final class XdConstantes {

	public static int intTelaHeight = 0;
	public static int intTelaWidth = 0;
	public static int intCenterX = 0;
	public static int intCenterY = 0;
	
	public static final String DESENVOLVEDORA = "xdgames";
	public static final String NOME_APLICACAO = "Helicopter Adventure";
	
	public static final float FONT_SIZE = 48;
	public static final int FONT_COLOR = Color.BLACK;
	
	public static final int DIALOG_ESCOLHER_SERVIDOR_OU_CLIENTE = 0;
	public static final int DIALOG_INFORMAR_IP = 1;
	public static final int DIALOG_MOSTRAR_IP = 2;
	
	public static final String LOCALHOST_IP = "127.0.0.1";
	public static final int SERVER_PORT = 4444;
	
	/**
	 * Client and server codes use the same two values; -32768 is Short.MIN_VALUE and -32767 the
	 * next one up.
	 */
	public static final short MSG_CLIENTE_CONEXAO_ESTABILIZADA = -32767;
	public static final short MSG_CLIENTE_CONEXAO_FECHA        = -32768;
      
	public static final short MSG_SERVIDOR_CONEXAO_ESTABILIZADA = -32767;
	public static final short MSG_SERVIDOR_CONEXAO_FECHA        = -32768;

	/**
	 * Positive codes, so they never collide with the negative connection codes.
	 */
	public static final short MSG_ADD_HELICOPTER          = (short) 1;
	public static final short MSG_MOVE_POSICAO_HELICOPTER = (short) 2;
	public static final short MSG_MOVE_ROTACAO_HELICOPTER = (short) 3;
	public static final short MSG_FIRE_HELICOPTER         = (short) 4;
		
	public static boolean ADD_HELICOPTER = false;
}
