/*
 * Applies a boolean setting to MainActivity's window. create unboxes the emitted Boolean into
 * enabled, and invokeSuspend adds window flag 128 when it is true and clears that flag when it is
 * false, returning Unit without suspending.
 */
package app.ui.store;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.melralor.gps.area.calculator.ui.MainActivity;

public final class KeepScreenOnCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final MainActivity activity;

    public KeepScreenOnCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KeepScreenOnCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        KeepScreenOnCoroutine keepScreenOnCoroutine = new KeepScreenOnCoroutine(this.activity, continuation);
        // Unboxing here means a null or non-Boolean argument throws at creation rather than in
        // invokeSuspend.
        keepScreenOnCoroutine.enabled = ((Boolean) obj).booleanValue();
        return keepScreenOnCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        boolean keepOn = this.enabled;
        MainActivity mainActivity = this.activity;
        // Clearing on false lets each emission fully decide the flag, so a later false undoes an
        // earlier true.
        if (keepOn) {
            mainActivity.getWindow().addFlags(128);
        } else {
            mainActivity.getWindow().clearFlags(128);
        }
        return Unit.INSTANCE;
    }
}
