/*
 * Coroutine body run once for each value collected from the filter flow. create copies the emitted
 * value into a fresh instance, invoke runs that instance at once, and invokeSuspend writes the
 * value's two dates onto the buttons and its phrase into the text field.
 */
package filter;

import com.melralor.gps.area.calculator.ui.filter.FilterFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import uimodel.FilterInput;

/** Collects the filter form values (FilterViewModel.getFilterFlow) into the form: dates on the buttons, phrase in the field. */
public final class FilterFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterFragment fragment;
    public Object value;

    public FilterFlowCollector(FilterFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterFlowCollector collector = new FilterFlowCollector(fragment, continuation);
        // The emitted item is stored on the new instance because invokeSuspend reads it from this
        // field, not from its own argument.
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((FilterFlowCollector) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        FilterInput input = (FilterInput) value;
        // A null emission leaves the form unchanged.
        if (input != null) {
            fragment.getBinding().firstButton.setText(input.fromDate);
            fragment.getBinding().thirdButton.setText(input.toDate);
            // Only a differing phrase is written, so typing is not interrupted.
            CharSequence current = fragment.getBinding().inputField.getText();
            if (current == null || !current.toString().equals(input.phrase)) {
                fragment.getBinding().inputField.setText(input.phrase);
            }
        }
        return Unit.INSTANCE;
    }
}
