/*
 * Shows the platform date picker, starting from the year, month and dayOfMonth stored in its
 * arguments. When the user sets a date, the fragment writes that date and an okClick flag back
 * into the same arguments. The arguments store the month as a java.time.Month, numbered 1 to 12,
 * while DatePicker numbers months 0 to 11, so each direction converts between the two.
 */
package app.location3;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import java.time.Month;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.os.BundleKt;

import app.dialog.DialogData;

public final class DatePickerDialogFragment extends HiltBaseFragmentGamma implements DatePickerDialog.OnDateSetListener {
    @Override
    public final Dialog createDialog(AppCompatActivity context) {
        Object year = requireArguments().get("year");
        Object missing = null;
        if (!(year instanceof Integer)) {
            year = null;
        }
        Integer yearValue = (Integer) year;
        // All three arguments are required. Each missing or wrongly typed one throws before any
        // dialog is built.
        if (yearValue == null) {
            throw new IllegalArgumentException("Bundle.getValue(year) returned null");
        }
        int intValue = yearValue.intValue();
        Object monthValue = requireArguments().get("month");
        if (!(monthValue instanceof Month)) {
            monthValue = null;
        }
        Month month = (Month) monthValue;
        if (month == null) {
            throw new IllegalArgumentException("Bundle.getValue(month) returned null");
        }
        // DatePickerDialog expects a zero-based month, so MARCH, with getValue 3, becomes 2.
        int value = month.getValue() - 1;
        Object day = requireArguments().get("dayOfMonth");
        if (day instanceof Integer) {
            missing = day;
        }
        Integer dayValue = (Integer) missing;
        if (dayValue != null) {
            return new DatePickerDialog(context, this, intValue, value, dayValue.intValue());
        }
        throw new IllegalArgumentException("Bundle.getValue(dayOfMonth) returned null");
    }

    @Override
    public final DialogData getDialogData() {
        return new DialogData(null, null, null, null, null, null, null, 511);
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        kotlin.Pair yearPair = new kotlin.Pair("year", Integer.valueOf(year));
        // This converts back to 1 to 12. For example, DatePicker month 11 becomes 12, which is
        // DECEMBER. Any value outside 1 to 12 throws "Failed requirement." before Month.of is
        // reached.
        int monthNumber = month + 1;
        if (1 > monthNumber || monthNumber >= 13) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        kotlin.Pair monthPair = new kotlin.Pair("month", Month.of(monthNumber));
        kotlin.Pair dayPair = new kotlin.Pair("dayOfMonth", Integer.valueOf(dayOfMonth));
        Boolean bool = Boolean.TRUE;
        Bundle bundle = BundleKt.bundleOf(yearPair, monthPair, dayPair, new kotlin.Pair("okClick", bool));
        // putAll merges into the existing arguments and overwrites the three date keys. Later
        // readers of the arguments therefore see the picked date, with okClick TRUE to show that a
        // date was confirmed.
        requireArguments().putAll(bundle);
    }
}
