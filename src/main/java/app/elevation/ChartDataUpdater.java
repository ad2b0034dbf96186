/*
 * Pushes each emitted ChartData value into the fragment's elevation chart and asks the chart to
 * redraw. The instance built with only the fragment acts as a template. combine calls create to
 * get a fresh copy that holds the emitted value, then runs invokeSuspend on that copy straight
 * away with Unit, so nothing is suspended and each emission keeps its own data.
 */
package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.chart.ElevationChart;
import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.functional.Combiner2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import model.ChartData;
import util.CoroutineUtils;

public final class ChartDataUpdater extends SuspendLambda implements Combiner2 {
    /**
     * Set only on copies made by create; it stays unset on the template instance, so invokeSuspend
     * must run on a copy.
     */
    public Object chartData;
    public final ElevationFragment fragment;

    public ChartDataUpdater(ElevationFragment elevationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = elevationFragment;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        ChartData data = (ChartData) obj;
        ChartDataUpdater updater = (ChartDataUpdater) create(data, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChartDataUpdater chartDataUpdater = new ChartDataUpdater(this.fragment, continuation);
        chartDataUpdater.chartData = obj;
        return chartDataUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ChartData data = (ChartData) this.chartData;
        ElevationChart elevationChart = this.fragment.getBinding().elevationChart;
        elevationChart.getClass();
        Intrinsics.checkNotNullParameter(data, "chartData");
        // Assigning the field alone does not repaint the chart; invalidate schedules the redraw
        // that shows the new data.
        elevationChart.chartData = data;
        elevationChart.invalidate();
        return Unit.INSTANCE;
    }
}
