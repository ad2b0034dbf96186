package registry;

import app.location.model.MDistanceType;

import compass.CompassUnits;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Shared instance, as MeterRegistry is for the terrain library: state is the compass units now in
 * effect (metres until the app's settings arrive) and listeners the flows that follow it.
 */
public final class CompassRegistry {
    public static final CompassRegistry INSTANCE = new CompassRegistry();

    public CompassUnits state = new CompassUnits(MDistanceType.Meter);

    /**
     * Listeners are held weakly, so one that nothing else references drops out without being
     * removed.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());
}
