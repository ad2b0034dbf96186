/*
 * Runs one of many small callbacks, picked by an int kind, against two untyped fields that each
 * case casts to the types it needs. Constructors fix the kind and fill the fields, and run()
 * switches on it. Several cases pass task outcomes to listeners or completers, reading the
 * listener under a holder's lock. Kind 18 drains an OrderedExecutor's queue and keeps the running
 * runnable in payload so toString can report it. Other cases handle measurement disconnects, job
 * completion, wearable replies, ad loads, work scheduling, swipe settling, listener value pushes
 * and billing failure results.
 */
package app.measurement;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.quanoria.android.apps.wear.connectivity.lib.android.WearListenerService;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;

import app.errors3.AdContextHolder;
import adview.AdHostView;
import app.errors3.AdWrapper;
import ads.internal.client.AdContainer;
import ads.internal.client.AdRequestWrapper;
import ads.internal.client.CreatorFactory;
import ads.binder.BinderProxy;
import ads.binder.ErrorReporter;
import callbacks.ListenerCallback;
import app.channel.DataHolderInfo;
import app.channel.WearNodeListener;
import channel.WearRequest;
import app.channel.WearResponseChannel;
import checks.Checks;
import config.ListenerSource;
import config.ResultListener;
import dispatch.MessageDispatcher;
import dispatch.MessagePayload;
import executor.OrderedExecutor;
import futures.ResultFuture;
import app.render.MeasurementHolder;
import listeners.ListenerEntry;
import logging.AdLogger;
import messages.MessageChannelHolder;
import app.core2.BillingCallback;
import app.core2.SessionChannel;
import app.core2.SessionConstants;
import app.core2.SessionStatus;
import swipe.SwipeDismissCallback;
import app.tasks5.ChainedTask;
import app.tasks5.CompleteListener;
import app.tasks5.FailureListener;
import app.tasks5.LockedTaskHolder;
import app.tasks5.SuccessListener;
import app.tasks5.TaskConstants;
import app.tasks5.TaskConverter;
import app.tasks5.TaskDispatcher;
import app.tasks5.TaskRuntimeException;
import text.StringFormatter;
import app.threading.MessageEnvelope;
import threads.TaskExecutor;
import ui.walk.ViewTagHolder;
import app.parcel3.WearListenerDelegate;
import work.WorkLog;
import work.WorkRetryResult;
import worker.SerialTaskQueue;
import workitem.WorkItem;
import workscheduler.WorkSchedulerImpl;
import wrapper.WrappedHandle;
import wrapper.WrapperUtil;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.logging.Level;

/**
 * Runnable whose behaviour is selected by {@code kind}; {@code target} and
 * {@code payload} hold the objects the selected action works on.
 */
public final class WorkerCallback implements Runnable {
    /**
     * Fixed per instance. The no-argument constructor uses 1, and any value without its own case
     * falls to the default branch, which dispatches a MessageEnvelope.
     */
    public final int kind;

    /**
     * Each case casts this to a different type, so pairing a kind with the wrong objects fails
     * with ClassCastException only when run() executes.
     */
    public Object target;
    /**
     * Kind 18 reuses this slot for the runnable it is running and clears it after each one.
     */
    public Object payload;

    /**
     * Both fields stay null here, so kind 1 needs target and payload assigned before run() is
     * called.
     */
    public WorkerCallback() {
        this.kind = 1;
    }

    /**
     * Kind 6: reads the FailureListener and calls it inside the holder's lock, so a listener
     * cleared under that same lock is either called in full or not at all. The task's exception is
     * passed through checkNotNull before delivery.
     */
    private void deliverFailure() {
        synchronized (((LockedTaskHolder) this.target).lock) {
            FailureListener failListener = (FailureListener)
                ((LockedTaskHolder) this.target).listener;
            if (failListener != null) {
                Exception cause = ((Task) this.payload).f();
                Checks.checkNotNull(cause);
                failListener.onFailure2(cause);
            }
        }
    }

