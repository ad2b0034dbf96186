/*
 * Fragment base that ties a BaseViewModel to the fragment and view lifecycles. onStart and onStop
 * set the view model's processingFlag to true or false, then call onInit or onResume on the view
 * model. onViewCreated launches five collectors in the view lifecycle scope, one for each
 * view-model flow, then restores view state. onDestroyView runs the subclass's initializeState
 * before the base teardown.
 */
package app.orientation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.W;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.functional.Combiner2;
import results.CoroutineUtils;

public abstract class StateHolder<T extends BaseViewModel> extends ClickableMenuFragment {
    public abstract BaseViewModel getViewModel();

    public void initializeState() {
    }

    public void onRestoreViewState(Bundle bundle) {
    }

    @Override
    public final void onDestroyView() {
        try {
            // Any exception thrown here is caught so that super.onDestroyView still runs. The
            // value built by createFailure is not kept.
            initializeState();
        } catch (Throwable throwable) {
            CoroutineUtils.createFailure(throwable);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        BaseViewModel viewModel = getViewModel();
        Boolean bool = Boolean.TRUE;
        // Set true here and false in onStop, so it is true only while the fragment is started.
        MutableStateFlow booleanState = viewModel.processingFlag;
        booleanState.setValue(bool);
        viewModel.onInit();
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseViewModel viewModel = getViewModel();
        Boolean bool = Boolean.FALSE;
        MutableStateFlow booleanState = viewModel.processingFlag;
        booleanState.setValue(bool);
        viewModel.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Routing: errorsFlow pairs become an error screen, messagesFlow strings a success
        // message, progressFlow strings an info message, dismissFlow intents a started activity,
        // and a true from loadingState a back press.
        BaseViewModel viewModel = getViewModel();
        ErrorEventSuspendLambda errorEventSuspendLambda = new ErrorEventSuspendLambda(this, null);
        collectFlow(viewModel.errorsFlow, errorEventSuspendLambda);
        BaseViewModel viewModel2 = getViewModel();
        StringEventSuspendLambda stringEventSuspendLambda = new StringEventSuspendLambda(this, null);
        collectFlow(viewModel2.messagesFlow, stringEventSuspendLambda);
        BaseViewModel viewModel3 = getViewModel();
        TextEventSuspendLambda textEventSuspendLambda = new TextEventSuspendLambda(this, null);
        collectFlow(viewModel3.progressFlow, textEventSuspendLambda);
        BaseViewModel viewModel4 = getViewModel();
        IntentEventSuspendLambda intentEventSuspendLambda = new IntentEventSuspendLambda(this, null);
        collectFlow(viewModel4.dismissFlow, intentEventSuspendLambda);
        BaseViewModel viewModel5 = getViewModel();
        BooleanEventSuspendLambda booleanEventSuspendLambda = new BooleanEventSuspendLambda(this, null);
        collectFlow(viewModel5.loadingState, booleanEventSuspendLambda);
        // Runs after all collectors are launched, so state restored here can already emit to them.
        onRestoreViewState(bundle);
        // onPause runs only when the count is zero or less. Any positive count leaves the view
        // model untouched.
        if (getViewModel().refCounter.count <= 0) {
            getViewModel().onPause();
        }
    }

    public final void collectFlow(Flow sharedState, kotlin.jvm.functions.Function2 combiner2) {
        // Each call launches a coroutine at once with CoroutineStart.DEFAULT, in a scope derived
        // from the view lifecycle owner, and hands the fragment, flow and lambda template to
        // loadRecommendations. Calling it before the view exists fails, because
        // getViewLifecycleOwner throws then.
        BuildersKt.launch(W.f(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadRecommendationsCoroutineKt.loadRecommendations(this, sharedState, combiner2, (kotlin.coroutines.Continuation) continuation));
    }
}
