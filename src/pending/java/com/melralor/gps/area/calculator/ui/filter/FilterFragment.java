package com.melralor.gps.area.calculator.ui.filter;

import A0.d_2;

import W5.p;

import a8.t_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.W;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.g0_2;

import databinding.FragmentFilterBinding;
import databinding.FragmentFilterBindingImpl;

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

import w0.z_2;

public final class FilterFragment extends FilterBaseFragment<FilterViewModel> {
    public RoutingController routing;
    public FragmentFilterBinding binding;
    public FragmentServices services;

    @Override
    public final View I(LayoutInflater inflater, ViewGroup group) {
        // Static reads that force class initialization
        int initMarker = FragmentFilterBinding.initMarker;
        DataBinderMapperImpl binderMapper = k0.c_2.a;
        FragmentFilterBinding inflated = (FragmentFilterBinding) k0.g_2.f(inflater, 2131558471, group, false, null);
        g0_2 store = k();
        e0_2 factory = h();
        d_2 extras = i();
        A0.f_2 provider = new A0.f_2(store, factory, extras);
        n8.d_2 modelClass = n8.r_2.a(FilterViewModelImpl.class);
        String className = V.c_2.r(modelClass);
        // The key is built from the class name, and local or anonymous classes have none.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key follows the default ViewModelProvider format, so asking the same store for the
        // same class later returns the existing instance rather than a new one.
        FilterViewModel viewModel = (FilterViewModel) provider.u("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        FragmentFilterBindingImpl bindingImpl = (FragmentFilterBindingImpl) inflated;
        bindingImpl.viewModel = viewModel;
        // The dirty bit is set under the binding's own lock before the change is announced and a
        // rebind is requested. Reordering could let a rebind miss the new view model.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.a(3);
        bindingImpl.k();
        inflated.m(x());
        binding = inflated;
        View root = getBinding().d;
        return root;
    }

    @Override
    public final void O() {
        Z = true;
        // Every call rebuilds the filters from the current field contents and replaces the whole
        // set in the view model.
        getViewModel().applyFilter(buildFilterInput());
    }

    @Override
    public final ScreenKey getScreenKey() {
        return new Navigation("FilterView", Integer.valueOf(2131689474), null, 4);
    }

    @Override
    public final void onItemSelected(int id) {
        x8.x_2.p(W.f(x()), null, new FilterClickHandler(this, id, null), 3);
    }

    @Override
    public final void onDestroyView() {
        // After this, getBinding and getViewModel throw, so stale views are never touched once the
        // view is gone.
        binding = null;
    }

    @Override
    public final void onViewCreated(Bundle bundle) {
        getBinding().fourthButton.setOnClickListener(this);
        getBinding().secondButton.setOnClickListener(this);
        getBinding().thirdButton.setOnClickListener(this);
        getBinding().firstButton.setOnClickListener(this);
        observeFlow(getViewModel().getFilterFlow(), new FilterFlowCollector(this, null));
        FilterDateAction fromDateAction = new FilterDateAction(this, 0);
        z_2 fromDateFragment = routing.fragment;
        DialogActionHandler fromDateHandler = new DialogActionHandler(0, fromDateAction);
        // 0 is used with the from-date dialog and 1 with the to-date dialog. Keep these paired
        // with the result keys.
        p.M(fromDateFragment, "FromDateDialog", new BundleResultHandler(fromDateHandler, 1));
        FilterDateAction toDateAction = new FilterDateAction(this, 1);
        z_2 toDateFragment = routing.fragment;
        DialogActionHandler toDateHandler = new DialogActionHandler(0, toDateAction);
        p.M(toDateFragment, "ToDateDialog", new BundleResultHandler(toDateHandler, 1));
    }

    /**
     * A null field text becomes an empty string, so the phrase passed on is never null. The button
     * labels are passed as text and are not parsed here.
     */
    public final FilterInput buildFilterInput() {
        CharSequence phrase = getBinding().inputField.getText();
        String phraseStr = phrase != null ? phrase.toString() : null;

        return new FilterInput(
                getBinding().firstButton.getText().toString(),
                getBinding().thirdButton.getText().toString(),
                phraseStr != null ? phraseStr : "",
                t_2.a
        );
    }

    /**
     * Valid only between view creation and onDestroyView. Outside that window it throws instead of
     * returning null.
     */
    public final FragmentFilterBinding getBinding() {
        FragmentFilterBinding current = binding;
        if (current == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return current;
    }

    @Override
    public final FilterViewModel getViewModel() {
        // The view model is reached through the binding, so this also fails once the view is
        // destroyed.
        FilterViewModel viewModel = getBinding().viewModel;
        if (viewModel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return viewModel;
    }
}
