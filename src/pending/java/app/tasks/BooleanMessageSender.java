/*
 * Forwards each connection-changed boolean to the owner's Handler as a message whose what code is
 * 1 and whose obj is the boxed boolean.
 */
package app.tasks;

import android.os.Handler;

public final class BooleanMessageSender implements ParcelUtils {
	public final MessageHolder owner;

	public BooleanMessageSender(MessageHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onConnectionChanged(boolean result) {
		Handler handler = owner.handler;
		handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(result)));
	}
}
