/*
 * Coroutine body that BaseViewModelDialog attaches to its view model's loadingState flow. Each
 * true value makes the host activity's back-press dispatcher act as if back were pressed, and
 * false values do nothing.
 */
package app.dialog;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DismissCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseViewModelDialog owner;
    /**
     * Value of the emission this instance handles; it is set only on copies made by create.
     */
    public boolean shouldDismiss;

    public DismissCollector(BaseViewModelDialog owner, Continuation continuation0) {
        super(2, continuation0);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Boolean value = (Boolean) p1;
        // Unboxing makes a null emission fail with NullPointerException before any work.
        value.booleanValue();
        // A fresh copy per emission carries the value; its body runs straight away and never
        // suspends, so Unit is returned.
        DismissCollector dismissCollector = (DismissCollector) create(value, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        dismissCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DismissCollector dismissCollector = new DismissCollector(this.owner, completion);
        dismissCollector.shouldDismiss = (Boolean) value;
        return dismissCollector;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p1);
        boolean shouldDismiss = this.shouldDismiss;
        if (shouldDismiss) {
            FragmentActivity baseActivity = owner.getActivity();
            // Without an attached activity, or without a dispatcher, the emission is dropped.
            if (baseActivity != null) {
                OnBackPressedDispatcher overlay = baseActivity.getOnBackPressedDispatcher();
                if (overlay != null) {
                    overlay.onBackPressed();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
