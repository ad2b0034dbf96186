/*
 * Filter screen fragment: onCreateView inflates the form binding and stores the
 * FilterViewModelImpl on it, and every later lookup of the binding or view model goes through that
 * stored reference. onRestoreViewState wires the four buttons, collects the view model's filter
 * flow and listens for results from the from-date and to-date dialogs. Each onPause copies the
 * form into a FilterInput and applies it, replacing the active filters. initializeState drops the
 * binding, after which getBinding and getViewModel throw until a new view is created.
 */
package com.melralor.gps.area.calculator.ui.filter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;



import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.W;

import app.binding.FormButtonsBinding;
import app.helpers.NavUiUtils;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.binding.FormButtonsBindingImpl;

import app.location3.BundleResultHandler;
import app.location3.DialogActionHandler;

import filter.FilterBaseFragment;
import app.filter.FilterClickHandler;
import filter.FilterDateAction;
import filter.FilterFlowCollector;
import filter.FilterViewModel;

import routing.RoutingController;

import app.orientation.Navigation;
import app.orientation.ScreenKey;

import services.FragmentServices;

import uimodel.FilterInput;


public final class FilterFragment extends FilterBaseFragment<FilterViewModel> {
    /**
     * Fragment on which the date dialog result listeners are registered; it must be set before
     * onRestoreViewState runs.
     */
    public RoutingController routing;
    /**
     * Non-null from the end of onCreateView until initializeState; read it through getBinding,
     * which rejects null.
     */
    public FormButtonsBinding binding;
    public FragmentServices services;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        // Static reads that force class initialization
        int initMarker = FormButtonsBinding.bindingIndex;
        DataBinderMapperImpl binderMapper = k0.c_2.a;
        FormButtonsBinding inflated = (FormButtonsBinding) k0.g_2.f(inflater, 2131558471, group, false, null);
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(FilterViewModelImpl.class);
        String className = NavUiUtils.canonicalName(modelClass);
        // A null name is rejected because the provider key below is built from it.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the canonical class name, so within this
        // fragment's ViewModelStore the same instance comes back each time the view is recreated.
        FilterViewModel viewModel = (FilterViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));
        FormButtonsBindingImpl bindingImpl = (FormButtonsBindingImpl) inflated;
        // getViewModel reads the view model back from this field, so it has to be set before
        // anyone asks for it.
        bindingImpl.viewModel = viewModel;
        // The dirty bit is set while holding the binding's monitor.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.a(3);
        bindingImpl.k();
        inflated.m(getViewLifecycleOwner());
        // Assigned only after the view model is attached, so a binding read through getBinding
        // already carries it.
        binding = inflated;
        View root = getBinding().d;
        return root;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Needs the binding still present; leaving the screen therefore commits whatever the form
        // shows at that moment.
        getViewModel().applyFilter(buildFilterInput());
    }

    @Override
    public final ScreenKey getSessionKey() {
        return new Navigation("FilterView", Integer.valueOf(com.melralor.gps.area.calculator.R.menu.menu_filter), null, 4);
    }

    @Override
    public final void onMenuItemIdSelected(int id) {
        // The menu id is handled by a FilterClickHandler coroutine launched against the view
        // lifecycle owner.
        BuildersKt.launch(W.f(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, cont) -> new FilterClickHandler(this, id).invoke((kotlin.coroutines.Continuation) cont));
    }

    @Override
    public final void initializeState() {
        // From here on getBinding and getViewModel throw until onCreateView runs again.
        binding = null;
    }

    @Override
    public final void onRestoreViewState(Bundle bundle) {
        // All four buttons report to this fragment as their click listener.
        getBinding().fourthButton.setOnClickListener(this);
        getBinding().secondButton.setOnClickListener(this);
        getBinding().thirdButton.setOnClickListener(this);
        getBinding().firstButton.setOnClickListener(this);
        collectFlow(getViewModel().getFilterFlow(), new FilterFlowCollector(this, null));
        FilterDateAction fromDateAction = new FilterDateAction(this, 0);
        Fragment fromDateFragment = routing.fragment;
        DialogActionHandler fromDateHandler = new DialogActionHandler(0, fromDateAction);
        // Date dialog results arrive under these keys; the from and to registrations differ only
        // in the key and the 0 or 1 given to FilterDateAction.
        FragmentKt.setFragmentResultListener(fromDateFragment, "FromDateDialog", (kotlin.jvm.functions.Function2) new BundleResultHandler(fromDateHandler, 1));
        FilterDateAction toDateAction = new FilterDateAction(this, 1);
        Fragment toDateFragment = routing.fragment;
        DialogActionHandler toDateHandler = new DialogActionHandler(0, toDateAction);
        FragmentKt.setFragmentResultListener(toDateFragment, "ToDateDialog", (kotlin.jvm.functions.Function2) new BundleResultHandler(toDateHandler, 1));
    }

    public final FilterInput buildFilterInput() {
        CharSequence phrase = getBinding().inputField.getText();
        // A null field text becomes null here and then the empty string below; an empty or blank
        // phrase later yields no phrase filter in applyFilter.
        String phraseStr = phrase != null ? phrase.toString() : null;

        // The first and third button texts go in as the two date strings that applyFilter parses;
        // the last argument is always an empty set.
        return new FilterInput(
                getBinding().firstButton.getText().toString(),
                getBinding().thirdButton.getText().toString(),
                phraseStr != null ? phraseStr : "",
                kotlin.collections.SetsKt.emptySet()
        );
    }

    public final FormButtonsBinding getBinding() {
        FormButtonsBinding current = binding;
        // Throws IllegalArgumentException instead of returning null, so a call outside the view's
        // lifetime fails at once.
        if (current == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return current;
    }

    @Override
    public final FilterViewModel getViewModel() {
        // Read from the binding rather than from ViewModelProvider, so it depends on onCreateView
        // having attached it.
        FilterViewModel viewModel = getBinding().viewModel;
        if (viewModel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return viewModel;
    }
}
