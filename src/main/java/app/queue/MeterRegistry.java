/*
 * Keeps one shared, mutable meter-unit state, starting as Meter for both values, next to a
 * listener set made by ByteFormatter.newWeakSet.
 */
package app.queue;

import app.render.ByteFormatter;

import app.location.model.MDistanceType;

import app.units.MeterUnits;

import java.util.Set;

public final class MeterRegistry {

    public final static MeterRegistry INSTANCE = new MeterRegistry();

    public MeterUnits meterState = new MeterUnits(MDistanceType.Meter, MDistanceType.Meter);

    public final Set listeners = ByteFormatter.newWeakSet();


    public MeterRegistry() {
    }

}
