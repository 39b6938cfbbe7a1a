package org.andengine.extension.multiplayer.protocol.adt.message.client;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;

/** Replacement for the multiplayer extension's client message: sent by a client to the server. */
public interface IClientMessage extends IMessage {
}
