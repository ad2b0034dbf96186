/*
 * A base ViewModel that exposes three boolean states (processing, loading, visibility) and four
 * one-shot event streams (errors, messages, progress, dismiss). Subclasses push events through
 * sendEvent or postError and run work through launchInScope. Visibility is never written here
 * directly; it changes through refCounter, which holds the writable flow.
 */
package app.orientation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import A8.t_2;

import android.content.Context;

import androidx.lifecycle.W;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import app.lifecycle.LifecycleManager;

public abstract class BaseViewModel extends ViewModel {
    public final MutableStateFlow processingFlag;

    public final MutableStateFlow loadingFlag;

    public final MutableSharedFlow errorChannel;
    public final MutableSharedFlow messageChannel;
    public final MutableSharedFlow progressChannel;
    public final MutableSharedFlow dismissChannel;

    public final SharedFlow errorsFlow;
    public final SharedFlow messagesFlow;
    public final SharedFlow progressFlow;
    public final SharedFlow dismissFlow;
    public final RefCounter refCounter;

    public final t_2 processingState;
    public final t_2 loadingState;
    public final t_2 visibilityState;

    /**
     * Empty by default; subclasses override only the hooks they need.
     */
    public void onInit() {}
    public void onResume() {}
    public void onPause() {}

    public BaseViewModel() {
        loadingFlag = StateFlowKt.MutableStateFlow(false);
        // Kept local, so only refCounter and the read side through visibilityState can reach it.
        MutableStateFlow visibleFlag = StateFlowKt.MutableStateFlow(false);

        // No replay and no buffer: emit suspends until every current collector takes the event,
        // and an event sent while nobody collects is lost, so a new collector never sees old
        // events.
        errorChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        messageChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        progressChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        dismissChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

        processingFlag = StateFlowKt.MutableStateFlow(false);

        processingState = new t_2(processingFlag);
        loadingState = new t_2(loadingFlag);
        visibilityState = new t_2(visibleFlag);

        // These are read-only views, so collectors cannot emit into the channels.
        errorsFlow = FlowKt.asSharedFlow(errorChannel);
        messagesFlow = FlowKt.asSharedFlow(messageChannel);
        progressFlow = FlowKt.asSharedFlow(progressChannel);
        dismissFlow = FlowKt.asSharedFlow(dismissChannel);

        // Create a RefCounter that toggles visibleFlag
        // 200 ms: RefCounter delays by a plain millisecond count.
        refCounter = new RefCounter(W.h(this), 200L, visibleFlag);
    }

    public final Context getAppContext() {
        LifecycleManager manager = LifecycleManager.instance;
        // Fails with IllegalArgumentException until LifecycleManager.instance is set.
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return manager.getLocalizedContext();
    }

    public final String getStringResource(int resId) {
        Context context = getAppContext();
        return context.getString(resId);
    }

    public final void launchInScope(Function2 block) {
        // Returns at once. The block runs later in a new coroutine launched on W.h(this), which
        // hands this view model, the scope and the block to loadingFlow.
        BuildersKt.launch(W.h(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadingFlowCoroutineKt.loadingFlow(this, (kotlinx.coroutines.CoroutineScope) scope, block, (Continuation) continuation));
    }

    public final void sendEvent(MutableSharedFlow channel, Object event) {
        // Emitting from a separate coroutine means the caller does not suspend while the
        // unbuffered flow waits for collectors.
        BuildersKt.launch(W.h(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ForwardSendCoroutineKt.forwardSend(channel, event, (Continuation) continuation));
    }

    public final void postError(String message, Throwable error) {
        // Collectors of errorsFlow receive a Pair of the message and the throwable.
        sendEvent(errorChannel, new kotlin.Pair(message, error));
    }
}
