/*
 * Forwards new ReaderParams to MainActivity's location reader. create keeps the emitted object in
 * value, and invokeSuspend casts it and passes it to LocationReaderManager.updateReaderParams,
 * returning Unit without suspending. The reader is assigned by the kind 0 branch of
 * MainActivityCallback, so an emission that arrives before that injection throws an
 * uninitialized-property exception.
 */
package app.ui.store;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import location.reader.LocationReaderManager;
import location.reader.ReaderParams;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.melralor.gps.area.calculator.ui.MainActivity;

public final class LocationUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the create argument; a value that is not ReaderParams fails the cast in invokeSuspend.
     */
    public Object value;
    public final MainActivity activity;

    public LocationUpdateCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each emission's value separate from the others.
        return ((LocationUpdateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LocationUpdateCoroutine locationUpdateCoroutine = new LocationUpdateCoroutine(this.activity, continuation);
        locationUpdateCoroutine.value = obj;
        return locationUpdateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ReaderParams readerParams = (ReaderParams) this.value;
        LocationReaderManager locationReaderManager = this.activity.locationReader;
        if (locationReaderManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationReader");
            throw null;
        }
        locationReaderManager.updateReaderParams(readerParams);
        return Unit.INSTANCE;
    }
}
