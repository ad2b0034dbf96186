/*
 * Continuation frame for MapViewModelImpl.saveMeasurement. On resume it stores the incoming value,
 * flags the label, and calls saveMeasurement again with itself as the continuation. A
 * COROUTINE_SUSPENDED result is returned unchanged; any other outcome is wrapped in Result.
 */
package app.map.tasks;

import app.core.Result;
import app.coroutine.CoroutineSingletons;
import app.coroutine.impl.ContinuationFrame;

import com.melralor.gps.area.calculator.ui.map.MapViewModelImpl;

import java.io.Serializable;

public final class MapViewModelContinuation extends ContinuationFrame {
    public MapViewModelImpl savedViewModel;
    public Object result;
    public int label;
    public final MapViewModelImpl viewModel;

    public MapViewModelContinuation(MapViewModelImpl mapViewModelImpl, ContinuationFrame completion) {
        super(completion);
        this.viewModel = mapViewModelImpl;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the frame as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Serializable outcome = MapViewModelImpl.saveMeasurement(this.viewModel, null, this);
        // Identity comparison against the marker, so only the exact singleton means a second
        // suspension.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
