/*
 * Swaps the map type button's icon to match each emitted MapType. combine makes a fresh copy
 * through create that holds the type and runs it straight away with Unit.
 */
package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.functional.Combiner2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import model.MapType;
import util.CoroutineUtils;

public final class MapTypeIconUpdater extends SuspendLambda implements Combiner2 {
    public Object mapStyle;
    public final ElevationFragment fragment;

    public MapTypeIconUpdater(ElevationFragment elevationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = elevationFragment;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        MapType style = (MapType) obj;
        MapTypeIconUpdater updater = (MapTypeIconUpdater) create(style, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MapTypeIconUpdater mapTypeIconUpdater = new MapTypeIconUpdater(this.fragment, continuation);
        mapTypeIconUpdater.mapStyle = obj;
        return mapTypeIconUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        MapType style = (MapType) this.mapStyle;
        ElevationFragment elevationFragment = this.fragment;
        elevationFragment.getClass();
        int ordinal = style.ordinal();
        // Ordinals 0, 1 and 2 each get their own icon, and every other ordinal shares the last
        // one. Unlike the exhaustive mappings elsewhere, an unexpected type never throws here.
        int icon = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? 2131231065 : 2131231066 : 2131231064 : 2131231063;
        // MapTypeSelectionHandler also sets this same button's image from its own icon set, so
        // whichever runs last decides what is shown.
        elevationFragment.getBinding().mapTypeButton.setImageResource(icon);
        return Unit.INSTANCE;
    }
}
