package org.andengine.extension.multiplayer.protocol.adt.message.server;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;

/** Replacement for the multiplayer extension's server message: sent by the server to a client. */
public interface IServerMessage extends IMessage {
}
