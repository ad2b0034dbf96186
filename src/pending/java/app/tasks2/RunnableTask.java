/*
 * Runs one of twenty-three small jobs, chosen by an integer kind fixed at construction, against a
 * single target object that each branch casts to the type it needs. Kinds 0 to 22 each map to one
 * case, and any other kind falls to the default branch, which updates playback-position state and
 * can repost itself. Kind 2 can also repost itself, so one instance may run many times. Kinds 7
 * and 18 hand off to private helpers that clear data binding state or start a delegated background
 * worker. A wrong kind for a target fails with a ClassCastException on the first cast.
 */
package app.tasks2;

import app.tasks.BottomSheetCallbackHolder;

import app.watchlist.stats.WearDispatchTask;
import app.watchlist.stats.WearMessageInfo;
import app.watchlist.stats.WearableConnectivityManager;

import adapi.AdCompleteListener;
import adapi.AdErrorListener;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import callbacks.WorkerCallback;

import com.bytedance.sdk.openadsdk.core.GA.AlY.tN;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ui.walk.ViewTagHolder;

import locking.LockedTaskHolder;
import locking.TaskRunner;

import scrolling.FlingScroller;
import scrolling.ScrollFlingTracker;

import app.channel.DataEventItem;
import app.channel.DataEventWrapper;
import app.channel.MessageEvent;

import work.Logger;
import work.WorkFailureResult;
import work.WorkRetryResult;
import work.WorkSuccessResult;

import workmanager.WorkManagerHolder;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.WeakHashMap;

import app.lifecycle2.CleanupReference;
import app.lifecycle2.DataBindingUtil;

import ads.AdCompleteHolder;
import ads.AdListenerFacade;
import ads.AdLoaderHolderA;
import ads.AdLoaderHolderB;

import actionbar.MenuPanelCallback;
import actionbar.MenuPresenterHolder;

import adlog.AdLogger;

import dialogs.DialogFragmentHost;
import dialogs.DialogHost;
import dialogs.FragmentHost;

import app.core2.SessionConstants;
import app.core2.SessionHolder;

import menus.MenuBuilder;
import drawables.SpinnerDrawable;
import widgets.StateView;
import dragging.ViewDragHelper;
import constraints.WorkConstraintsTracker;
import workspecs.WorkSpec;
import futures.ListenableFuture;
import buffers.BufferBase;
import buffers.BufferIterator;
import databuffers.DataHolderBuffer;
import databuffers.DataHolderSource;
import wearable.WearableListener;
import app.text.TextCharsets;
import app.text.TextHelper;
import arrays.ArrayJoiner;
import adplay.AdPlayUtils;
import parcels.SafeParcelable;
import app.tabs.FilePagerAdapter;
import util.Messages;

/**
 * Runnable that performs one of several small tasks, chosen by {@link #kind}.
 */
public final class RunnableTask implements Runnable {
    /**
     * Chooses the branch of run(): 0 to 22 pick a case, and any other value reaches the default
     * branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on, cast in run() to the type that branch expects.
     */
    public final Object target;

