/*
 * View model that keeps the active measurement filters as a set in a MutableStateFlow seeded from
 * the "filters" entry of the SavedStateHandle. Each of the three mutators computes a new set,
 * swaps it in with a compareAndSet retry loop and then writes the result back to the handle as a
 * list, so the saved entry follows the flow. getFilterFlow exposes a flow derived from that state
 * through FeatureLambda, while getFilterState exposes the raw set.
 */
package com.melralor.gps.area.calculator.ui.filter;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import A8.t_2;

import kotlinx.datetime.LocalDate;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.W;

import maps.internal.listeners.LocationUtils;

import filter.FilterViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import mapper.ModelMapper;

import app.measurement.model.DateRangeFilter;
import app.measurement.model.PhraseFilter;

import app.features.FeatureLambda;

import uimodel.FilterInput;

public final class FilterViewModelImpl extends FilterViewModel {
    public final SavedStateHandle savedStateHandle;
    public final ModelMapper modelMapper;
    public final MutableStateFlow filtersState;
    public final StateFlow filtersFlow;

    public FilterViewModelImpl(SavedStateHandle stateHandle, ModelMapper mapper) {
        super();
        savedStateHandle = stateHandle;
        modelMapper = mapper;
        // The handle must already hold "filters"; a missing or null entry makes construction
        // throw, and duplicates collapse when it becomes a set.
        Object rawFilters = stateHandle.get("filters");
        if (rawFilters == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        filtersState = StateFlowKt.MutableStateFlow(CollectionsKt.toSet((Iterable) rawFilters));
        filtersFlow = LocationUtils.mapStateIn(W.h(this), filtersState, new FeatureLambda(4, this));
    }

    @Override
    public final StateFlow getFilterFlow() {
        return filtersFlow;
    }

    @Override
    public final StateFlow getFilterState() {
        return filtersState;
    }

    @Override
    public final void clearFilters() {
        Set empty = kotlin.collections.SetsKt.emptySet();
        while (!filtersState.compareAndSet(filtersState.getValue(), empty)) ;
        List list = CollectionsKt.toList(empty);
        // Persisted as a list, the shape the constructor turns back into a set.
        savedStateHandle.set("filters", list);
    }

    @Override
    public final void removeDateFilters() {
        Object current;
        Set updated;
        do {
            current = filtersState.getValue();
            List tmp = new ArrayList<>();

            // The kept elements are rebuilt from a fresh read on every retry, so a concurrent
            // change made between read and swap is not overwritten.
            for (Object element : (Set) current) {
                if (!(element instanceof DateRangeFilter)) {
                    tmp.add(element);
                }
            }
            updated = CollectionsKt.toSet(tmp);
        } while (!filtersState.compareAndSet(current, updated));
        List list = CollectionsKt.toList(updated);
        savedStateHandle.set("filters", list);
    }

    @Override
    public final void applyFilter(FilterInput filterInput) {
        Object current;
        Set updated;
        do {
            current = filtersState.getValue();
            String phrase = filterInput.phrase;
            // Blank phrases such as "" or "   " are dropped rather than stored as a filter.
            if (kotlin.text.StringsKt.isBlank(phrase)) {
                phrase = null;
            }
            LocalDate fromDate = FilterInput.parseDate(filterInput.fromDate);
            LocalDate toDate = FilterInput.parseDate(filterInput.toDate);
            kotlin.Pair range = new kotlin.Pair(fromDate, toDate);
            // The new set depends only on the input: earlier filters are replaced, and current is
            // read just for the compareAndSet. Phrase "oak" with both dates parsing to null gives
            // {PhraseFilter("oak")}; a blank phrase with only a from date gives
            // {DateRangeFilter(from, null)}; neither gives an empty set.
            Set criteria = new LinkedHashSet();
            if (phrase != null) {
                criteria.add(new PhraseFilter(phrase));
            }
            // A single parsed bound is enough to add a DateRangeFilter, with the other bound left
            // null.
            if (fromDate != null || toDate != null) {
                criteria.add(new DateRangeFilter(fromDate, toDate));
            }
            updated = criteria;
        } while (!filtersState.compareAndSet(current, updated));
        List list = CollectionsKt.toList(updated);
        savedStateHandle.set("filters", list);
    }
}
