package app.route;

import model.MapType;

/**
 * Shape of the holder FeatureLambda kind 25 reads (the older map manager's settings): the map type
 * it stores. The current program has no implementation and nothing builds that kind.
 */
public abstract class AppRouteHandle {
    /**
     * Null until assigned, and nothing in this class sets it.
     */
    public MapType mapKind;
}
