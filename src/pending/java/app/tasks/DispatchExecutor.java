/*
 * Executor that routes each command according to kind. Kinds 0, 1 and 4 post to a LooperHandler.
 * Kind 2 wraps the command in a WrappedRunnable and submits it to an ExecutorService. Kind 3 hands
 * it to the DispatchHolder's scheduler. Any other kind posts to the Handler held in a
 * BroadcastSender's content.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import app.concurrent.WrappedRunnable;
import app.handler.LooperHandler;
import app.measurement.BroadcastSender;
import app.measurement.DispatchHolder;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DispatchExecutor
implements Executor {
	public final int kind;
	public final Object target;

	@Override
	public final void execute(Runnable command) {
		switch (this.kind) {
			// The default branch catches every kind not listed below, so its target must be a
			// BroadcastSender whose content is a Handler.
			default: {
				((Handler) ((BroadcastSender) this.target).content).post(command);
				break;
			}
			case 4: {
				final LooperHandler handler = (LooperHandler) this.target;
				handler.post(command);
				break;
			}
			case 3: {
				((DispatchHolder) this.target).getScheduler().runTask(command);
				break;
			}
			case 2: {
				final WrappedRunnable wrappedRunnable = new WrappedRunnable(command, 0);
				((ExecutorService) this.target).execute(wrappedRunnable);
				break;
			}
			case 1: {
				((LooperHandler) this.target).post(command);
				break;
			}
			case 0: {
				final LooperHandler handler2 = (LooperHandler) this.target;
				handler2.post(command);
				break;
			}
		}
	}

	/**
	 * The target's type must match kind, because execute casts it without checking.
	 */
	public DispatchExecutor(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Uses kind 1, so commands are posted to a new LooperHandler on the given looper.
	 */
	public DispatchExecutor(Looper looper) {
		this.kind = 1;
		this.target = new LooperHandler(looper, 4);
	}
	
	/**
	 * Uses kind 4 with a handler on the main looper, so commands run on the main thread.
	 */
	public DispatchExecutor() {
		this.kind = 4;
		final LooperHandler handler = new LooperHandler(Looper.getMainLooper(), 5, false);
		Looper.getMainLooper();
		this.target = handler;
	}
}
