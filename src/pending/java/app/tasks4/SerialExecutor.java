/*
 * Wraps an ExecutorService. submit and enqueueTask each build the next tail from the current tail,
 * the delegate and the given work, store it as the new tail and return it. execute hands work
 * straight to the delegate.
 */
package app.tasks4;

import B7.e_2;

import f5.p;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import s6.k_2;

import v6.u0_2;

public final class SerialExecutor implements Executor {
    public final ExecutorService delegate;
    public final Object lock;
    public p tail;

    public SerialExecutor(ExecutorService executorService) {
        Object obj = new Object();
        lock = obj;
        this.tail = u0_2.u(null);
        this.delegate = executorService;
    }

    // Chains the work after the current tail so submitted work runs one after another
    public final p submit(Runnable runnable) {
        synchronized (lock) {
            // The tail is read and replaced under one lock, so two concurrent calls through submit
            // or enqueueTask never build on the same old tail.
            return this.tail = this.tail.e(this.delegate, new e_2(28, runnable));
        }
    }

    public final p enqueueTask(k_2 task) {
        synchronized (lock) {
            return this.tail = this.tail.e(this.delegate, new e_2(27, task));
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        // This path neither reads nor replaces tail.
        this.delegate.execute(runnable);
    }
}
