package transform;

import app.measurement.model.DateRangeFilter;
import app.measurement.model.PhraseFilter;

import com.melralor.gps.area.calculator.R;
import com.melralor.gps.area.calculator.ui.filter.FilterViewModelImpl;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import uimodel.FilterInput;

/**
 * One-argument mappings selected by kind; kind 4 (the filter screen) turns the chosen filters into
 * the form values: ISO date texts or the open-ended labels, the phrase, and the other filters.
 */
public final class IndexedTransform implements Function1 {
    public final int kind;
    public final Object target;

    public IndexedTransform(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        FilterViewModelImpl viewModel = (FilterViewModelImpl) target;
        String from = viewModel.getStringResource(R.string.filter_date_start_any);
        String to = viewModel.getStringResource(R.string.filter_date_end_any);
        String phrase = "";
        Set others = new LinkedHashSet();
        for (Object filter : (Set) value) {
            if (filter instanceof DateRangeFilter) {
                DateRangeFilter range = (DateRangeFilter) filter;
                if (range.start != null) from = range.start.toString();
                if (range.end != null) to = range.end.toString();
            } else if (filter instanceof PhraseFilter) {
                phrase = ((PhraseFilter) filter).phrase;
            } else {
                others.add(filter);
            }
        }
        return new FilterInput(from, to, phrase, others);
    }
}
