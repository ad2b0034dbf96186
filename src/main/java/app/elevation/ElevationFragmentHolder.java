package app.elevation;

import android.widget.CompoundButton;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;

/**
 * Holds a reference to the fragment and nothing else.
 */
public final class ElevationFragmentHolder implements CompoundButton.OnCheckedChangeListener {
    public final ElevationFragment fragment;

    public ElevationFragmentHolder(ElevationFragment elevationFragment) {
        this.fragment = elevationFragment;
    }

    /** The "follow the compass" box: the choice is stored through the view model. */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.fragment.getViewModel().setLoading(checked);
    }
}
