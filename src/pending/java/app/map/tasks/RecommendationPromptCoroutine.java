package app.map.tasks;

import app.core.Unit;

import androidx.lifecycle.W;

import com.melralor.gps.area.calculator.ui.map.MapFragment;

import app.function.Function2;

import app.common.CoroutineUtils;
import app.coroutine.CoroutineSingletons;
import app.coroutine.impl.SuspendBlock;
import app.continuation.Continuation;
import app.activity.ActivityRef;
import app.intrinsics.Intrinsics;
import app.launcher.CoroutineLauncher;
import app.prefs.PreferenceStore;
import app.preferences.update.PreferenceUpdate;
import app.review.RecommendationViewer;
import app.review.prompt.ReviewPromptCounter;
import app.review.prompt.ReviewPromptTask;

/**
 * Suspend block that ends the measurement and may show the review prompt.
 */
public final class RecommendationPromptCoroutine extends SuspendBlock implements Function2 {
    public final MapFragment fragment;

    public RecommendationPromptCoroutine(MapFragment fragment, Continuation continuation) {
        this.fragment = fragment;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Creates a fresh copy and runs its body at once; it never suspends.
        RecommendationPromptCoroutine coroutine = (RecommendationPromptCoroutine) create((Continuation) completion, (Unit) value);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new RecommendationPromptCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        MapFragment fragment = this.fragment;
        fragment.getMeasurementController().finishMeasurement();
        // Without an activity the measurement still ends but the counter is not touched.
        ActivityRef activity = fragment.getActivity();
        if (activity != null) {
            RecommendationViewer viewer = fragment.recommendationViewer;
            if (viewer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recommendationViewer");
                throw null;
            }
            ReviewPromptCounter counter = (ReviewPromptCounter) viewer.prompter;
            counter.getClass();
            PreferenceStore store = counter.dataStore;
            // Counts up on every call and launches the prompt once the count reaches 3.
            Integer count = (Integer) store.snapshot().get(ReviewPromptCounter.COUNT_KEY);
            int intValue = (count != null ? count.intValue() : 0) + 1;
            store.update(new PreferenceUpdate(intValue, 1));
            Integer updatedCount = (Integer) store.snapshot().get(ReviewPromptCounter.COUNT_KEY);
            // The count is re-read after the update rather than using intValue, so the stored
            // value decides.
            if ((updatedCount != null ? updatedCount.intValue() : 0) >= 3) {
                store.update(new PreferenceUpdate(0, 1));
                CoroutineLauncher.launch(W.f(activity), null, new ReviewPromptTask(activity, counter, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
