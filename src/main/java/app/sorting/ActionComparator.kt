package app.sorting

import app.measurement.model.MapAction

/**
 * Orders a route's edit history so the actions in effect come first and the undone ones (the
 * redo candidates) last; the sort is stable, so each group keeps its order.
 */
class ActionComparator : Comparator<MapAction> {
    /**
     * false sorts before true, so actions that are not undone come first.
     */
    override fun compare(first: MapAction, second: MapAction): Int =
        first.isUndone.compareTo(second.isUndone)
}
