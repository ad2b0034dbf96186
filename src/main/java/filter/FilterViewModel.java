package filter;

import app.orientation.BaseViewModel;

import kotlinx.coroutines.flow.StateFlow;

import uimodel.FilterInput;

/** Contract of the filter screen: the chosen filters, their form values, and the edits. */
public abstract class FilterViewModel extends BaseViewModel {
    /** The filters as the form shows them. */
    public abstract StateFlow getFilterFlow();

    /** The set of chosen filters (FilterCriterion). */
    public abstract StateFlow getFilterState();

    public abstract void clearFilters();

    public abstract void removeDateFilters();

    /** Replaces every filter with the phrase and date range of the form. */
    public abstract void applyFilter(FilterInput filterInput);
}
