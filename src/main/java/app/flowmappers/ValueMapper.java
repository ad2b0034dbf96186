package app.flowmappers;

import app.download.DownloadProgressView;
import app.location.model.LatLng2;
import app.prefs.PrefsSnapshot;
import app.progress.TileDownloadProgress;

import format.ByteFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import model.MapType;
import model.TargetSelection;

import settings.ElevationPrefs;

/** One-input mappers of the elevation view model's flows; kind picks which one runs. */
public final class ValueMapper implements Function1 {
    /** Points sampled along the profile line (the line is cut into this many parts). */
    public static final int SAMPLES = 100;

    /**
     * kind picks the mapping: 8 to 13 each run their own case, and any other value maps a
     * TargetSelection to profile points.
     */
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    /**
     * value is cast to the type its kind expects, so a value of another type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 8:
                // An app start has been recorded (the process is running in the foreground path).
                return value != null;
            case 9: {
                // The chosen direction in degrees, 0 (north) by default.
                Object direction = ((PrefsSnapshot) value).get(ElevationPrefs.indexKey);
                return direction != null ? (Integer) direction : 0;
            }
            case 10: {
                // Whether the profile follows the compass heading; off by default.
                Object follow = ((PrefsSnapshot) value).get(ElevationPrefs.switchKey);
                return follow != null ? (Boolean) follow : Boolean.FALSE;
            }
            case 11: {
                // The elevation map's type, stored as an index into MapType.entries.
                Object index = ((PrefsSnapshot) value).get(ElevationPrefs.mapTypeKey);
                MapType[] entries = MapType.values();
                int i = index != null ? (Integer) index : 0;
                // A stored index outside entries, such as -1 or entries.length, falls back to the
                // first type rather than throwing.
                return entries[i >= 0 && i < entries.length ? i : 0];
            }
            case 12:
                // The close button is hidden while no target point is chosen.
                return value == null;
            case 13: {
                // Download progress of the tile being fetched, or null when none is.
                TileDownloadProgress progress = (TileDownloadProgress) value;
                if (progress == null) {
                    return null;
                }
                // Multiplying before dividing keeps whole percents; for example, 512 of 2048 bytes
                // gives 25. A total of 0 or less means the size is unknown and shows 0.
                int percent = progress.total > 0 ? (int) (progress.progress * 100 / progress.total) : 0;
                String text = progress.total > 0
                        ? ByteFormatter.format(progress.progress) + " / " + ByteFormatter.format(progress.total)
                        : ByteFormatter.format(progress.progress);
                return new DownloadProgressView(percent, text, progress);
            }
            default: {
                // Evenly spaced points from the start to the end of the profile line.
                TargetSelection selection = (TargetSelection) value;
                ArrayList points = new ArrayList();
                // A null selection gives an empty list, never null.
                if (selection == null) {
                    return points;
                }
                LatLng2 start = selection.start;
                double distance = start.distanceTo(selection.end);
                // i runs from 0 to SAMPLES inclusive, so there are 101 points. For a 2,000 m line
                // they are 20 m apart, and the last is the end point.
                for (int i = 0; i <= SAMPLES; i++) {
                    points.add(i == 0 ? start : start.destination(distance * i / SAMPLES, selection.bearing));
                }
                return points;
            }
        }
    }
}
