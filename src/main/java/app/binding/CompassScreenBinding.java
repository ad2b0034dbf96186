/*
 * Stores final references to the views of a compass-and-map screen: a CompactCompassView, a
 * MapView, zoom, map-type, help and close buttons, back, forward, action and measure buttons, and
 * four info texts inside a ConstraintLayout. Each view is stored exactly as passed, so subclasses
 * must hand them over in parameter order; several neighbouring parameters share a type, so a
 * swapped pair would still compile. item and viewModel are left writable and unset, so a
 * DetailInfo and a MapViewModel can be attached after construction and read when the views are
 * refreshed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.map.tasks.MapViewModel;

import com.quanoria.android.apps.gps.compass.lib.android.CompactCompassView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import F7.DetailInfo;

public abstract class CompassScreenBinding extends k0.g_2 {
    public static final int bindingIndex = 0;
    public final MaterialButton forwardButton;
    public final ImageButton compassModeButton;
    public final MaterialButton measureAreaButton;
    public final CompactCompassView compassView;
    public final ImageButton zoomInButton;
    public final MaterialButton measureDistanceButton;
    public final View divider;
    public final ImageButton zoomOutButton;
    public final ImageButton mapTypeButton;
    public final MapView mapView;
    public final MaterialButton backButton;
    public final TextView headingText;
    public final TextView latitudeText;
    public final TextView longitudeText;
    public final TextView accuracyText;
    public final MaterialButton actionButton;
    public final ConstraintLayout infoLayout;
    public final ImageButton closeButton;
    public final ImageButton helpButton;
    /**
     * Both this field and viewModel start null; the subclass's refresh treats a null item as four
     * absent strings and hides every info text.
     */
    public DetailInfo item;
    public MapViewModel viewModel;

    public CompassScreenBinding(View rootView, MaterialButton forwardButton, ImageButton compassModeButton, MaterialButton measureAreaButton, CompactCompassView compassView, ImageButton zoomInButton, MaterialButton measureDistanceButton, View divider, ImageButton zoomOutButton, ImageButton mapTypeButton, MapView mapView, MaterialButton backButton, TextView headingText, TextView latitudeText, TextView longitudeText, TextView accuracyText, MaterialButton actionButton, ConstraintLayout infoLayout, ImageButton closeButton, ImageButton helpButton) {
        super(rootView, 1, null);
        this.forwardButton = forwardButton;
        this.compassModeButton = compassModeButton;
        this.measureAreaButton = measureAreaButton;
        this.compassView = compassView;
        this.zoomInButton = zoomInButton;
        this.measureDistanceButton = measureDistanceButton;
        this.divider = divider;
        this.zoomOutButton = zoomOutButton;
        this.mapTypeButton = mapTypeButton;
        this.mapView = mapView;
        this.backButton = backButton;
        this.headingText = headingText;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.accuracyText = accuracyText;
        this.actionButton = actionButton;
        this.infoLayout = infoLayout;
        this.closeButton = closeButton;
        this.helpButton = helpButton;
    }
}
