package saved.tasks;

import com.melralor.gps.area.calculator.ui.saved.SavedFragment;

import java.util.List;

import adapters.BaseAdapter;
import collections.EmptyList;
import continuations.Continuation;
import functions.Function2;
import intrinsics.Intrinsics;
import lambdas.SuspendLambda;
import lang.Unit;
import misc.CoroutineUtils;
import app.coroutine.CoroutineSingletons;

/**
 * Coroutine step that pushes each emitted location list into the saved-list adapter.
 */
public final class AdapterUpdate extends SuspendLambda implements Function2 {
    public final SavedFragment fragment;
    public Object locationList;

    public AdapterUpdate(SavedFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((AdapterUpdate) create((Continuation) p1, (List) p0)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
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
        BaseAdapter baseAdapter = savedFragment.savedRecycleViewAdapter;
        // The adapter is injected on attach; reaching here before that throws instead of failing
        // silently.
        if (baseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedRecycleViewAdapter");
            throw null;
        }
        // A null emission means nothing to show, so it becomes an empty list and clears the
        // adapter.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        baseAdapter.submitList(list);
        return Unit.INSTANCE;
    }
}
