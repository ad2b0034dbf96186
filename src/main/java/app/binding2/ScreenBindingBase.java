/*
 * Declares the abstract data-binding holder that owns the views of one screen: a compass, a map,
 * an elevation chart, two sliders and several buttons, texts and layouts. The constructor gets
 * every child view already located by the caller and stores each one in a public final field, so
 * the set of views is fixed for the life of the binding. The only mutable member is viewModel,
 * which ScreenBindingImpl reads at the start of each binding pass to find the state flows that
 * drive those views.
 */
package app.binding2;

import app.elevation.ElevationViewModel2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanoria.android.apps.gps.compass.lib.android.CompactCompassView;
import com.quanoria.android.apps.terrain.radar.lib.android.ui.chart.ElevationChart;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBindingBase extends ViewDataBinding {
  public static final int INITIAL_STATE = 0;

  /**
   * Takes the root view and then twenty child views in a fixed order. Several parameters share a
   * type (four ConstraintLayouts, three MaterialButtons, three TextViews, two Sliders, two
   * ImageButtons), so passing two of them in swapped order would still compile but would bind the
   * wrong view.
   */
  public ScreenBindingBase(final View view, final MaterialButton toggleButton,
                           final CompactCompassView compassView, final TextView headingText,
                           final TextView bearingText, final Slider rangeSlider,
                           final ConstraintLayout rangeLayout,
                           final LinearProgressIndicator progressIndicator,
                           final TextView statusText, final ElevationChart elevationChart,
                           final ConstraintLayout errorLayout, final View dividerView,
                           final ImageButton closeButton, final MaterialButton retryButton,
                           final ConstraintLayout loadingLayout, final ImageButton mapTypeButton,
                           final MapView mapView, final MaterialCheckBox autoLockCheckBox,
                           final Slider zoomSlider, final MaterialButton resetButton,
                           final ConstraintLayout contentLayout) {
    // Passes no binding component and a local field count of 7. ScreenBindingImpl registers
    // observed state flows under local ids 0 through 6, so this count has to grow if another
    // observed flow is added.
    super((DataBindingComponent) null, view, 7);
    this.toggleButton = toggleButton;
    this.compassView = compassView;
    this.headingText = headingText;
    this.bearingText = bearingText;
    this.rangeSlider = rangeSlider;
    this.rangeLayout = rangeLayout;
    this.progressIndicator = progressIndicator;
    this.statusText = statusText;
    this.elevationChart = elevationChart;
    this.errorLayout = errorLayout;
    this.dividerView = dividerView;
    this.closeButton = closeButton;
    this.retryButton = retryButton;
    this.loadingLayout = loadingLayout;
    this.mapTypeButton = mapTypeButton;
    this.mapView = mapView;
    this.autoLockCheckBox = autoLockCheckBox;
    this.zoomSlider = zoomSlider;
    this.resetButton = resetButton;
    this.contentLayout = contentLayout;
  }

  public final MaterialButton toggleButton;

  public final CompactCompassView compassView;

  public final TextView headingText;

  public final TextView bearingText;

  /**
   * Not final and not set by the constructor, so it stays null until assigned. If a binding pass
   * runs while it is null, no flows are read: every boolean counts as false and every text as
   * null, which hides the divider, error, loading and range layouts and shows the close button.
   */
  public ElevationViewModel2 viewModel;

  public final Slider rangeSlider;

  public final ConstraintLayout rangeLayout;

  public final LinearProgressIndicator progressIndicator;

  public final TextView statusText;

  public final ElevationChart elevationChart;

  public final ConstraintLayout errorLayout;

  public final View dividerView;

  public final ImageButton closeButton;

  public final MaterialButton retryButton;

  public final ConstraintLayout loadingLayout;

  public final ImageButton mapTypeButton;

  public final MapView mapView;

  public final MaterialCheckBox autoLockCheckBox;

  public final Slider zoomSlider;

  public final MaterialButton resetButton;

  public final ConstraintLayout contentLayout;
}
