/*
 * Holds final references to the views of a map screen with route controls: back, start, clear and
 * route buttons, map-type, centering and zoom buttons, a MapView, distance, speed, time and status
 * texts, a RecyclerView of points and two constraint layouts. The constructor only stores each
 * view in the field matching its parameter, with no null checks, so a subclass must pass the views
 * in parameter order. The view fields never change after construction, while item and viewModel
 * stay writable so a DetailInfo and a DetailViewModel can be attached afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.save.DetailViewModel;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import F7.DetailInfo;

public abstract class BaseBinding extends k0.g_2 {
    public static final int bindingIndex = 0;
    public final ImageButton backButton;
    public final MaterialButton startButton;
    public final ImageButton mapTypeButton;
    public final MaterialButton clearButton;
    public final View divider;
    public final MaterialButton routeButton;
    public final ConstraintLayout controlLayout;
    public final ImageButton centerButton;
    public final MapView mapView;
    public final TextView distanceText;
    public final TextView speedText;
    public final TextView timeText;
    public final TextView statusText;
    public final RecyclerView pointList;
    public final ConstraintLayout bottomLayout;
    public final ImageButton zoomInButton;
    public final ImageButton zoomOutButton;
    /**
     * Neither this field nor viewModel is set by the constructor, so both are null until something
     * assigns them, and code reading them must allow for that.
     */
    public DetailInfo item;
    public DetailViewModel viewModel;

    public BaseBinding(View rootView, ImageButton backButton, MaterialButton startButton, ImageButton mapTypeButton, MaterialButton clearButton, View divider, MaterialButton routeButton, ConstraintLayout controlLayout, ImageButton centerButton, MapView mapView, TextView distanceText, TextView speedText, TextView timeText, TextView statusText, RecyclerView pointList, ConstraintLayout bottomLayout, ImageButton zoomInButton, ImageButton zoomOutButton) {
        super(rootView, 2, null);
        this.backButton = backButton;
        this.startButton = startButton;
        this.mapTypeButton = mapTypeButton;
        this.clearButton = clearButton;
        this.divider = divider;
        this.routeButton = routeButton;
        this.controlLayout = controlLayout;
        this.centerButton = centerButton;
        this.mapView = mapView;
        this.distanceText = distanceText;
        this.speedText = speedText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.pointList = pointList;
        this.bottomLayout = bottomLayout;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }
}
