package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import app.coroutine.CoroutineSingletons;
import style.MapStyle;
import util.CoroutineUtils;

/**
 * Swaps the map style button icon whenever a new map style is emitted.
 */
public final class MapTypeIconUpdater extends SuspendLambda implements Function2 {
    public Object mapStyle;
    public final ElevationFragment fragment;

    public MapTypeIconUpdater(ElevationFragment elevationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = elevationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MapStyle style = (MapStyle) obj;
        MapTypeIconUpdater updater = (MapTypeIconUpdater) create((Continuation) obj2, style);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        MapTypeIconUpdater mapTypeIconUpdater = new MapTypeIconUpdater(this.fragment, continuation);
        mapTypeIconUpdater.mapStyle = obj;
        return mapTypeIconUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        MapStyle style = (MapStyle) this.mapStyle;
        ElevationFragment elevationFragment = this.fragment;
        elevationFragment.getClass();
        int ordinal = style.ordinal();
        // Ordinals 0, 1 and 2 each get their own icon; ordinal 3 and any style added later all
        // fall back to the last icon, so a new style needs its own branch here.
        int icon = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? 2131231065 : 2131231066 : 2131231064 : 2131231063;
        elevationFragment.getBinding().mapStyleButton.setImageResource(icon);
        return Unit.INSTANCE;
    }
}
