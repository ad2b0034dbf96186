/*
 * A single two-argument callback type that stands for three handlers of the saved-measurements
 * fragment, chosen by the kind given at construction. Kind 0 opens an item's action flow in a
 * coroutine, kind 1 renames a measurement, and every other kind exports a list. The last two only
 * forward their arguments to the fragment's view model.
 */
package saved.tasks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melralor.gps.area.calculator.ui.saved.SavedFragment;

import exporting.ExporterType;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.measurement.model.MeasurementSummary;
import model.ContactInfo;

import java.util.List;

public final class SavedFragmentCallback implements Function2 {
    /**
     * Fixed for each instance. Any value other than 0 or 1 selects export, so the arguments must
     * match the chosen handler or the casts in invoke fail.
     */
    public final int kind;
    public final SavedFragment fragment;

    public SavedFragmentCallback(SavedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return onMeasurementView(this.fragment, (View) p0, (ContactInfo) p1);
            case 1:
                return onRename(this.fragment, (MeasurementSummary) p0, (String) p1);
            default:
                return onExport(this.fragment, (List) p0, (ExporterType) p1);
        }
    }

    private static final Unit onMeasurementView(SavedFragment fragment, View view, ContactInfo savedMeasurement) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(savedMeasurement, "savedMeasurementView");
        // Launched in the view lifecycle scope, so the menu action is cancelled when the
        // fragment's view is destroyed; getViewLifecycleOwner throws if it is called while no view
        // exists.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, cont) -> new SavedItemMenuAction(savedMeasurement, fragment, view).run((kotlin.coroutines.Continuation) cont));
        return Unit.INSTANCE;
    }

    private static final Unit onRename(SavedFragment fragment, final MeasurementSummary savedLocation, final String name) {
        Intrinsics.checkNotNullParameter(savedLocation, "savedLocationData");
        // name is not null-checked and is passed on as given.
        fragment.getViewModel().renameLocation(savedLocation, name);
        return Unit.INSTANCE;
    }

    private static final Unit onExport(SavedFragment fragment, final List locationData, final ExporterType exporterType) {
        Intrinsics.checkNotNullParameter(locationData, "locationDataList");
        Intrinsics.checkNotNullParameter(exporterType, "exporterType");
        // Both arguments are checked for null before the view model receives them.
        fragment.getViewModel().exportMeasurements(locationData, exporterType);
        return Unit.INSTANCE;
    }
}
