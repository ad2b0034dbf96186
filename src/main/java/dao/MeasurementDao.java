package dao;

import app.measurement.model.MeasurementEntity;
import app.measurement.model.PointEntity;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the measurements and their points. Every method suspends (its Continuation comes
 * last, so Kotlin callers see a suspend function) and runs on Room's query executor; the save and
 * update methods run in one transaction each.
 */
public interface MeasurementDao {
    /**
     * The list comes back through the continuation; an empty table gives an empty list.
     */
    Object getMeasurements(Continuation<? super List<MeasurementEntity>> continuation);

    /**
     * Points of one measurement, selected by its uid; an unknown uid gives an empty list.
     */
    Object getMeasurementPoints(String measurementUid, Continuation<? super List<PointEntity>> continuation);

    Object insert(MeasurementEntity measurement, Continuation<? super Unit> continuation);

    Object delete(MeasurementEntity measurement, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    /** Inserts or replaces the measurement and puts the given points in place of its old ones. */
    Object saveMeasurementAndPoints(MeasurementEntity measurement, List<PointEntity> points, Continuation<? super Unit> continuation);

    /** saveMeasurementAndPoints for every pair, all in one transaction. */
    Object saveMeasurementEntries(List<Pair<MeasurementEntity, List<PointEntity>>> entries, Continuation<? super Unit> continuation);

    /** Updates the stored measurement row and puts the given points in place of its old ones. */
    Object updateMeasurementAndPoints(MeasurementEntity measurement, List<PointEntity> points, Continuation<? super Unit> continuation);
}
