package app.orientation;

import A8.E_2;
import A8.t_2;
import A8.x_2;
import A8.y_2;

import android.content.Context;

import androidx.lifecycle.W;
import androidx.lifecycle.c0_2;

import app.lifecycle.LifecycleManager;

/**
 * Base for screen view models: holds loading, processing and visibility flags, four event channels
 * exposed as flows, and a ref counter driving visibility.
 */
public abstract class BaseViewModel extends c0_2 {
    public final E_2 processingFlag;

    public final E_2 loadingFlag;

    public final x_2 errorChannel;
    public final x_2 messageChannel;
    public final x_2 progressChannel;
    public final x_2 dismissChannel;

    public final s1.e_2 errorsFlow;
    public final s1.e_2 messagesFlow;
    public final s1.e_2 progressFlow;
    public final s1.e_2 dismissFlow;
    public final RefCounter refCounter;

    public final t_2 processingState;
    public final t_2 loadingState;
    public final t_2 visibilityState;

    public void onInit() {}
    public void onResume() {}
    public void onPause() {}

    public BaseViewModel() {
        loadingFlag = y_2.b(false);
        E_2 visibleFlag = y_2.b(false);

        // Each event channel is wrapped in a flow below; the flows are what the screen collects.
        errorChannel = y_2.a(7);
        messageChannel = y_2.a(7);
        progressChannel = y_2.a(7);
        dismissChannel = y_2.a(7);

        processingFlag = y_2.b(false);

        processingState = new t_2(processingFlag);
        loadingState = new t_2(loadingFlag);
        visibilityState = new t_2(visibleFlag);

        errorsFlow = new s1.e_2(3, errorChannel);
        messagesFlow = new s1.e_2(3, messageChannel);
        progressFlow = new s1.e_2(3, progressChannel);
        dismissFlow = new s1.e_2(3, dismissChannel);

        // Create a RefCounter that toggles visibleFlag
        refCounter = new RefCounter(W.h(this), x1.a_2.K0(200L, w8.c_2.MILLISECONDS), visibleFlag);
    }

    /**
     * Throws IllegalArgumentException until LifecycleManager.instance has been set, so this cannot
     * be called before the manager exists.
     */
    public final Context getAppContext() {
        LifecycleManager manager = LifecycleManager.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return manager.getContext();
    }

    public final String getStringResource(int resId) {
        Context context = getAppContext();
        return context.getString(resId);
    }

    /**
     * Runs the block in the view model's scope, wrapped by LoadingFlowCoroutine.
     */
    public final void launchInScope(m8.p block) {
        x8.x_2.p(W.h(this), null, new LoadingFlowCoroutine(this, block, null), 3);
    }

    /**
     * Sends from a new coroutine so callers never block, even when the channel cannot take the
     * event yet.
     */
    public final void sendEvent(x_2 channel, Object event) {
        x8.x_2.p(W.h(this), null, new ForwardSendCoroutine(channel, event, null), 3);
    }

    public final void postError(String message, Throwable error) {
        sendEvent(errorChannel, new Z7.i_2(message, error));
    }
}
