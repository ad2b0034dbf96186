package app.location3;

import H8.t_2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import j$.time.Month;

import v6.u0_2;

import app.dialog.DialogConfig;

/**
 * Shows a platform date picker seeded from year, month and dayOfMonth, and writes the chosen date
 * back with okClick set.
 */
public final class DatePickerDialogFragment extends HiltBaseFragmentGamma implements DatePickerDialog.OnDateSetListener {
    @Override
    public final Dialog createDialog(o.j_2 context) {
        Object year = Y().get("year");
        Object missing = null;
        if (!(year instanceof Integer)) {
            year = null;
        }
        Integer yearValue = (Integer) year;
        if (yearValue == null) {
            throw new IllegalArgumentException("Bundle.getValue(year) returned null");
        }
        int intValue = yearValue.intValue();
        Object monthValue = Y().get("month");
        if (!(monthValue instanceof Month)) {
            monthValue = null;
        }
        Month month = (Month) monthValue;
        if (month == null) {
            throw new IllegalArgumentException("Bundle.getValue(month) returned null");
        }
        // DatePickerDialog takes a zero-based month while Month.getValue is one-based, so MARCH
        // gives 3 and is passed as 2.
        int value = month.getValue() - 1;
        Object day = Y().get("dayOfMonth");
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
    public final DialogConfig buildConfig() {
        return new DialogConfig(null, null, null, null, null, null, null, 511);
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Z7.i_2 yearPair = new Z7.i_2("year", Integer.valueOf(year));
        // The picker reports zero-based months, so 11 becomes 12. Anything outside 1..12 is
        // rejected before the month is looked up by index.
        int monthNumber = month + 1;
        if (1 > monthNumber || monthNumber >= 13) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Z7.i_2 monthPair = new Z7.i_2("month", t_2.a.get(month));
        Z7.i_2 dayPair = new Z7.i_2("dayOfMonth", Integer.valueOf(dayOfMonth));
        Boolean bool = Boolean.TRUE;
        // okClick TRUE marks a confirmed choice. The result handler ignores the date fields unless
        // it is set.
        Bundle bundle = u0_2.g(yearPair, monthPair, dayPair, new Z7.i_2("okClick", bool));
        Y().putAll(bundle);
    }
}
