/*
 * Builds the data binding for this module's elevation screen layout and lists the mappers of the
 * modules it builds on, among them the GPS connection guide mapper. For the one known layout id,
 * getDataBinder checks the root's layout tag and gathers 29 views from the hierarchy. It then
 * builds a ScreenBindingImpl from them, clears the tags of the views the binding keeps, stores the
 * binding on the root and requests a rebind. Other ids return null, and calls with a view array
 * never build a binding.
 */
package com.quanoria.android.apps.terrain.radar.lib.android;

import strings.StringFormatter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.quanoria.android.apps.gps.compass.lib.android.CompactCompassView;
import com.quanoria.android.apps.terrain.radar.lib.android.ui.chart.ElevationChart;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ScreenBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_TRFRAGMENTELEVATION = 1;

    /**
     * Holds exactly one entry. A lookup of an absent id returns 0, which getDataBinder treats as a
     * layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(2131558577, LAYOUT_TRFRAGMENTELEVATION);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each entry is a new mapper instance for a module this one builds on. The capacity
        // matches the five that are added.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quanoria.android.apps.billing.lib.android.DataBinderMapperImpl());
        result.add(new com.quanoria.android.apps.gps.compass.lib.android.DataBinderMapperImpl());
        result.add(new com.quanoria.android.apps.gps.connection.guide.lib.android.DataBinderMapperImpl());
        result.add(new com.quanoria.android.apps.tutorial.lib.android.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // For a known layout, a root without a tag is an error rather than a null result,
            // since the tag is what selects the accepted layout variant.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_TRFRAGMENTELEVATION: {
                    // Only this exact "_0" tag is accepted. Any other tag string falls to the
                    // IllegalArgumentException below, with the received tag in its message.
                    if ("layout/tr_fragment_elevation_0".equals(tag)) {
                        // The result is read by fixed positions 0 to 28, so the count of 29 must
                        // cover the highest position used. Each cast must agree with the view type
                        // at that position, or it fails with ClassCastException.
                        Object[] boundViews = k0.g_2.h(view, 29, ScreenBindingImpl.ID_TO_INDEX);
                        MaterialButton primaryButton = (MaterialButton) boundViews[28];
                        CompactCompassView compassView = (CompactCompassView) boundViews[18];
                        TextView subtitleView = (TextView) boundViews[2];
                        ConstraintLayout compassLayout = (ConstraintLayout) boundViews[17];
                        TextView titleView = (TextView) boundViews[1];
                        ImageView radiusIcon = (ImageView) boundViews[10];
                        Slider radiusSlider = (Slider) boundViews[11];
                        ConstraintLayout chartHeader = (ConstraintLayout) boundViews[6];
                        LinearProgressIndicator progressIndicator = (LinearProgressIndicator) boundViews[27];
                        TextView chartTitleView = (TextView) boundViews[7];
                        TextView progressText = (TextView) boundViews[26];
                        ElevationChart elevationChart = (ElevationChart) boundViews[9];
                        ConstraintLayout chartLayout = (ConstraintLayout) boundViews[5];
                        Guideline startGuideline = (Guideline) boundViews[22];
                        TextView messageView = (TextView) boundViews[23];
                        ConstraintLayout progressLayout = (ConstraintLayout) boundViews[25];
                        View divider = (View) boundViews[8];
                        ImageButton closeButton = (ImageButton) boundViews[3];
                        MaterialButton secondaryButton = (MaterialButton) boundViews[21];
                        ConstraintLayout headerLayout = (ConstraintLayout) boundViews[4];
                        Guideline endGuideline = (Guideline) boundViews[19];
                        MaterialTextView infoText = (MaterialTextView) boundViews[20];
                        ImageButton mapButton = (ImageButton) boundViews[16];
                        MapView mapView = (MapView) boundViews[15];
                        MaterialCheckBox checkBox = (MaterialCheckBox) boundViews[14];
                        ImageView sampleIcon = (ImageView) boundViews[12];
                        Slider sampleSlider = (Slider) boundViews[13];
                        MaterialButton retryButton = (MaterialButton) boundViews[24];
                        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
                        // The views go to the constructor by position, so their order must match
                        // its parameters. Where neighbouring parameters share a type, a swap would
                        // still compile but would bind the wrong view.
                        ScreenBindingImpl binding = new ScreenBindingImpl(view, primaryButton, compassView, subtitleView,
                                titleView, radiusSlider, chartHeader, progressIndicator, chartTitleView, elevationChart,
                                chartLayout, divider, closeButton, secondaryButton, headerLayout, mapButton, mapView,
                                checkBox, sampleSlider, retryButton, rootLayout);
                        // All flags are set before the tags are cleared and the binding is
                        // attached. The value is replaced under the lock below before the rebind
                        // is requested.
                        binding.dirtyFlags = -1L;
                        // Each of the eight views the binding keeps as fields has its plain tag
                        // cleared before the binding is stored on the root.
                        binding.toggleButton.setTag(null);
                        binding.compassView.setTag(null);
                        binding.bearingText.setTag(null);
                        binding.rangeLayout.setTag(null);
                        binding.statusText.setTag(null);
                        binding.errorLayout.setTag(null);
                        binding.closeButton.setTag(null);
                        binding.zoomSlider.setTag(null);
                        // Attach the binding to its root view.
                        view.setTag(ViewDataBinding.BINDING_TAG, binding);
                        // The flags are written while holding the binding's monitor, so code that
                        // reads them under the same lock sees the complete value.
                        synchronized (binding) {
                            binding.dirtyFlags = 256L;
                        }
                        // The rebind is requested last, once the binding can be reached from the
                        // root view and its flags are set.
                        binding.requestRebind();
                        return binding;
                    }
                    String message = StringFormatter.concat(tag, "The tag for tr_fragment_elevation is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null at once. Otherwise a known layout only checks that the first
        // view has a tag, and the method still returns null.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
