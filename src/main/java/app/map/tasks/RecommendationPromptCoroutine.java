/*
 * Clears the map manager and, when the fragment has an activity, counts one step toward a review
 * prompt each time a Unit arrives. invoke builds a fresh instance through create and runs
 * invokeSuspend directly, so the body never suspends and always returns Unit.INSTANCE. The review
 * prompt itself runs as a separate ReviewPromptTask launched in a scope taken from the activity.
 */
package app.map.tasks;

import kotlin.Unit;

import androidx.lifecycle.W;

import com.melralor.gps.area.calculator.ui.map.MapFragment;

import kotlin.jvm.functions.Function2;

import androidx.appcompat.app.AppCompatActivity;
import app.coroutines.CoroutineLauncher;
import app.recommendation2.RateCounterStore;
import app.review.prompt.ReviewPromptTask;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import recommendations.RecommendationLib;

public final class RecommendationPromptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapFragment fragment;

    public RecommendationPromptCoroutine(MapFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        RecommendationPromptCoroutine coroutine = (RecommendationPromptCoroutine) create((Unit) value, (Continuation) completion);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecommendationPromptCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MapFragment fragment = this.fragment;
        // Clearing happens even when the fragment is detached and no counting follows.
        fragment.getMapManager().clear();
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
        if (activity != null) {
            RecommendationLib viewer = fragment.recommendationViewer;
            // An unset lateinit field throws UninitializedPropertyAccessException; the throw null
            // is never reached.
            if (viewer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recommendationViewer");
                throw null;
            }
            RateCounterStore counter = viewer.rateCounterStore;
            // Kotlin null-check idiom: a null counter throws NullPointerException here rather than
            // inside countUp.
            counter.getClass();
            // Counts up on every call and launches the prompt once the count reaches 3.
            if (counter.countUp()) {
                // The task gets the activity and the same counter, so it works on the count that
                // just triggered it.
                CoroutineLauncher.launch(W.f(activity), null, new ReviewPromptTask(activity, counter, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
