package app.dialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.app.Dialog;
import android.os.Bundle;

import androidx.lifecycle.W;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.orientation.BaseViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link BaseDialog} bound to a {@link BaseViewModel}.
 *
 * It tells the view model when the dialog is visible and collects the view model's error, message, title,
 * intent and close flows while the dialog is alive.
 */
public abstract class BaseViewModelDialog<T extends BaseViewModel> extends BaseDialog {

    @Override
    public final void onDestroy() {
        // Only the base implementation runs (it sets the lifecycle-called flag).
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        BaseViewModel vm = getViewModel();
        Boolean visible = Boolean.TRUE;
        MutableStateFlow visibleFlag = vm.processingFlag;
        visibleFlag.getClass();
        // Marks the view model visible before onInit runs, so the init code already sees it as
        // visible.
        visibleFlag.setValue(visible);
        // Runs on every call of this lifecycle step, not only the first.
        vm.onInit();
    }

    @Override
    public final void onStop() {
        super.onStop();
        BaseViewModel vm = getViewModel();
        Boolean hidden = Boolean.FALSE;
        MutableStateFlow visibleFlag = vm.processingFlag;
        visibleFlag.getClass();
        // Clears the visible flag before onResume runs.
        visibleFlag.setValue(hidden);
        vm.onResume();
    }

    /**
     * Starts collecting the view model's flows, then runs {@link #onSetup(Bundle)}.
     */
    @Override
    public final void onDialogCreated(Dialog dialog, Bundle bundle) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // All five flows are collected before onSetup, so subclass setup can emit without losing
        // values.
        observeFlow(getViewModel().errorsFlow, new ErrorCollector(this, null));
        observeFlow(getViewModel().messagesFlow, new MessageCollector(this, null));
        observeFlow(getViewModel().progressFlow, new TitleCollector(this, null));
        observeFlow(getViewModel().dismissFlow, new IntentCollector(this, null));
        observeFlow(getViewModel().loadingState, new DismissCollector(this, null));

        onSetup(bundle);

        // With no remaining references the view model is paused straight after setup.
        if (getViewModel().refCounter.count <= 0) {
            getViewModel().onPause();
        }
    }

    public final void observeFlow(Flow flow, Function2 observer) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        // Collection is tied to this fragment's lifecycle scope and stops with it.
        BuildersKt.launch(W.f(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FlowCollectorLauncherKt.FlowCollectorLauncher(this, flow, observer, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Extra setup for subclasses. Called after the view model flows are wired.
     */
    public void onSetup(Bundle savedInstanceState) {
    }

    /**
     * The view model whose flows this dialog collects.
     */
    public abstract BaseViewModel getViewModel();
}
