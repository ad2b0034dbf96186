package com.melralor.gps.area.calculator.ui.filter;

import A8.C_2;
import A8.E_2;
import A8.t_2;
import A8.y_2;

import H8.n_2;

import a8.i_2;

import androidx.lifecycle.T_2;
import androidx.lifecycle.W;

import common.CommonUtils;

import filter.FilterViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mapper.ModelMapper;

import app.measurement.model.DateRangeFilter;
import app.measurement.model.PhraseFilter;

import transform.IndexedTransform;

import uimodel.FilterInput;

public final class FilterViewModelImpl extends FilterViewModel {
    public final T_2 savedStateHandle;
    public final ModelMapper modelMapper;
    public final E_2 filtersState;
    public final t_2 filtersFlow;

    public FilterViewModelImpl(T_2 stateHandle, ModelMapper mapper) {
        super();
        savedStateHandle = stateHandle;
        modelMapper = mapper;
        // The saved state must already hold a "filters" entry, or construction fails.
        Object rawFilters = stateHandle.b("filters");
        if (rawFilters == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        filtersState = y_2.b(i_2.k1((Iterable) rawFilters));
        filtersFlow = CommonUtils.mapState(W.h(this), filtersState, new IndexedTransform(4, this));
    }

    @Override
    public final t_2 getFilterFlow() {
        return filtersFlow;
    }

    @Override
    public final C_2 getFilterState() {
        return filtersState;
    }

    @Override
    public final void clearFilters() {
        Set empty = a8.t_2.a;
        while (!filtersState.f(filtersState.getValue(), empty)) ;
        List list = i_2.g1(empty);
        // The result is written back under the same key the constructor reads, so it survives
        // recreation.
        savedStateHandle.c(list, "filters");
    }

    @Override
    public final void removeDateFilters() {
        Object current;
        Set updated;
        // The result is rebuilt from the latest value on each retry. Only date-range filters are
        // removed.
        do {
            current = filtersState.getValue();
            List tmp = new ArrayList<>();

            for (Object element : (Set) current) {
                if (!(element instanceof DateRangeFilter)) {
                    tmp.add(element);
                }
            }
            updated = i_2.k1(tmp);
        } while (!filtersState.f(current, updated));
        List list = i_2.g1(updated);
        savedStateHandle.c(list, "filters");
    }

    @Override
    public final void applyFilter(FilterInput filterInput) {
        Object current;
        b8.j_2 updated;
        do {
            current = filtersState.getValue();
            String phrase = filterInput.phrase;
            if (v8.e_2.m0(phrase)) {
                phrase = null;
            }
            n_2 fromDate = a.a_2.H(filterInput.fromDate);
            n_2 toDate = a.a_2.H(filterInput.toDate);
            Z7.i_2 range = new Z7.i_2(fromDate, toDate);
            b8.j_2 criteria = new b8.j_2();
            if (phrase != null) {
                criteria.add(new PhraseFilter(phrase));
            }
            // One filter covers both ends. It is added when at least one bound is set, and the
            // missing bound stays null.
            if (fromDate != null || toDate != null) {
                criteria.add(new DateRangeFilter(range));
            }
            // The new set replaces every previous filter rather than merging with the current
            // value.
            updated = a.a_2.e(criteria);
        } while (!filtersState.f(current, updated));
        List list = i_2.g1(updated);
        savedStateHandle.c(list, "filters");
    }
}