    /**
     * Kind 7: the same locked pattern as kind 6, handing the task's g() value to a SuccessListener
     * when one is set.
     */
    private void deliverSuccess() {
        synchronized (((LockedTaskHolder) this.target).lock) {
            SuccessListener successListener = (SuccessListener)
                    ((LockedTaskHolder) this.target).listener;
            if (successListener != null) {
                successListener.onSuccess(((Task) this.payload).g());
            }
        }
    }

    /** Returns the executor to idle if the worker dies with an {@link Error}. */
    private void runGuarded() {
        // Without this reset an Error would leave state at 4, and every later drainQueue would
        // return at once because it sees state 4. The Error is rethrown unchanged after the reset.
        try {
            drainQueue();
        } catch (Error e) {
            synchronized (((OrderedExecutor) this.target).queue) {
                ((OrderedExecutor) this.target).state = 1;
            }
            throw e;
        }
    }

    /**
     * Kind 21: branches on h while holding g, either handing i a new WorkRetryResult through k or
     * passing the payload ResultFuture to i.m.
     */
    private void updateConstraints() {
        synchronized (((androidx.work.impl.workers.ConstraintTrackingWorker) this.target).g) {
            if (((androidx.work.impl.workers.ConstraintTrackingWorker) this.target).h) {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                WorkRetryResult retryResult = new WorkRetryResult();
                worker.i.k(retryResult);
            } else {
                ((androidx.work.impl.workers.ConstraintTrackingWorker) this.target).i.m(
                    (ResultFuture) this.payload
                );
            }
        }
    }

