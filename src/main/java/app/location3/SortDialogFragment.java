/*
 * Shows a single-choice dialog for picking a sort order, with one row per SortType entry.
 * createBuilder turns each entry into a label through the formatter's Context, reads the
 * preselected index from the fragment arguments, and passes both to the builder from the
 * superclass. SelectionClickListener then writes each tap back into those same arguments. Because
 * of this, formatter must be set and currentSelection must hold an Integer in the arguments before
 * createBuilder runs.
 */
package app.location3;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.DialogData;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import format.DataFormatter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.enums.EnumEntries;

import model.SortType;

public final class SortDialogFragment extends HiltBaseFragmentEpsilon {
    /**
     * Must be assigned before createBuilder runs, since a null value there throws an
     * uninitialized-property exception.
     */
    public DataFormatter formatter;

    @Override
    public final DialogData getDialogData() {
        // Passes three string resources and a fixed integer to DialogData and leaves the other
        // slots null.
        return new DialogData(getString(2132018309), null, getString(2132018046), getString(2132017369),
                null, null, null, 485);
    }

    @Override
    public final MaterialAlertDialogBuilder createBuilder(AppCompatActivity context) {
        EnumEntries entries = SortType.ENTRIES;
        // Sized to the number of sort types, so list index i holds the label of the i-th entry in
        // declaration order.
        ArrayList labels = new ArrayList<>(entries.size());
        Iterator iterator = entries.iterator();
        Object missing;
        // Builds one label per sort type.
        while (true) {
            boolean hasNext = iterator.hasNext();
            // missing is always null, and it is reused below as the fallback when currentSelection
            // is not an Integer.
            missing = null;
            if (!hasNext) {
                break;
            }
            SortType sortType = (SortType) iterator.next();
            DataFormatter dataFormatter = formatter;
            if (dataFormatter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dataFormatter");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortType, "sortType");
            int ordinal = sortType.ordinal();
            Context formatterContext = dataFormatter.context;
            String label;
            // Each ordinal from 0 to 7 gets its own string resource, so the entry with ordinal 3
            // gets resource 2132018047. Any other ordinal throws NoWhenBranchMatchedException.
            switch (ordinal) {
                case 0:
                    label = formatterContext.getString(2132017156);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    break;
                case 1:
                    label = formatterContext.getString(2132018622);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    break;
                case 2:
                    label = formatterContext.getString(2132017892);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    break;
                case 3:
                    label = formatterContext.getString(2132018047);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    break;
                case 4:
                    label = formatterContext.getString(2132017401);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    break;
                case 5:
                    label = formatterContext.getString(2132017628);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    break;
                case 6:
                    label = formatterContext.getString(2132018289);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    break;
                case 7:
                    label = formatterContext.getString(2132017310);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            labels.add(label);
        }
        String[] choicesArray = (String[]) labels.toArray(new String[0]);
        Object selectionValue = requireArguments().get("currentSelection");
        // A missing key and a non-Integer value both become null here, which leads to the
        // IllegalArgumentException below.
        Number selection = (Integer) (selectionValue instanceof Integer ? selectionValue : missing);
        if (selection == null) {
            throw new IllegalArgumentException("Bundle.getValue(currentSelection) returned null");
        }
        int currentSelection = selection.intValue();
        MaterialAlertDialogBuilder selectionsDialogBuilder = super.createBuilder(context);
        // The stored index marks which row starts checked, so 2 checks the label of the entry with
        // ordinal 2. Taps go to SelectionClickListener.
        selectionsDialogBuilder.setSingleChoiceItems((CharSequence[]) choicesArray, currentSelection, new SelectionClickListener(this));
        return selectionsDialogBuilder;
    }
}
