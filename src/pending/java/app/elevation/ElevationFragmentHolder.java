package app.elevation;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

/**
 * Holds a reference to the fragment and nothing else.
 */
public final class ElevationFragmentHolder {
    public final ElevationFragment fragment;

    public ElevationFragmentHolder(ElevationFragment elevationFragment) {
        this.fragment = elevationFragment;
    }
}