    /**
     * Runs queued runnables one after another until the queue is empty. Only the first pass claims
     * the executor: if state is already 4 another worker holds it and this one leaves; otherwise
     * runCount is incremented and state is set to 4. Each poll happens under the queue lock, and
     * an empty poll sets state to 1 inside that same lock, so a concurrent submitter sees the
     * executor idle only when nothing is left to run.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((OrderedExecutor) this.target).queue) {
                    if (!started) {
                        OrderedExecutor executor = (OrderedExecutor) this.target;
                        if (executor.state == 4) {
                            return;
                        }
                        executor.runCount += 1L;
                        executor.state = 4;
                        started = true;
                    }
                    // Keeping the polled runnable in payload lets toString show it as running.
                    if ((this.payload = (Runnable) ((OrderedExecutor) this.target).queue.poll()) == null) {
                        ((OrderedExecutor) this.target).state = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so one task's interrupt
                // does not leak into the next, and the OR remembers it for restoring at the end.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop moves on; an Error
                    // escapes to runGuarded.
                    OrderedExecutor.logger.log(Level.SEVERE,
                        "Exception while executing runnable " + (Runnable) this.payload, e);
                } finally {
                    // Cleared so toString falls back to the state name between tasks.
                    this.payload = null;
                }
            }
        } finally {
            // Restores any interrupt seen during the drain, so the calling thread still observes
            // it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
        case 0: {
            // Kind 0: a service disconnect. It acts only while a service is set, so repeated
            // disconnects log and notify once.
            MeasurementConnector connector = ((ServiceWrapper) this.target).connector;
            connector.checkOnWorkerThread();
            if (connector.service != null) {
                connector.service = null;
                connector.getLog().connectionEvents.log((ComponentName) this.payload,
                    "Disconnected from device MeasurementService");
                connector.checkOnWorkerThread();
                connector.onDisconnected();
            }
            break;
        }
        case 1:
            // Kind 1: target is the JobParameters, and the service held by payload finishes the
            // job with them.
            Log.v("FA", "AppMeasurementJobService processed last Scion upload request.");
            ((JobServiceCallback) (Service) ((MeasurementHolder) this.payload).service)
                .finishJob((JobParameters) this.target);
            break;
        case 2: {
            // Kind 2: appends target to the queue's pending tasks and then asks the queue to run
            // them.
            UploadQueue uploadQueue = (UploadQueue) this.payload;
            uploadQueue.checkInitialized();
            uploadQueue.getScheduler().checkOnWorkerThread();
            // The pending list may be null here, so it is created on first use before the add.
            if (uploadQueue.pendingTasks == null) {
                uploadQueue.pendingTasks = new ArrayList<>();
            }
            uploadQueue.pendingTasks.add((Runnable) this.target);
            uploadQueue.runPendingTasks();
            break;
        }
        case 3: {
            // Kind 3: completes a chained task from its source. A canceled source cancels the
            // completer; otherwise the callback's return value or its exception completes it.
            TaskDispatcher dispatcher = (TaskDispatcher) this.target;
            if (((ChainedTask) this.payload).canceled) {
                dispatcher.completer.setCanceled();
            } else {
                Object result;
                try {
                    result = dispatcher.callback.then((Task) this.payload);
                } catch (TaskRuntimeException e) {
                    // A TaskRuntimeException is unwrapped so the completer gets the underlying
                    // Exception. A cause that is null or not an Exception (an Error, say) fails
                    // the instanceof test, and the wrapper itself is used.
                    Throwable cause = e.getCause();
                    if (cause instanceof Exception) {
                        dispatcher.completer.setException((Exception) cause);
                    } else {
                        dispatcher.completer.setException(e);
                    }
                    // Returning here skips setResult, so the completer is completed exactly once.
                    return;
                } catch (Exception e) {
                    dispatcher.completer.setException(e);
                    return;
                }
                dispatcher.completer.setResult(result);
            }
            break;
            }
        case 4: {
            // Kind 4: the callback returns a further Task instead of a value, and the dispatcher
            // is attached to it so that task's outcome completes the chain.
            TaskDispatcher dispatcher = (TaskDispatcher) this.target;
            Task successCont;
            try {
                successCont = (Task) dispatcher.callback.then((Task) this.payload);
            } catch (TaskRuntimeException e) {
                Throwable cause = e.getCause();
                if (cause instanceof Exception) {
                    dispatcher.completer.setException((Exception) cause);
                } else {
                    dispatcher.completer.setException(e);
                }
                return;
            } catch (Exception e) {
                dispatcher.completer.setException(e);
                return;
            }
            // A null continuation is turned into a NullPointerException failure instead of a crash
            // inside this runnable.
            if (successCont == null) {
                dispatcher.onFailure2(new NullPointerException("Continuation returned null"));
            } else {
                TaskExecutor executor = TaskConstants.executorGuard;
                successCont.d(executor, dispatcher);
                successCont.b(executor, dispatcher);
                successCont.a(executor, dispatcher);
            }
            break;
            }
        case 5:
            // Kind 5: hands the whole task to a CompleteListener, using the same lock pattern as
            // kinds 6 and 7.
            synchronized (((LockedTaskHolder) this.target).lock) {
                CompleteListener completeListener = (CompleteListener)
                        ((LockedTaskHolder) this.target).listener;
                if (completeListener != null) {
                    completeListener.onComplete((Task) this.payload);
                }
            }
            break;
        case 6:
            deliverFailure();
            break;
        case 7:
            deliverSuccess();
            break;
        case 8: {
            // Kind 8: holder.lock doubles as the TaskConverter applied to the task's g() value,
            // and the converted task is then chained back into holder. Exceptions are unwrapped
            // the same way as in kind 3.
            LockedTaskHolder holder = (LockedTaskHolder) this.target;
            ChainedTask convertedTask;
            try {
                convertedTask = ((TaskConverter) holder.lock)
                    .convert(((Task) this.payload).g());
            } catch (TaskRuntimeException e) {
                Throwable cause = e.getCause();
                if (cause instanceof Exception) {
                    holder.onFailure2((Exception) cause);
                } else {
                    holder.onFailure2(e);
                }
                return;
            } catch (CancellationException e) {
                holder.onCanceled();
                return;
            } catch (Exception e) {
                holder.onFailure2(e);
                return;
            }
            TaskExecutor executor = TaskConstants.executorGuard;
            convertedTask.d(executor, holder);
            convertedTask.b(executor, holder);
            convertedTask.a(executor, holder);
            break;
            }
        case 9: {
            // Kind 9: calls the Callable target and completes payload with its value. A Throwable
            // that is not an Exception is wrapped in a RuntimeException, so the completer always
            // receives an Exception.
            ChainedTask completer = (ChainedTask) this.payload;
            try {
                completer.setResult(((Callable) this.target).call());
            } catch (Exception e) {
                completer.setException(e);
            } catch (Throwable e) {
                completer.setException(new RuntimeException(e));
            }
            break;
            }
            case 10: {
                // Kind 10: registers both the service and its listener with the node listener in
                // payload.
                WearListenerDelegate delegate = (WearListenerDelegate) this.target;
                WearListenerService service = delegate.service;
                WearNodeListener nodeListener = (WearNodeListener) this.payload;
                nodeListener.add(service);
                nodeListener.add(delegate.service.listener);
                break;
            }
            case 11: {
                ((WearRequest) this.payload).getClass();
                BinderProxy proxy = (WearResponseChannel) this.target;
                try {
                    // Writes an int 0 and a null byte array, then sends transaction code 1 with
                    // flag 1 (IBinder.FLAG_ONEWAY), which is why no reply parcel is passed.
                    Parcel request = proxy.obtainRequestParcel();
                    int wearableConstant = com.google.android.gms.internal.wearable.n_2.a;
                    request.writeInt(0);
                    request.writeByteArray(null);
                    try {
                        proxy.remote.transact(1, request, null, 1);
                    }
                    finally {
                        // Recycled in finally, so the parcel is released even when transact
                        // throws.
                        request.recycle();
                    }
                }
                catch (RemoteException e) {
                    // A remote failure is only logged; the caller is never told the response was
                    // lost.
                    Log.e("WearableLS", "Failed to send a response back", e);
                }
                break;
            }
            case 12: {
                // Kind 12: the data holder is closed whether or not the body throws. When the body
                // throws, a failure in close is attached as suppressed, so the original exception
                // is the one that propagates.
                DataHolder dataHolder = ((DataHolderInfo) this.target).holder;
                int holderValue = dataHolder.e;
                WearListenerDelegate delegate = (WearListenerDelegate) this.payload;
                try {
                    delegate.service.getClass();
                } catch (Throwable ex) {
                    if (dataHolder != null) {
                        try {
                            dataHolder.close();
                        } catch (Throwable suppressed) {
                            ex.addSuppressed(suppressed);
                        }
                    }
                    throw ex;
                }
                if (dataHolder != null) {
                    dataHolder.close();
                }
                break;
            }
            case 13: {
                // Kind 13: builds an ad request from the holder's context and the target wrapper,
                // then asks the holder's listener to load it. A RemoteException is logged instead
                // of propagated.
                final AdRequestWrapper adRequestWrapper = (AdRequestWrapper) this.target;
                final AdContextHolder adContextHolder = (AdContextHolder) this.payload;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adContextHolder.listener.loadAd(CreatorFactory.buildAdRequest(adContextHolder.context, adRequestWrapper));
                }
                catch (RemoteException ex) {
                    AdLogger.error("Failed to load ad.", ex);
                }
                break;
            }
            case 14: {
                // Kind 14: loads the wrapped ad into the view's loader. An IllegalStateException
                // is reported under the label BaseAdView.loadAd instead of propagating.
                final AdHostView adView =
                        (AdHostView) this.payload;
                final AdWrapper adWrapper = (AdWrapper) this.target;
                try {
                    adView.adLoader.load(adWrapper.wrapped);
                }
                catch (IllegalStateException ex) {
                    ErrorReporter.get(adView.getContext()).report("BaseAdView.loadAd", ex);
                }
                break;
            }
            case 15: {
                // Kind 15: logs the work item's id, then hands the item to the scheduler held by
                // target.
                final WorkLog logger = WorkLog.get();
                final String tag = WorkSchedulerImpl.TAG;
                final WorkItem workItem = (WorkItem) this.payload;
                logger.log(tag, StringFormatter.concat("Scheduling work ", workItem.id));
                ((WorkSchedulerImpl) this.target).scheduler.schedule(workItem);
                break;
            }
            case 16: {
                // Kind 16: while the swipe callback says settling should continue, this same
                // object is reposted for the view's next animation frame. That gives a per-frame
                // loop that stops once continueSettling returns false or no callback is set.
                final SwipeDismissBehavior swipeEvent = (SwipeDismissBehavior) this.target;
                final SwipeDismissCallback swipeHandler = swipeEvent.a;
                if (swipeHandler != null && swipeHandler.continueSettling()) {
                    WeakHashMap viewTags = ViewTagHolder.tags;
                    ((View) this.payload).postOnAnimation(this);
                }
                break;
            }
            case 17: {
                // Kind 17: getClass() null-checks the container before the unwrapped target view
                // is added to its layout.
                final AdContainer adContainer = (AdContainer) this.payload;
                adContainer.getClass();
                View view = (View) WrapperUtil.unwrap((WrappedHandle) this.target);
                adContainer.layout.addView(view);
                break;
            }
            case 18:
                 // Kind 18: drains the OrderedExecutor's queue through runGuarded.
                 this.runGuarded();
                 break;
            case 19:
                 // Kind 19: for each listener entry, stores the source's current value on the
                 // entry and notifies its listener with that value. currentValue is read again for
                 // every entry, not once for the whole list.
                 for (ListenerEntry listenerEntry : (ArrayList<ListenerEntry>) this.payload) {
                     Object value = listenerEntry.value = ((ListenerSource) this.target).currentValue;
                     listenerEntry.notifyListener(listenerEntry.listener, value);
                 }
                 break;
            case 20: {
                // Kind 20: runs target, and the finally block moves the queue on even if target
                // throws, so one failing task cannot stall the tasks behind it.
                final SerialTaskQueue firstTask = (SerialTaskQueue) this.payload;
                try {
                    ((Runnable) this.target).run();
                } finally {
                    firstTask.scheduleNext();
                }
                break;
            }
            case 21:
                this.updateConstraints();
                break;

            case 22: {
                // Kind 22: records a failed result and delivers FAILED with a fixed details
                // instance to the callback. Kinds 24 and 26 follow the same pattern, differing in
                // the second recordResult argument (9 here, then 7 and 3) and in what is handed
                // back.
                final SessionChannel billingClient = (SessionChannel) this.payload;
                billingClient.getClass();
                final SessionStatus sessionStatus = SessionConstants.FAILED;
                billingClient.recordResult(24, 9, sessionStatus);
                final com.google.android.gms.internal.play_billing.y_2 sharedInstance =
                        com.google.android.gms.internal.play_billing.B_2.b;
                final com.google.android.gms.internal.play_billing.S_2 details =
                        com.google.android.gms.internal.play_billing.S_2.e;
                ((BillingCallback) this.target).onDetailsResult(sessionStatus, details);
                break;
            }
            case 23: {
                // Kind 23: a timeout guard. If the future has not finished, it is cancelled with
                // interruption, a warning is logged and the target runnable runs as the timeout
                // action.
                final Future future = (Future) this.payload;
                if (future.isDone() || future.isCancelled()) break;
                future.cancel(true);
                com.google.android.gms.internal.play_billing.o0_2.f("BillingClient",
                        "Async task is taking too long, cancel it!");
                final Runnable runnable = (Runnable) this.target;
                // Target may be null, in which case the cancel and the log are all that happen.
                if (runnable != null)
                    runnable.run();
                break;
            }
            case 24: {
                // Kind 24: records a failure and gives the listener FAILED with a new empty list,
                // so the listener never receives a null list.
                final SessionChannel billingClient3 = (SessionChannel) this.payload;
                final SessionStatus sessionStatus = SessionConstants.FAILED;
                billingClient3.recordResult(24, 7, sessionStatus);
                final ArrayList list = new ArrayList<>();
                ((ListenerCallback) this.target).onListResult(sessionStatus, list);
                break;
            }
            case 25: {
                // Kind 25: forwards the status in target to the broadcast manager's listener, or
                // logs a warning when no listener is set.
                final SessionChannel billingClient2 = (SessionChannel) this.payload;
                final SessionStatus sessionStatus2 = (SessionStatus) this.target;
                if ((ResultListener) billingClient2.broadcastManager.listener != null)
                    ((ResultListener) billingClient2.broadcastManager.listener).onResult(sessionStatus2);
                else {
                    com.google.android.gms.internal.play_billing.o0_2.f("BillingClient",
                            "No valid listener is set in BroadcastManager");
                }
                break;
            }
            case 26: {
                // Kind 26: the same failure report as kind 22 with 3 as the second argument,
                // delivering only the status.
                final SessionChannel billingClient4 = (SessionChannel) this.payload;
                billingClient4.getClass();
                final SessionStatus sessionStatus = SessionConstants.FAILED;
                billingClient4.recordResult(24, 3, sessionStatus);
                ((BillingCallback) this.target).onResult(sessionStatus);
                break;
            }
            // Kind 27: payload is dispatched through the target dispatcher.
            case 27:
                ((MessageDispatcher) this.target).dispatch((MessagePayload) this.payload);
                break;
            case 28:
                ((MessageChannelHolder) this.target).callback.onMessageChannelReady((Bundle) this.payload);
                break;
            // The default case swaps the roles used by kind 27: payload is the dispatcher and
            // target is the envelope.
            default:
                ((MessageDispatcher) this.payload).dispatch((MessageEnvelope) this.target);
        }
    }

    @Override
    public String toString() {
        // Only kind 18 has a custom form. While a runnable is running it is shown; otherwise the
        // executor state is mapped to a name, for example 4 becomes RUNNING and any unmapped value
        // shows as "null".
        switch (kind) {
            case 18: {
                final  Runnable nextRunnable =  (Runnable) payload;
                return nextRunnable != null
                    ?   "SequentialExecutorWorker{running=" + nextRunnable + "}"
                    :   "SequentialExecutorWorker{state=" +
                        switch (((OrderedExecutor) this.target).state) {
                            case 2 -> "QUEUING";
                            case 3 -> "QUEUED";
                            case 1 -> "IDLE";
                            case 4 -> "RUNNING";
                            default -> "null";
                        } + "}";
            }
            default:
                return super.toString();
        }
    }

    /**
     * Builds kind 11, with the request as payload and the response channel as target.
     */
    public WorkerCallback(WearListenerDelegate delegate, WearRequest request, WearResponseChannel channel) {
        this.kind = 11;
        this.payload = request;
        this.target = channel;
    }

    /**
     * The first argument becomes target and the third becomes payload, matching how the
     * locked-listener cases read a holder from target and a Task from payload.
     */
    public WorkerCallback(Object holder, int kind, Object listener) {
        this.kind = kind;
        this.payload = listener;
        this.target = holder;
    }

    /**
     * The order is the reverse of the three-argument constructor: the first argument goes to
     * payload and the second to target; flag only distinguishes this overload.
     */
    public WorkerCallback(Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.payload = first;
        this.target = second;
    }

    /**
     * Payload starts null, so toString shows the executor's state until the first task is polled.
     */
    public WorkerCallback(OrderedExecutor executor) {
        this.kind = 18;
        this.target = executor;
    }

    /**
     * The view goes in payload so that kind 16 can repost this object on it for each animation
     * frame.
     */
    public WorkerCallback(SwipeDismissBehavior behavior, View view, boolean flag) {
        this.kind = 16;
        this.target = behavior;
        this.payload = view;
    }
}
