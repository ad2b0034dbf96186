/*
 * Reacts to each dialog event by showing the internet-connection dialog from the owning fragment.
 * combine builds a fresh instance bound to the given continuation and runs its body at once, and
 * the body shows a dialog tagged "InternetConnectionDialog", the same string the fragment uses as
 * its result key.
 */
package app.location;

import app.alerts.AlertHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import helpers.CoroutineUtils;
import app.functional.Combiner2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import maps.internal.listeners.LocationUtils;

public final class ConnectionDialogShower extends SuspendLambda implements Combiner2 {
    public final LocationProblemsFragment this$0;

    public ConnectionDialogShower(LocationProblemsFragment locationProblemsFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = locationProblemsFragment;
    }

    @Override // app.functional.Combiner2
    public final Object combine(Object emitter, Object receiver) {
        // Emitted values must be Unit or null, or this cast throws.
        Unit unit = (Unit) emitter;
        ConnectionDialogShower connectionDialogShower = (ConnectionDialogShower) create(unit, (Continuation) receiver);
        Unit unit2 = Unit.INSTANCE;
        connectionDialogShower.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectionDialogShower(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        LocationProblemsFragment fragment = this.this$0;
        // The four texts are read from the fragment's resources when the event arrives; the tag
        // string must stay equal to the key passed to setFragmentResultListener in onSetup.
        AlertHelper.showDialog(fragment, "InternetConnectionDialog",
                LocationUtils.getStringFromResource(2132017563, fragment),
                LocationUtils.getStringFromResource(2132017564, fragment),
                LocationUtils.getStringFromResource(2132018046, fragment),
                LocationUtils.getStringFromResource(2132018284, fragment), null, null, 192);
        return Unit.INSTANCE;
    }
}
