/*
 * A suspend lambda used as a two-argument combiner. combine builds a fresh copy that holds the
 * input list, then runs its body at once, which pushes that list into the fragment's adapter.
 */
package app.features;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.functional.Combiner2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Collects the feature list's rows (header and feature rows) and hands each new list to the
 * fragment's SolutionAdapter.
 */
public final class FeatureCollector extends SuspendLambda implements Combiner2 {
    /**
     * The rows list that create sets; invokeSuspend reads it once.
     */
    public Object value;
    public final FeatureListFragment fragment;

    public FeatureCollector(FeatureListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object combine(Object input, Object continuationArg) {
        // Each call works on a new instance, so separate inputs never share value.
        return ((FeatureCollector) create(input, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        FeatureCollector collector = new FeatureCollector(this.fragment, continuation);
        collector.value = input;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when result is a failure; combine passes Unit, which goes straight through.
        kotlin.ResultKt.throwOnFailure(result);
        // The view may be gone already; then the rows are dropped.
        if (fragment.binding != null) {
            RecyclerView.Adapter adapter = fragment.binding.recyclerView.getAdapter();
            // Rows are set only when the adapter is a SolutionAdapter; a null or other adapter
            // leaves them unused.
            if (adapter instanceof SolutionAdapter) {
                ((SolutionAdapter) adapter).setItems((List) this.value);
            }
        }
        return Unit.INSTANCE;
    }
}