    /**
     * @param kind selects the task that {@link #run()} performs on {@code target}
     */
    public RunnableTask(int kind, Object target) {
        // The pairing is not checked here, so a kind that does not match the target's type only
        // fails when run() casts it.
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case ends in break, so exactly one branch runs per call.
        switch (kind) {
            case 0:
                // The dirty flag is cleared before updateState(), so a change marked during the
                // update leaves the adapter dirty again.
                FilePagerAdapter recyclerViewAdapter = (FilePagerAdapter) target;
                recyclerViewAdapter.dirty = false;
                recyclerViewAdapter.updateState();
                break;
            case 1:
                // The task runs while the holder's lock is held, so other code synchronizing on
                // that lock waits until it finishes; a null task does nothing.
                synchronized (((LockedTaskHolder) target).lock) {
                    TaskRunner task = (TaskRunner) ((LockedTaskHolder) target).task;
                    if (task != null) {
                        task.run();
                    }
                }
                break;
            case 2:
                ScrollFlingTracker scrollJumper = (ScrollFlingTracker) target;
                // Stepping happens only while running is set; every stop path below clears it, so
                // the repost at the end of this branch stops too.
                if (scrollJumper.running){
                    FlingScroller flingRunnable = scrollJumper.flinger;
                    // On the first step after a start, the timing is reset: start and last time
                    // become now, finishTime becomes -1 (not finished), and velocityScale becomes
                    // 0.5.
                    if (scrollJumper.needsStart){
                        scrollJumper.needsStart = false;
                        long animationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        flingRunnable.startTime = animationTimeMillis;
                        flingRunnable.finishTime = -1L;
                        flingRunnable.lastTime = animationTimeMillis;
                        flingRunnable.velocityScale = 0.5F;
                    }
                    // Stops only once a finish time has been set and the duration has passed since
                    // it; for example, finishTime 1000 and duration 500 stop at any time after
                    // 1500.
                    if (flingRunnable.finishTime > 0L && AnimationUtils.currentAnimationTimeMillis() > flingRunnable.finishTime + flingRunnable.duration) {
                        scrollJumper.running = false;
                    } else if (!scrollJumper.canScroll()) {
                        scrollJumper.running = false;
                    } else {
                        boolean needsCancel = scrollJumper.needsCancel;
                        View parent = scrollJumper.view;
                        // A pending cancel is sent to the view as a synthetic ACTION_CANCEL at
                        // 0,0, and the event is recycled right after.
                        if (needsCancel) {
                            scrollJumper.needsCancel = false;
                            long cancelTimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancel = MotionEvent.obtain(cancelTimeMillis, cancelTimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                            parent.onTouchEvent(cancel);
                            cancel.recycle();
                        }

                        // A lastTime of 0 means the timing was never set up, so no elapsed time
                        // can be measured.
                        if (flingRunnable.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }

                        long animationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float interpolation = flingRunnable.interpolate(animationTimeMillis);
                        // The factor -4x²+4x is 0 at x=0 and x=1 and peaks at 1 when x=0.5; for
                        // example, x=0.5 with 16 ms elapsed gives 16 × scrollScale pixels, and the
                        // int cast below truncates toward zero.
                        float headedPixelsPerSecond = (-4.0f * interpolation * interpolation + 4.0f * interpolation) * (float) (animationTimeMillis - flingRunnable.lastTime) * flingRunnable.scrollScale;
                        // lastTime advances on every step, so the next delta counts only the time
                        // since this frame.
                        flingRunnable.lastTime = animationTimeMillis;
                        scrollJumper.list.scrollListBy((int) headedPixelsPerSecond);
                        WeakHashMap viewMap = ViewTagHolder.viewMap;
                        // Reposting this same Runnable on the next animation frame keeps stepping
                        // until one of the stop conditions above is met.
                        parent.postOnAnimation(this);
                    }
                }
                break;
            case 3:
                // The buffer is built first so that its DataHolder can be closed in the finally
                // block even when no manager instance exists.
                BufferBase dataEventBuffer = new DataHolderBuffer((DataHolder) target);
                DataHolder dataHolder = dataEventBuffer.dataHolder;
                try {
                    WearableConnectivityManager instance = WearableConnectivityManager.instance;
                    if (instance != null) {
                        BufferIterator iterator = new BufferIterator(dataEventBuffer);
                        // Each buffered row becomes a DataEventWrapper holding the holder, the row
                        // index and the event type, and is passed to onDataChanged one at a time.
                        while (iterator.hasNext()) {
                            DataEventItem dataEventItem = (DataEventItem) iterator.next();
                            DataEventWrapper wrapped = new DataEventWrapper(dataEventItem.dataHolder, dataEventItem.index, dataEventItem.eventType);
                            instance.onDataChanged(wrapped);
                        }
                    }
                } finally {
                    // Closing in finally releases the holder even when a listener throws
                    // mid-iteration.
                    if (dataHolder != null) {
                        dataHolder.close();
                    }
                }
                break;
            case 4: {
                MessageEvent messageEvent = (MessageEvent) target;
                WearableConnectivityManager instance = WearableConnectivityManager.instance;
                String messageBody = null;
                // Without a manager instance or a listener the message is dropped and nothing is
                // logged.
                if (instance != null) {
                    WearableListener wearableListenerCompat = instance.wearableListener;
                    if (wearableListenerCompat != null) {
                        // The payload bytes are decoded with TextCharsets.DEFAULT; an empty result
                        // is kept as a null body rather than an empty string.
                        String decoded = new String(messageEvent.data, TextCharsets.DEFAULT);
                        String normalizedPath = TextHelper.normalizePath(messageEvent.path, "/wear");
                        if (!TextHelper.isEmptyText(decoded)) {
                            messageBody = decoded;
                        }
                        WearMessageInfo wearMessageInfo = new WearMessageInfo(normalizedPath, messageBody, messageEvent.sourceNodeId);
                        Log.d("halo_wear_connectivity", ArrayJoiner.join(new Object[]{"receivedMessage: " + wearMessageInfo}, ", ", 62));
                        // Delivery happens on the manager's executor, not on the thread that runs
                        // this case.
                        WearDispatchTask wearDeliverMessageTask = new WearDispatchTask(wearMessageInfo, 0, wearableListenerCompat);
                        instance.executor.execute(wearDeliverMessageTask);
                    }

                }
                break;
            }
            case 5:
                Worker thisWorker = (Worker) target;

                // doWork() runs synchronously on the current thread; its result, or any Throwable
                // it throws, settles the worker's future.
                try {
                    WorkSuccessResult result = thisWorker.doWork();
                    thisWorker.mFuture.set(result);
                } catch (Throwable throwable) {
                    thisWorker.mFuture.setException(throwable);
                }
                break;
            case 6:
                ViewDragHelper dragger = (ViewDragHelper) target;
                // Sets the drag helper's state to 0.
                dragger.setDragState(0);
                break;
            case 7:
                cleanUpViews();
                break;
            case 8: {
                AdLoaderHolderA adLoader = (AdLoaderHolderA) target;
                AdListenerFacade adListener = adLoader.adLoaderHolder.adListener;
                if (adListener != null) {
                    // After a successful notify, break leaves the switch; a RemoteException is
                    // only logged, and execution reaches the break below.
                    try {
                        adListener.onAdFailedToLoad();
                        break;
                    } catch (RemoteException e) {
                        AdLogger.logError("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            }
            case 9: {
                // Same notification as case 8, but the listener is read straight from the holder
                // instead of through a nested holder.
                AdLoaderHolderB holder = (AdLoaderHolderB) target;
                AdListenerFacade adListener = holder.adListener;
                if (adListener != null) {
                    try {
                        adListener.onAdFailedToLoad();
                        break;
                    } catch (RemoteException e) {
                        AdLogger.logError("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            }
            case 10: {
                // The complete listener receives an empty list; a RemoteException is logged and
                // not rethrown.
                AdCompleteHolder holder = (AdCompleteHolder) target;
                AdCompleteListener completeListener = holder.completeListener;
                if (completeListener != null) {
                    try {
                        completeListener.onAdsComplete(Collections.emptyList());
                        break;
                    } catch (RemoteException e) {
                        AdLogger.logError("Could not notify onComplete event.", e);
                    }
                }
                break;
            }
            case 11:
                AdErrorListener errorListener = (AdErrorListener) target;

                // A null target is allowed here and skipped; a RemoteException from onError is
                // logged.
                if (errorListener != null) {
                    try {
                        errorListener.onError();
                    } catch (RemoteException e) {
                        AdLogger.logException(e);
                    }
                }
                break;
            case 12:
                MenuPresenterHolder holder = (MenuPresenterHolder) target;
                MenuPanelCallback panelCallback = holder.panelCallback;

                // getMenu() runs before the try, so an exception from it leaves item-change
                // dispatch untouched.
                final Menu menu = holder.getMenu();
                final MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;

                // Item-change dispatch is paused only when the menu is a MenuBuilder, so
                // rebuilding the menu does not send a notice for each item.
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }

                try {
                    // The menu is emptied before the callback rebuilds it, and emptied again if
                    // either onCreatePanelMenu or onPreparePanel returns false, so a refused panel
                    // shows no items.
                    menu.clear();

                    if (!panelCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ||
                            !panelCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    // Dispatch resumes in finally, so a throwing callback does not leave the menu
                    // silenced.
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
                break;
            case 13:
                BottomSheetCallbackHolder bottomSheetCallback = (BottomSheetCallbackHolder) target;
                // The scheduled flag is cleared first, so code that checks it can post this task
                // again.
                bottomSheetCallback.scheduled = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) bottomSheetCallback.sheet;
                ViewDragHelper dragger2 = behavior.viewDragHelper;
                // When the drag helper's f() returns true, the stored state is re-dispatched
                // through the callback holder; otherwise the behavior's state is changed only if
                // it is still settling.
                if (dragger2 != null && dragger2.f()) {
                    bottomSheetCallback.dispatchState(bottomSheetCallback.state);
                } else if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.setStateInternal(bottomSheetCallback.state);
                }
                break;
            case (14): {
                SpinnerDrawable drawable = (SpinnerDrawable) target;
                // animate(true) is followed by invalidateSelf() so the drawable is redrawn with
                // the new animation state.
                drawable.animate(true);
                drawable.invalidateSelf();
                break;
            }
            case (15):
                StateView stateViewHolder = (StateView) target;
                // The pending value is cleared before drawableStateChanged(), so the refresh sees
                // no pending request.
                stateViewHolder.pending = null;
                stateViewHolder.drawableStateChanged();
                break;
            case (16):
                SearchView$SearchAutoComplete searchAutoComplete = (SearchView$SearchAutoComplete) target;
                // The keyboard is requested only if a request is pending, and the flag is then
                // cleared, so running again without a new request does nothing.
                if (searchAutoComplete.mHasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchAutoComplete.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.mHasPendingShowSoftInputRequest = false;
                }
                break;
            case (17):
                ((Toolbar) target).v();
                break;
            case (18):
                startDelegate();
                break;
            case (19):
                DialogFragmentHost dialogFragmentHost = (DialogFragmentHost) target;
                // dismissListener must be non-null here; it receives the host's own dialog.
                dialogFragmentHost.dismissListener.onDismiss(dialogFragmentHost.dialog);
                break;
            case (20):
                FragmentHost fragmentHost = (FragmentHost) target;
                if (fragmentHost.dialog != null){
                    fragmentHost.requireDialog().getClass();
                }
                break;
            case (21):
                ((DialogHost) target).setDialogVisible(true);
                break;
            case (22):
                SessionHolder sessionHolder = (SessionHolder) target;
                // The channel's state is set to 0 and a report is sent before DEFAULT_STATUS is
                // applied to the holder.
                sessionHolder.channel.setState(0);
                sessionHolder.channel.report(24, 6, SessionConstants.DEFAULT_STATUS);
                sessionHolder.apply(SessionConstants.DEFAULT_STATUS);
                break;
            default: {
                tN lifeSpaceHolder = (tN) target;
                // Nothing happens, including no repost, unless a pending state is present.
                if (AdPlayUtils.getPendingState(lifeSpaceHolder) != null) {
                    long currentDuration = lifeSpaceHolder.lG();
                    // The position check runs only when lG() is positive, the API level is at
                    // least 23, vc() is true, and a last position has been recorded (anything but
                    // Long.MIN_VALUE).
                    if (currentDuration > 0 && Build.VERSION.SDK_INT >= 23 && lifeSpaceHolder.vc() && AdPlayUtils.getLastPosition(lifeSpaceHolder) != Long.MIN_VALUE) {
                        try {
                            // A change from the last recorded position ends the pending period: if
                            // paused, the last position becomes elapsed plus accumulated and the
                            // counters reset; in every such case the pending time and flag are
                            // cleared.
                            if (AdPlayUtils.getLastPosition(lifeSpaceHolder) != currentDuration) {
                                if (AdPlayUtils.isPaused(lifeSpaceHolder)) {
                                    AdPlayUtils.setLastPosition(lifeSpaceHolder, AdPlayUtils.getElapsed(lifeSpaceHolder) + AdPlayUtils.getAccumulated(lifeSpaceHolder));
                                    AdPlayUtils.setPendingState(lifeSpaceHolder, 702, 800);
                                    AdPlayUtils.getElapsed(lifeSpaceHolder);
                                    AdPlayUtils.reset(lifeSpaceHolder);
                                }
                                AdPlayUtils.setPendingTime(lifeSpaceHolder, 0L);
                                AdPlayUtils.setPendingFlag(lifeSpaceHolder, false);
                            } else {
                                // With no change from the last position, the pending flag is set
                                // only when not paused and at least 400 accumulated has built up;
                                // the next pending time is then accumulated plus interval.
                                if (!AdPlayUtils.isPaused(lifeSpaceHolder) && AdPlayUtils.getAccumulated(lifeSpaceHolder) >= 400L) {
                                    AdPlayUtils.setPendingState(lifeSpaceHolder, 701, 800);
                                    AdPlayUtils.setPendingFlag(lifeSpaceHolder, true);
                                }
                                AdPlayUtils.setPendingTime(lifeSpaceHolder, AdPlayUtils.getAccumulated(lifeSpaceHolder) + AdPlayUtils.getInterval(lifeSpaceHolder));
                            }
                        } catch (Throwable throwable) {
                            throwable.getMessage();
                        }
                    }
                    long currentProgress = lifeSpaceHolder.rkt();
                    // Progress is updated only when rkt() is positive, and the pending range is
                    // set first only when the position differs from the last one.
                    if (currentProgress > 0) {
                        if (AdPlayUtils.getLastPosition(lifeSpaceHolder) != currentDuration) {
                            AdPlayUtils.setPendingRange(lifeSpaceHolder, currentDuration, lifeSpaceHolder.rkt());
                        }
                        AdPlayUtils.updateProgress(lifeSpaceHolder, currentDuration);
                    }
                    // While Sg() is false, this Runnable reposts itself after the interval, if a
                    // handler exists; once it is true, the pending range collapses to the single
                    // rkt() value and no repost is made.
                    if (!lifeSpaceHolder.Sg()) {
                        if (AdPlayUtils.getHandler(lifeSpaceHolder) != null) {
                            AdPlayUtils.getHandler(lifeSpaceHolder).postDelayed(this, AdPlayUtils.getInterval(lifeSpaceHolder));
                        }
                    } else {
                        AdPlayUtils.setPendingRange(lifeSpaceHolder, lifeSpaceHolder.rkt(), lifeSpaceHolder.rkt());
                    }
                }
                break;
            }
        }
    }

    private void startDelegate() {
        // Every path that returns early settles the worker's future in this method; only a started
        // delegate leaves that to the callback registered below.
        ConstraintTrackingWorker thisWorker = (ConstraintTrackingWorker) target;
        String delegate = thisWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        // A missing or empty delegate class name fails the work at once.
        if (TextUtils.isEmpty(delegate)) {
            Logger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
            WorkFailureResult result = new WorkFailureResult();
            thisWorker.mFuture.set(result);
        } else {
            // The factory's default fallback may still return null, and that case also fails the
            // work.
            thisWorker.mDelegate = thisWorker.getWorkerFactory().createWorkerWithDefaultFallback(thisWorker.getApplicationContext(), delegate, thisWorker.mWorkerParameters);
            if (thisWorker.mDelegate == null) {
                Logger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                WorkFailureResult result = new WorkFailureResult();
                thisWorker.mFuture.set(result);
            } else {
                // The WorkSpec is found by this worker's id; if none exists, the work fails rather
                // than retries.
                WorkSpec workSpec = WorkManagerHolder.getInstance(thisWorker.getApplicationContext()).database.workSpecDao().getWorkSpec(thisWorker.getId().toString());
                if (workSpec == null) {
                    WorkFailureResult result = new WorkFailureResult();
                    thisWorker.mFuture.set(result);
                } else {
                    WorkConstraintsTracker constraintsTracker = new WorkConstraintsTracker(thisWorker.getApplicationContext(), thisWorker.getTaskExecutor(), thisWorker);
                    // The tracker is given only this one WorkSpec, so the check below covers only
                    // this worker's constraints.
                    constraintsTracker.replace(Collections.singletonList(workSpec));
                    if (constraintsTracker.areAllConstraintsMet(thisWorker.getId().toString())) {
                        Logger.get().debug(ConstraintTrackingWorker.TAG, Messages.join("Constraints met for delegate ", delegate));

                        try {
                            ListenableFuture delegateTask = thisWorker.mDelegate.startWork();
                            // The delegate's future settles this worker through a WorkerCallback,
                            // run on the background executor.
                            delegateTask.addListener(new WorkerCallback(thisWorker, 21, delegateTask), thisWorker.getBackgroundExecutor());
                        } catch (Throwable throwable) {
                            Logger.get().debug(ConstraintTrackingWorker.TAG, Messages.join("Delegated worker ", delegate, " threw exception in startWork."), throwable);
                            // The unmet-constraints flag is read under the worker's lock: if
                            // constraints became unmet, the exception leads to a retry; otherwise
                            // the work fails.
                            synchronized (thisWorker.mLock) {
                                if (!thisWorker.mAreConstraintsUnmet) {
                                    WorkFailureResult result = new WorkFailureResult();
                                    thisWorker.mFuture.set(result);
                                } else {
                                    Logger.get().debug(ConstraintTrackingWorker.TAG, "Constraints were unmet, Retrying.");
                                    WorkRetryResult result = new WorkRetryResult();
                                    thisWorker.mFuture.set(result);
                                }
                            }
                        }
                    } else {
                        Logger.get().debug(ConstraintTrackingWorker.TAG, Messages.join("Constraints not met for delegate ", delegate, ". Requesting retry."));
                        // Constraints that are not yet met request a retry, not a failure.
                        WorkRetryResult result = new WorkRetryResult();
                        thisWorker.mFuture.set(result);
                    }
                }
            }
        }
    }

    private void cleanUpViews() {
        DataBindingUtil binding;

        // The scheduled flag is cleared under this Runnable's monitor, so a later request can
        // schedule the cleanup again.
        synchronized (this) {
            binding = (DataBindingUtil) target;
            binding.scheduled = false;
        }

        while (true) {
            // The shared reference queue is drained until empty; only CleanupReference entries get
            // cleanUp(), and others are just discarded.
            Reference reference = DataBindingUtil.referenceQueue.poll();
            if (reference == null) {
                break;
            }
            if (reference instanceof CleanupReference) {
                ((CleanupReference) reference).cleanUp();
            }
        }
        if (!binding.rootView.isAttachedToWindow()) {
            // Don't execute pending bindings until the View is attached again.
            binding.rootView.removeOnAttachStateChangeListener(DataBindingUtil.attachListener);
            binding.rootView.addOnAttachStateChangeListener(DataBindingUtil.attachListener);
        } else {
            // Pending bindings run only while the root view is attached.
            binding.executePendingBindings();
        }
    }

    /**
     * The source argument is not used.
     */
    public RunnableTask(DataHolderSource source, SafeParcelable target, int kind) {
        // The kind and target are stored just as in the two-argument constructor.
        this.kind = kind;
        this.target = target;
    }
}
