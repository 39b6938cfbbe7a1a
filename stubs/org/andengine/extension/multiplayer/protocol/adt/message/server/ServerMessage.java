package org.andengine.extension.multiplayer.protocol.adt.message.server;

import org.andengine.extension.multiplayer.protocol.adt.message.Message;

/** Replacement for the multiplayer extension's server message base. */
public abstract class ServerMessage extends Message implements IServerMessage {
}
