/*
 * Holds the resumable state of RouteEditor.captureCameraSnapshot: the fields keep that method's
 * values between suspension and resumption. invokeSuspend re-enters the method with this same
 * object and passes COROUTINE_SUSPENDED through unchanged, boxing any other result through
 * app.lang.Results.box.
 */
package app.map;

import com.google.android.gms.maps.model.CameraPosition;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CameraPositionContinuation extends ContinuationImpl {
    public CameraPosition cameraPosition;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public int label;
    public final RouteEditor owner;

    public CameraPositionContinuation(RouteEditor owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedThird = obj;
        // Setting the sign bit of label is the usual marker of a resumed call in Kotlin
        // continuation state machines; the low bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.captureCameraSnapshot(this);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : app.lang.Results.box(result);
    }
}
