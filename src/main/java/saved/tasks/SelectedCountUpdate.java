/*
 * Suspending callback that shows how many items are selected, in the title text of the saved
 * screen. For each emitted set, create binds the set to a new instance, and invokeSuspend formats
 * the set's size with the selected_count string without suspending.
 */
package saved.tasks;

import android.content.Context;

import com.melralor.gps.area.calculator.R;
import com.melralor.gps.area.calculator.ui.saved.SavedFragment;

import java.util.Set;

import app.binding.ListScreenBinding;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SelectedCountUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedFragment fragment;
    public Object selectedSet;

    public SelectedCountUpdate(SavedFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((SelectedCountUpdate) create((Set) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectedCountUpdate selectedCountUpdate = new SelectedCountUpdate(this.fragment, continuation);
        selectedCountUpdate.selectedSet = obj;
        return selectedCountUpdate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // The set must not be null; its size fills the string, so 3 selected items give
        // selected_count formatted with 3.
        Set set = (Set) this.selectedSet;
        SavedFragment savedFragment = this.fragment;
        // requireBinding runs before the context check, so the binding must still exist even when
        // no context is available.
        ListScreenBinding binding = savedFragment.requireBinding();
        Context context = savedFragment.getContext();
        String str = null;
        // When getContext returns null, the title text is set to null, which clears it.
        if (context != null) {
            str = context.getString(R.string.selected_count, new Integer(set.size()));
        }
        binding.titleText.setText(str);
        return Unit.INSTANCE;
    }
}
