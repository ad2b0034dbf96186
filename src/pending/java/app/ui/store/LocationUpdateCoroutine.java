package app.ui.store;

import coroutines.context.Continuation;

import coroutines.CoroutineUtils;

import app.coroutine.CoroutineSingletons;

import app.functional.Combiner2;

import intrinsics.Intrinsics;

import lang.Unit;

import location.reader.LocationReaderManager;
import location.reader.ReaderParams;

import app.coroutines.SuspendLambda;

import com.melralor.gps.area.calculator.ui.MainActivity;

/**
 * Forwards each emitted ReaderParams to the activity's location reader.
 */
public final class LocationUpdateCoroutine extends SuspendLambda implements Combiner2 {
    public Object value;
    public final MainActivity activity;

    public LocationUpdateCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // A new instance is created per emission, so parameters are never shared between runs.
        return ((LocationUpdateCoroutine) create((Continuation) obj2, (ReaderParams) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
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
        // locationReader is only set by MainActivityCallback kind 0. A value that arrives before
        // that injection throws here.
        if (locationReaderManager == null) {
            Intrinsics.throwUninitialized("locationReader");
            throw null;
        }
        locationReaderManager.updateReaderParams(readerParams);
        return Unit.INSTANCE;
    }
}
