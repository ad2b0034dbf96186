/*
 * Sets the zoomOutButton image from the view model's current ReaderState each time it runs. invoke
 * builds a fresh instance through create and calls invokeSuspend directly; the body never
 * suspends, so invoke always returns Unit.INSTANCE. The emitted value is cast to ReaderState but
 * not kept; the state comes from the secondary flow instead.
 */
package app.map.tasks;

import kotlin.Unit;

import com.melralor.gps.area.calculator.ui.map.MapFragment;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import location.reader.ReaderState;

public final class MeasurementIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapFragment fragment;

    public MeasurementIconCoroutine(MapFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast fails with ClassCastException if the emitted value is not a ReaderState; after
        // that the value is dropped.
        MeasurementIconCoroutine coroutine = (MeasurementIconCoroutine) create((ReaderState) value, (Continuation) completion);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MeasurementIconCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MapFragment fragment = this.fragment;
        // Reads the flow's latest value at run time, which may differ from the value that
        // triggered this run.
        int ordinal = ((ReaderState) fragment.getViewModel().getSecondaryFlow().getValue()).ordinal();
        // One button icon per reader state.
        int iconRes = 2131230958;
        // Ordinals 0, 1 and 2 each pick their own resource; ordinal 3 and above keep the default
        // set above.
        if (ordinal == 0) {
            iconRes = 2131230956;
        } else if (ordinal == 1) {
            iconRes = 2131230957;
        } else if (ordinal == 2) {
            iconRes = 2131230959;
        }
        fragment.getBinding().zoomOutButton.setImageResource(iconRes);
        return Unit.INSTANCE;
    }
}
