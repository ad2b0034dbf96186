package app.map.tasks;

import app.core.Unit;

import com.melralor.gps.area.calculator.ui.map.MapFragment;

import app.function.Function2;

import app.common.CoroutineUtils;
import app.coroutine.CoroutineSingletons;
import app.coroutine.impl.SuspendBlock;
import app.continuation.Continuation;
import location.reader.ReaderState;

/**
 * Suspend block that sets the playback button icon from the view model's secondary reader state.
 */
public final class MeasurementIconCoroutine extends SuspendBlock implements Function2 {
    public final MapFragment fragment;

    public MeasurementIconCoroutine(MapFragment fragment, Continuation continuation) {
        this.fragment = fragment;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        MeasurementIconCoroutine coroutine = (MeasurementIconCoroutine) create((Continuation) completion, (ReaderState) value);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new MeasurementIconCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        MapFragment fragment = this.fragment;
        // The icon comes from the flow's current value, not the emitted value.
        int ordinal = ((ReaderState) fragment.getViewModel().getSecondaryFlow().getValue()).ordinal();
        // One button icon per reader state.
        int iconRes = 2131230958;
        if (ordinal == 0) {
            iconRes = 2131230956;
        } else if (ordinal == 1) {
            iconRes = 2131230957;
        } else if (ordinal == 2) {
            iconRes = 2131230959;
        }
        fragment.getBinding().playbackButton.setImageResource(iconRes);
        return Unit.INSTANCE;
    }
}
