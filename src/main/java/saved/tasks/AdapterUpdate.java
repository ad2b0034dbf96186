/*
 * Suspending callback that takes each emitted list of saved-measurement items and hands it to the
 * fragment's list adapter. Each emission gets its own instance from create, which binds the list
 * before invokeSuspend runs; the body never suspends and ends with Unit.
 */
package saved.tasks;

import com.melralor.gps.area.calculator.ui.saved.SavedFragment;

import java.util.List;

import adapter.BoundListAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AdapterUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedFragment fragment;
    /**
     * Bound by create before invokeSuspend reads it; on an instance built only by the constructor
     * it stays null.
     */
    public Object locationList;

    public AdapterUpdate(SavedFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each call builds a fresh instance holding p0, so repeated emissions never share the
        // stored list.
        return ((AdapterUpdate) create((List) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AdapterUpdate adapterUpdate = new AdapterUpdate(this.fragment, continuation);
        adapterUpdate.locationList = obj;
        return adapterUpdate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        List list = (List) this.locationList;
        SavedFragment savedFragment = this.fragment;
        BoundListAdapter baseAdapter = savedFragment.savedRecycleViewAdapter;
        // The adapter is assigned in ComponentFragment.injectFragment; if injection has not run,
        // the uninitialized-property exception is thrown here.
        if (baseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedRecycleViewAdapter");
            throw null;
        }
        // A null list clears the adapter instead of failing; SavedListMapper also yields null when
        // its measurement input is null.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        baseAdapter.setItems(list);
        return Unit.INSTANCE;
    }
}
