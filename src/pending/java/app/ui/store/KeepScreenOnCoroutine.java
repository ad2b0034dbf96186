package app.ui.store;

import coroutines.context.Continuation;

import coroutines.CoroutineUtils;

import app.coroutine.CoroutineSingletons;

import app.functional.Combiner2;

import lang.Unit;

import app.coroutines.SuspendLambda;

import com.melralor.gps.area.calculator.ui.MainActivity;

/**
 * Keeps the window's keep-screen-on flag matching each emitted Boolean.
 */
public final class KeepScreenOnCoroutine extends SuspendLambda implements Combiner2 {
    public boolean enabled;
    public final MainActivity activity;

    public KeepScreenOnCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // The value is unboxed, so a null emission throws a NullPointerException.
        return ((KeepScreenOnCoroutine) create((Continuation) obj2, ((Boolean) obj).booleanValue())).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        KeepScreenOnCoroutine keepScreenOnCoroutine = new KeepScreenOnCoroutine(this.activity, continuation);
        keepScreenOnCoroutine.enabled = ((Boolean) obj).booleanValue();
        return keepScreenOnCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        boolean keepOn = this.enabled;
        MainActivity mainActivity = this.activity;
        if (keepOn) {
            // 128 is the platform's FLAG_KEEP_SCREEN_ON window flag. Adding or clearing it again
            // is harmless.
            mainActivity.getWindow().addFlags(128);
        } else {
            mainActivity.getWindow().clearFlags(128);
        }
        return Unit.INSTANCE;
    }
}
