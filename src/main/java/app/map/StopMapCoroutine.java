/*
 * A two-argument suspend lambda that asks the MapController to reapply the location layer. invoke
 * builds a fresh instance through create and runs it at once with Unit. The body never suspends:
 * it calls resetCamera, which acts only with a map and permission, and then finishes with Unit.
 */
package app.map;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StopMapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapController mapController;

    public StopMapCoroutine(MapController mapController, Continuation continuation) {
        super(2, continuation);
        this.mapController = mapController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopMapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopMapCoroutine(this.mapController, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the lambda was resumed with, before the map is touched.
        ResultKt.throwOnFailure(obj);
        this.mapController.resetCamera();
        unit = Unit.INSTANCE;
        return unit;
    }
}
