package org.andengine.extension.multiplayer.protocol.adt.message.client;

import org.andengine.extension.multiplayer.protocol.adt.message.Message;

/** Replacement for the multiplayer extension's client message base. */
public abstract class ClientMessage extends Message implements IClientMessage {
}
