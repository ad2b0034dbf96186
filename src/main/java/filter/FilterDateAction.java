package filter;

import com.melralor.gps.area.calculator.ui.filter.FilterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A date picked for the filter form (from DialogActionHandler kind 0): kind 0 is the from date
 * (first button), any other kind the to date (third button); the button shows the ISO date, which
 * FilterInput.parseDate reads back when the filters are applied.
 */
public final class FilterDateAction implements Function1 {
    public final FilterFragment fragment;
    public final int kind;

    public FilterDateAction(FilterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object date) {
        // The button text is the date's toString; a null date is written as the text null.
        String text = String.valueOf(date);
        if (kind == 0) {
            fragment.getBinding().firstButton.setText(text);
        } else {
            fragment.getBinding().thirdButton.setText(text);
        }
        // Unit is returned to meet the Function1 contract.
        return Unit.INSTANCE;
    }
}
