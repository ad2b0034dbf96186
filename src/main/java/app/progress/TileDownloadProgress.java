/*
 * An immutable progress report for one tile download, compared by value, so two reports with the
 * same counts for the same tile are equal.
 */
package app.progress;

import app.location.model.LatLngTile;

import java.util.Objects;

/** Download progress of one elevation tile: progress of total bytes (total -1 when unknown). */
public final class TileDownloadProgress {
    public final long progress;
    public final long total;
    public final LatLngTile tile;

    public TileDownloadProgress(long progress, long total, LatLngTile tile) {
        this.progress = progress;
        this.total = total;
        this.tile = tile;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TileDownloadProgress)) return false;
        TileDownloadProgress that = (TileDownloadProgress) other;
        // Counts compare as exact longs and the tile through Objects.equals, so a null tile equals
        // only another null tile; hashCode hashes the same three values.
        return progress == that.progress && total == that.total && Objects.equals(tile, that.tile);
    }

    @Override
    public int hashCode() {
        return Objects.hash(progress, total, tile);
    }

    @Override
    public String toString() {
        return "TileDownloadProgress(progress=" + progress + ", total=" + total + ", tile=" + tile + ")";
    }
}
