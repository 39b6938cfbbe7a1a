/*
 * Hands out a queued message for the flag when there is one, otherwise builds one by its
 * no-argument constructor; unregistered flags throw IllegalArgumentException.
 */
package org.andengine.extension.multiplayer.protocol.util;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import org.andengine.extension.multiplayer.protocol.adt.message.IMessage;

/** Replacement for the multiplayer extension's message pool: registers, hands out and takes back messages by flag. */
public class MessagePool<T extends IMessage> {
	private final Map<Short, Class<? extends T>> mMessageClasses = new HashMap<Short, Class<? extends T>>();
	private final Map<Short, ArrayDeque<T>> mRecycledMessages = new HashMap<Short, ArrayDeque<T>>();

	public synchronized void registerMessage(final short pFlag, final Class<? extends T> pMessageClass) {
		this.mMessageClasses.put(pFlag, pMessageClass);
		this.mRecycledMessages.put(pFlag, new ArrayDeque<T>());
	}

	public synchronized T obtainMessage(final short pFlag) {
		final ArrayDeque<T> recycled = this.mRecycledMessages.get(pFlag);
		if (recycled == null) {
			throw new IllegalArgumentException("No message registered for flag " + pFlag);
		}
		if (!recycled.isEmpty()) {
			return recycled.pop();
		}
		try {
			return this.mMessageClasses.get(pFlag).getDeclaredConstructor().newInstance();
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public synchronized void recycleMessage(final T pMessage) {
		this.mRecycledMessages.get(pMessage.getFlag()).push(pMessage);
	}
}
