/*
 * A coroutine body, written as a suspend lambda, that awaits RateCounterStore.readRateCounter with
 * the held activity and counter and then completes with Unit. invoke builds a fresh copy through
 * create and runs it, and invokeSuspend uses label to tell the first run apart from a resumption
 * after the call suspended.
 */
package app.review.prompt;

import androidx.appcompat.app.AppCompatActivity;
import app.recommendation2.RateCounterStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched on the activity's scope once the rate counter is due: runs the counter's in-app review
 * flow over the activity.
 */
public final class ReviewPromptTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;
    public final RateCounterStore counter;
    /**
     * 0 before the first step and 1 once readRateCounter has been called; a resumed run sees 1 and
     * only checks the result it was resumed with.
     */
    public int label;

    public ReviewPromptTask(AppCompatActivity activity, RateCounterStore counter, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The call runs on a new copy bound to the given completion, so this instance's label is
        // not touched.
        return ((ReviewPromptTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReviewPromptTask(this.activity, this.counter, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label is set to 1 before the call, so a resume after suspension takes the else branch
        // instead of calling readRateCounter a second time.
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (RateCounterStore.readRateCounter(this.counter, this.activity, this) == suspended) {
                return suspended;
            }
        } else {
            // A failure that the suspended call resumed with is rethrown here.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
