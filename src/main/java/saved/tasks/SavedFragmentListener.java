/*
 * A single one-argument callback type covering four saved-list handlers, chosen by the kind fixed
 * at construction. Each handler null-checks its argument and forwards it to one view-model method:
 * kind 0 goes to deleteMeasurement, 1 to deleteMeasurements, 2 to updateSortType, and any other
 * kind to updateSelection.
 */
package saved.tasks;

import com.melralor.gps.area.calculator.ui.saved.SavedFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.measurement.model.MeasurementSummary;
import model.SortType;

import java.util.List;
import java.util.Set;

public final class SavedFragmentListener implements Function1 {
    /**
     * Any value above 2 routes to the selection handler, so in that case the argument must be a
     * Set or the cast in invoke fails.
     */
    public final int kind;
    public final SavedFragment fragment;

    public SavedFragmentListener(SavedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return onSave(this.fragment, (MeasurementSummary) p0);
            case 1:
                return onDelete(this.fragment, (List) p0);
            case 2:
                return onSortType(this.fragment, (SortType) p0);
            default:
                return onSelection(this.fragment, (Set) p0);
        }
    }

    private static final Unit onSelection(SavedFragment fragment, Set it) {
        // A null set fails here, before the view model sees it.
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.getViewModel().updateSelection(it);
        return Unit.INSTANCE;
    }

    private static final Unit onSave(SavedFragment fragment, MeasurementSummary it) {
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.getViewModel().deleteMeasurement(it);
        return Unit.INSTANCE;
    }

    private static final Unit onSortType(SavedFragment fragment, SortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.getViewModel().updateSortType(it);
        return Unit.INSTANCE;
    }

    private static final Unit onDelete(SavedFragment fragment, final List measurements) {
        // The list is handed over whole; an empty list is not rejected here.
        Intrinsics.checkNotNullParameter(measurements, "measurements");
        fragment.getViewModel().deleteMeasurements(measurements);
        return Unit.INSTANCE;
    }
}
