/*
 * Shows a saved area or distance measurement on a Google map and lets the user add, move and
 * delete its points, save it again, share it or remove it. When the map is ready and the layout
 * has run, the figure's metadata is read from the launching intent, and its points are requested
 * from the figure store by id with a MapSetup callback. Each point is kept in three places that
 * edits must keep in step: the markers in markerTools, the shapes in mapDrawingTools and the
 * latLngs list. After every edit the area, circumference or distance is recomputed, shown and
 * written back into figure. Selecting a polyline records that segment's index, and the next map
 * click inserts a new point after it.
 */
package com.melralor.gps.area.calculator.saved;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import b9.BaseActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.snackbar.Snackbar;
import com.melralor.gps.area.calculator.R;
import com.melralor.gps.area.calculator.application.App;

import c.Geometry;

import e2.RemoveFigureClickListener;

import f9.Collections;
import f9.Iterables;
import f9.Lists;

import i2.ActivityConfig;

import kotlin.jvm.internal.Intrinsics;

import o3.NumberFormatter;

import o9.Callback;

import q8.Figure;

import r5.DialogHelper;
import r5.ErrorReporter;

import r8.EditMarkerDialog;
import r8.EditMarkerDialogHost;

import s8.DialogListeners;

import v8.MapDrawingTools;
import v8.MarkerTools;

import y8.DialogShowListener;
import y8.LoadFigureCallback;
import y8.SaveFigureCallback;

import z8.DefaultFigureSharer;
import z8.DefaultFigureStore;
import z8.DefaultUnitFormatter;
import z8.FigureSharer;
import z8.FigureStore;
import z8.UnitFormatter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class SavedFigureViewActivity extends BaseActivity implements OnMapReadyCallback, EditMarkerDialogHost.Listener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnPolylineClickListener {

    public final String screenName = "SavedFigureViewActivity";
    public final FigureSharer figureSharer = new DefaultFigureSharer(this);
    public final int mapPadding = 40;
    /**
     * Marker positions marked as selected for the point list adapter. selectMarker puts the new
     * index at the front, and clearSelectedIndices empties the list and rebinds the adapter.
     */
    public List<Integer> selectedIndices = new ArrayList<>();
    /**
     * Six icons in three pairs, unselected and selected: one for the first marker, one for the
     * last marker and one for every other point. deselectMarker and selectMarker use the same
     * position rules to choose within a pair.
     */
    public final BitmapDescriptor firstMarkerIcon;
    public final BitmapDescriptor markerIcon;
    public final BitmapDescriptor pointIcon;
    public final BitmapDescriptor firstMarkerSelectedIcon;
    public final BitmapDescriptor markerSelectedIcon;
    public final BitmapDescriptor pointSelectedIcon;
    /**
     * Passed on to mapDrawingTools.removePoint when a point is deleted.
     */
    public boolean isEditable = true;
    /**
     * Despite the name, this holds the index of the selected polyline segment within
     * mapDrawingTools.getPolylines(), not a marker index. It is set only in onPolylineClick and
     * cleared by clearPolylineSelection, and onMapClick does nothing while it is null.
     */
    public Integer selectedMarkerIndex;
    public Polyline selectedPolyline;
    public Marker selectedMarker;
    /**
     * Point coordinates kept parallel to markerTools' markers: every append, insert, move and
     * remove changes both at the same index. The geometry sums and the saved points are taken from
     * this list, while the size checks count markers.
     */
    public final List<LatLng> latLngs;
    public MarkerTools markerTools;
    public MapDrawingTools mapDrawingTools;
    public final FigureStore figureStore;
    public Snackbar snackbar;
    /**
     * Built from intent extras in loadFigureFromIntent; every read before that throws the Kotlin
     * uninitialized-property exception. Edits update its area and circumference in place, and
     * saving also sets creationDate.
     */
    public Figure figure;
    /**
     * Formats only the zero value shown when too few points exist; real measurements are formatted
     * by a new NumberFormatter on each call.
     */
    public final DecimalFormat decimalFormat;
    public final UnitFormatter unitFormatter;
    public final ArrayList<View> distanceViews;
    public final ArrayList<View> areaViews;
    public final ActivityConfig activityConfig;
    /**
     * List position of the figure, taken from the "position" intent extra, or -1 when that extra
     * is absent.
     */
    public Integer position;
    public LatLng centerLatLng;
    public Integer pointIndex;
    public GoogleMap map;
    // 0: area measurement (polygon), 1: distance measurement (polyline)
    public int figureType;
    public static final int DEFAULT_MODE = 0;

    /**
     * Sets up the point list, the figure store, the unit formatter, the six marker icons and the
     * two empty view groups. onCreate fills the view groups.
     */
    public SavedFigureViewActivity() {
        this.latLngs = new ArrayList<>();
        this.figureStore = new DefaultFigureStore(this);
        this.decimalFormat = new DecimalFormat("#,##,###,###");
        this.unitFormatter = new DefaultUnitFormatter(this);
        this.firstMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.group11);
        this.markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.group10);
        this.pointIcon = BitmapDescriptorFactory.fromResource(R.drawable.punkt);
        this.firstMarkerSelectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.group11h);
        this.markerSelectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.group10h);
        this.pointSelectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.punkth);
        this.distanceViews = new ArrayList<>();
        this.areaViews = new ArrayList<>();
        this.activityConfig = ActivityConfig.Factory.create(ActivityConfig.Companion, this, null, false, false, 14);
    }

    /**
     * Loads the figure only once the green bar view has been laid out. When a layout is still
     * pending, a one-shot layout listener defers the load. In both paths any exception is passed
     * to ErrorReporter and is not rethrown, so a failed load leaves the map empty and does not
     * crash the screen.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        final View view = this.findViewById(R.id.saved_figure_view_green_bar);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById<TextView>(R\u2026ed_figure_view_green_bar)");
        // A view counts as ready only if it has been laid out and no new layout is queued; either
        // condition failing sends control to the listener branch.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            try {
                // Order matters: loadFigure reads figure.id, which exists only after
                // loadFigureFromIntent has built figure.
                loadFigureFromIntent(this);
                loadFigure(this, new MapSetup(this, googleMap, this));
            }
            catch (Throwable t2) {
                ErrorReporter.report(t2);
            }
        }
        else {
            // Wait for the first layout pass before loading the figure onto the map
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Removed first so that later layout passes, such as rotation or resizing of
                    // the bar, do not load the figure a second time.
                    view.removeOnLayoutChangeListener(this);
                    final SavedFigureViewActivity savedFigureViewActivity = SavedFigureViewActivity.this;
                    try {
                        loadFigureFromIntent(savedFigureViewActivity);
                        loadFigure(savedFigureViewActivity, new MapSetup(savedFigureViewActivity, googleMap, SavedFigureViewActivity.this));
                    }
                    catch (Throwable t2) {
                        ErrorReporter.report(t2);
                    }
                }
            });
        }
    }

    /**
     * Inflates the layout and installs the toolbar. It then asks the map fragment for its map,
     * which later calls onMapReady. When the fragment is not found, the map never becomes ready
     * and no figure is loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_figure_view);
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar_2));
        final SupportMapFragment supportMapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.saved_figure_view_map);
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }
        // Collects the distance-mode views and the area-mode views into two groups; the code here
        // only fills these lists.
        this.distanceViews.addAll(Collections.listOf(new View[]{this.findViewById(R.id.saved_figure_view_distance_display_text), this.findViewById(R.id.saved_figure_view_distance_display_text_info), this.findViewById(R.id.saved_figure_view_distance_units_text)}));
        this.areaViews.addAll(Collections.listOf(new View[]{this.findViewById(R.id.saved_figure_view_measured_area_value), this.findViewById(R.id.saved_figure_view_units), this.findViewById(R.id.saved_figure_view_circumference_units), this.findViewById(R.id.saved_figure_view_circumference_value)}));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.getMenuInflater().inflate(R.menu.saved_figure_top_menu, menu);
        return true;
    }

    /**
     * Handles the toolbar actions. Home goes back through the back-press dispatcher. Share and
     * delete return true at once. Save falls through to return true after starting the store
     * update. Any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        final int itemId = menuItem.getItemId();
        boolean b2 = true;
        if (itemId != android.R.id.home) {
            switch (itemId) {
                default: {
                    b2 = super.onOptionsItemSelected(menuItem);
                    break;
                }
                // Polygons are shared with area and perimeter, and paths with length. Each value
                // is converted into the user's unit before sharing, and the figure's name and
                // stored creation date are sent along with it.
                case R.id.saved_figure_top_menu_share: {
                    final UnitFormatter unitFormatter = new DefaultUnitFormatter(this);
                    if (this.figureType == 0) {
                        final FigureSharer figureSharer = this.figureSharer;
                        // The update*Display methods also rewrite their text views, so sharing
                        // refreshes the on-screen numbers as a side effect.
                        final double toAreaUnit = unitFormatter.toAreaUnit(this.updateAreaDisplay());
                        final String areaUnit = unitFormatter.getAreaUnit();
                        final double toLengthUnit = unitFormatter.toLengthUnit(this.updateCircumferenceDisplay());
                        final String lengthUnit = unitFormatter.getLengthUnit();
                        final Figure figure = this.figure;
                        if (figure == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("figure");
                            throw null;
                        }
                        final String name = figure.name;
                        final Figure figure2 = this.figure;
                        if (figure2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("figure");
                            throw null;
                        }
                        figureSharer.shareArea(toAreaUnit, areaUnit, toLengthUnit, lengthUnit, name, figure2.creationDate);
                    }
                    else {
                        final FigureSharer figureSharer2 = this.figureSharer;
                        final double toLengthUnit2 = unitFormatter.toLengthUnit(this.updateDistanceDisplay());
                        final String lengthUnit2 = unitFormatter.getLengthUnit();
                        final Figure figure3 = this.figure;
                        if (figure3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("figure");
                            throw null;
                        }
                        final String name2 = figure3.name;
                        final Figure figure4 = this.figure;
                        if (figure4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("figure");
                            throw null;
                        }
                        figureSharer2.shareLength(toLengthUnit2, lengthUnit2, name2, figure4.creationDate);
                    }
                    return true;
                }
                // A polygon needs at least 3 markers and a path at least 2; with fewer, a toast is
                // shown and nothing is saved. A valid figure gets the current time as its creation
                // date, fresh measurements and a save of its current latLngs.
                case R.id.saved_figure_top_menu_save: {
                    if (this.figureType == 0) {
                        final MarkerTools markerTools = this.markerTools;
                        if (markerTools == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                            throw null;
                        }
                        if (markerTools.getMarkers().size() < 3) {
                            App.Companion.showToast(R.string.notEnoughPoints3);
                            return true;
                        }
                    }
                    if (this.figureType == 1) {
                        final MarkerTools markerTools2 = this.markerTools;
                        if (markerTools2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                            throw null;
                        }
                        if (markerTools2.getMarkers().size() < 2) {
                            App.Companion.showToast(R.string.notEnoughPoints2);
                            return true;
                        }
                    }
                    if (this.figureType == 0) {
                        final MarkerTools markerTools3 = this.markerTools;
                        if (markerTools3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                            throw null;
                        }
                        if (markerTools3.getMarkers().size() < 3) {
                            App.Companion.showToast(R.string.notEnoughPoints3);
                            break;
                        }
                    }
                    if (this.figureType == 1) {
                        final MarkerTools markerTools4 = this.markerTools;
                        if (markerTools4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                            throw null;
                        }
                        if (markerTools4.getMarkers().size() < 2) {
                            App.Companion.showToast(R.string.notEnoughPoints2);
                            break;
                        }
                    }
                    final Figure figure5 = this.figure;
                    if (figure5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("figure");
                        throw null;
                    }
                    final Locale default1 = Locale.getDefault();
                    // Produces a two-line stamp, day.month.year on the first line and hour:minute
                    // on the second, in the default locale.
                    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy\nHH:mm", default1);
                    final Calendar instance = Calendar.getInstance();
                    final String format = simpleDateFormat.format(instance.getTime());
                    Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"dd.MM.\u2026endar.getInstance().time)");
                    Intrinsics.checkNotNullParameter(format, "<set-?>");
                    figure5.creationDate = format;
                    final Figure figure6 = this.figure;
                    if (figure6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("figure");
                        throw null;
                    }
                    double updateAreaDisplay;
                    if (this.figureType == 0) {
                        updateAreaDisplay = this.updateAreaDisplay();
                    }
                    else {
                        // Paths have no area, so -1.0 is stored in place of an area value.
                        updateAreaDisplay = -1.0;
                    }
                    figure6.area = updateAreaDisplay;
                    final Figure figure7 = this.figure;
                    if (figure7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("figure");
                        throw null;
                    }
                    double n;
                    if (this.figureType == 0) {
                        n = this.updateCircumferenceDisplay();
                    }
                    else {
                        // For paths the circumference field stores the path length, so one field
                        // carries the main length for both figure types.
                        n = this.updateDistanceDisplay();
                    }
                    figure7.circumference = n;
                    // A new Figure copied from the updated fields is saved with the live latLngs
                    // list. SaveFigureCallback receives the result.
                    this.figureStore.updateFigure(new Figure(figure5.id, figure5.name, figure5.circumference, figure5.area, figure5.creationDate), this.latLngs, new SaveFigureCallback(this));
                    break;
                }
                // Asks for confirmation before removal: the positive button runs
                // RemoveFigureClickListener and the negative one uses the shared cancel listener.
                case R.id.saved_figure_top_menu_bin: {
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setTitle(this.getString(R.string.removeMeasurement));
                    alertDialog.setPositiveButton(this.getString(R.string.remove), new RemoveFigureClickListener(this));
                    alertDialog.setNegativeButton(this.getString(R.string.cancel), DialogListeners.CANCEL);
                    final AlertDialog create = alertDialog.create();
                    if (create != null) {
                        create.setOnShowListener(new DialogShowListener(create, this));
                    }
                    if (create != null) {
                        DialogHelper.show(create, this);
                        break;
                    }
                    break;
                }
            }
        }
        else {
            this.getOnBackPressedDispatcher().onBackPressed();
            b2 = true;
        }
        return b2;
    }

    /**
     * Returns the path length in the unit Geometry.polylineLength gives, before any conversion,
     * and shows the converted value with its unit name. Callers that need the user's unit, such as
     * share, convert the returned value again.
     */
    public final double updateDistanceDisplay() {
        final MarkerTools markerTools = this.markerTools;
        if (markerTools == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
            throw null;
        }
        double polylineLength;
        // A length needs at least two points; with 0 or 1 markers the result is 0.0 and the zero
        // value is shown through decimalFormat.
        if (markerTools.getMarkers().size() > 1) {
            polylineLength = Geometry.polylineLength(this.latLngs);
            ((TextView)this.findViewById(R.id.saved_figure_view_distance_display_text)).setText(new NumberFormatter().format(this.unitFormatter.toLengthUnit(polylineLength)));
            ((TextView)this.findViewById(R.id.saved_figure_view_distance_units_text)).setText(this.unitFormatter.getLengthUnit());
        }
        else {
            polylineLength = 0.0;
            ((TextView)this.findViewById(R.id.saved_figure_view_distance_display_text)).setText(this.decimalFormat.format(this.unitFormatter.toLengthUnit(0.0)));
            ((TextView)this.findViewById(R.id.saved_figure_view_distance_units_text)).setText(this.unitFormatter.getLengthUnit());
        }
        return polylineLength;
    }

    /**
     * Returns the raw polygon area of latLngs and shows it converted to the user's area unit, with
     * a label of the form "<measuredArea text>(<unit>)". Missing text views are skipped.
     */
    public final double updateAreaDisplay() {
        final MarkerTools markerTools = this.markerTools;
        if (markerTools == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
            throw null;
        }
        double n;
        // An area needs at least three points; with 2 or fewer markers it returns 0.0 and shows
        // zero.
        if (markerTools.getMarkers().size() > 2) {
            n = Geometry.polygonArea(this.latLngs);
            final TextView textView = (TextView)this.findViewById(R.id.saved_figure_view_measured_area_value);
            if (textView != null) {
                textView.setText(new NumberFormatter().format(this.unitFormatter.toAreaUnit(n)));
            }
            final TextView textView2 = (TextView)this.findViewById(R.id.saved_figure_view_units);
            if (textView2 != null) {
                textView2.setText(this.getString(R.string.measuredArea) + '(' + this.unitFormatter.getAreaUnit() + ')');
            }
        }
        else {
            n = 0.0;
            final TextView textView3 = (TextView)this.findViewById(R.id.saved_figure_view_measured_area_value);
            if (textView3 != null) {
                textView3.setText(this.decimalFormat.format(this.unitFormatter.toAreaUnit(0.0)));
            }
            final TextView textView4 = (TextView)this.findViewById(R.id.saved_figure_view_units);
            if (textView4 != null) {
                textView4.setText(this.getString(R.string.measuredArea) + '(' + this.unitFormatter.getAreaUnit() + ')');
            }
        }
        return n;
    }

    /**
     * Returns the closed outline length: the polyline through all points plus the closing segment
     * from the last point back to the first. The converted value is shown in the circumference
     * views.
     */
    public final double updateCircumferenceDisplay() {
        final MarkerTools markerTools = this.markerTools;
        if (markerTools == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
            throw null;
        }
        double n;
        // Example: for points A, B and C, polylineLength gives AB + BC and the closing term adds
        // CA, the full perimeter. With only A and B, the result is AB + AB, twice the segment.
        if (markerTools.getMarkers().size() > 1) {
            final double polylineLength = Geometry.polylineLength(this.latLngs);
            // Close the outline: add the segment from the last point back to the first
            n = Geometry.distance(Lists.first(this.latLngs), Lists.last(this.latLngs)) + polylineLength;
            ((TextView)this.findViewById(R.id.saved_figure_view_circumference_value)).setText(new NumberFormatter().format(this.unitFormatter.toLengthUnit(n)));
            ((TextView)this.findViewById(R.id.saved_figure_view_circumference_units)).setText(this.getString(R.string.measuredCircumference) + '(' + this.unitFormatter.getLengthUnit() + ')');
        }
        else {
            n = 0.0;
            ((TextView)this.findViewById(R.id.saved_figure_view_circumference_value)).setText(this.decimalFormat.format(this.unitFormatter.toLengthUnit(0.0)));
            ((TextView)this.findViewById(R.id.saved_figure_view_circumference_units)).setText(this.getString(R.string.measuredCircumference) + '(' + this.unitFormatter.getLengthUnit() + ')');
        }
        return n;
    }

    /**
     * Clears polyline and index selection, toggles selection of the tapped marker, and scrolls the
     * point list to that marker's position.
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Clearing the polyline also nulls selectedMarkerIndex, so tapping a marker cancels any
        // pending insertion after a segment.
        this.clearPolylineSelection();
        this.clearSelectedIndices();
        this.selectMarker(marker);
        final MarkerTools markerTools = this.markerTools;
        if (markerTools == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
            throw null;
        }
        final int index = markerTools.getMarkers().indexOf(marker);
        final RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.saved_figure_view_recycler);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(index);
        }
        // Returning true consumes the tap, so the map does not run its default marker-click
        // behaviour.
        return true;
    }

    /**
     * Gives the selected marker its unselected icon again and forgets it. The icon follows
     * position: the first marker gets firstMarkerIcon and the last gets markerIcon, both only when
     * markerTools has end markers. Every other case gets pointIcon.
     */
    public final void deselectMarker() {
        final Marker selectedMarker = this.selectedMarker;
        if (selectedMarker != null) {
            final MarkerTools markerTools = this.markerTools;
            if (markerTools == null) {
                Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                throw null;
            }
            BitmapDescriptor markerIcon;
            final boolean isFirst = markerTools.indexOf(selectedMarker) == 0;
            final MarkerTools markerTools1 = this.markerTools;
            if (isFirst && markerTools1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                throw null;
            }
            // Example with 4 markers and end markers: index 0 gets firstMarkerIcon, index 3 gets
            // markerIcon, and indices 1 and 2 get pointIcon. Without end markers all four get
            // pointIcon.
            if (isFirst && markerTools1.hasEndMarkers()) {
                markerIcon = this.firstMarkerIcon;
            }
            else {
                final MarkerTools markerTools2 = this.markerTools;
                if (markerTools2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                    throw null;
                }
                if (markerTools2.indexOf(selectedMarker) == Collections.lastIndex(markerTools2.getMarkers())) {
                    final MarkerTools markerTools3 = this.markerTools;
                    if (markerTools3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                        throw null;
                    }
                    if (markerTools3.hasEndMarkers()) {
                        markerIcon = this.markerIcon;
                    }
                    else {
                        markerIcon = this.pointIcon;
                    }
                }
                else {
                    markerIcon = this.pointIcon;
                }
            }
            selectedMarker.setIcon(markerIcon);
        }
        // Reset even when no marker was selected, so the method can be called at any time.
        this.selectedMarker = null;
    }

    /**
     * Tapping the already selected marker clears all selection, which acts as a toggle. Otherwise
     * the previous marker is restored, this marker's index goes to the front of selectedIndices,
     * the whole list is rebound and the marker gets the selected icon for its position.
     */
    public final void selectMarker(final Marker marker) {
        if (Intrinsics.areEqual(marker, this.selectedMarker)) {
            this.clearSelection();
        }
        else {
            this.deselectMarker();
            final MarkerTools markerTools = this.markerTools;
            if (markerTools == null) {
                Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                throw null;
            }
            final int s = markerTools.indexOf(marker);
            this.clearPolylineSelection();
            // Inserted at index 0 rather than appended, so the most recent selection is always
            // first.
            this.selectedIndices.add(0, Integer.valueOf(s));
            final RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.saved_figure_view_recycler);
            if (recyclerView != null) {
                final RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            final MarkerTools markerTools2 = this.markerTools;
            if (markerTools2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                throw null;
            }
            BitmapDescriptor markerIcon;
            final boolean isFirst = markerTools2.indexOf(marker) == 0;
            final MarkerTools markerTools1 = this.markerTools;
            if (isFirst && markerTools1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                throw null;
            }
            // Same position rules as deselectMarker, but with the selected icon of each pair.
            if (isFirst && markerTools1.hasEndMarkers()) {
                markerIcon = this.firstMarkerSelectedIcon;
            }
            else {
                final MarkerTools markerTools3 = this.markerTools;
                if (markerTools3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                    throw null;
                }
                if (markerTools3.indexOf(marker) == Collections.lastIndex(markerTools3.getMarkers())) {
                    final MarkerTools markerTools4 = this.markerTools;
                    if (markerTools4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                        throw null;
                    }
                    if (markerTools4.hasEndMarkers()) {
                        markerIcon = this.markerSelectedIcon;
                    }
                    else {
                        markerIcon = this.pointSelectedIcon;
                    }
                }
                else {
                    markerIcon = this.pointSelectedIcon;
                }
            }
            marker.setIcon(markerIcon);
            this.selectedMarker = marker;
        }
    }

    /**
     * Drops marker, list and polyline selection together; polyline clearing also cancels any
     * pending insert position.
     */
    public final void clearSelection() {
        this.deselectMarker();
        this.clearSelectedIndices();
        this.clearPolylineSelection();
    }

    /**
     * The adapter is rebound only when something was actually selected, which avoids a full
     * refresh on every tap.
     */
    public final void clearSelectedIndices() {
        if (!this.selectedIndices.isEmpty()) {
            this.selectedIndices.clear();
            final RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.saved_figure_view_recycler);
            if (recyclerView != null) {
                final RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Inserts a point where the map was tapped, but only while a polyline segment is selected.
     * Otherwise it just clears marker and list selection.
     */
    @Override
    public void onMapClick(final LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        // These two calls are made on their own rather than through clearSelection, because
        // clearSelection would null selectedMarkerIndex before it is read below.
        this.deselectMarker();
        this.clearSelectedIndices();
        final Integer selectedMarkerIndex = this.selectedMarkerIndex;
        if (selectedMarkerIndex != null) {
            final MarkerTools markerTools = this.markerTools;
            if (markerTools == null) {
                Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                throw null;
            }
            // When the selected segment's index equals the last marker index, the new point is
            // appended after the last marker. Otherwise it is inserted right after the segment's
            // start. Example: with markers 0 to 4 and segment 1 selected, the point becomes marker
            // 2 and the old markers 2 to 4 move to 3 to 5.
            if (selectedMarkerIndex == Collections.lastIndex(markerTools.getMarkers())) {
                final MarkerTools markerTools2 = this.markerTools;
                if (markerTools2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                    throw null;
                }
                markerTools2.addMarker(latLng);
                final MarkerTools markerTools3 = this.markerTools;
                if (markerTools3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                    throw null;
                }
                // Points added by map tap cannot be dragged; moving them goes through the edit
                // dialog instead.
                Lists.last(markerTools3.getMarkers()).setDraggable(false);
                this.latLngs.add(latLng);
            }
            else {
                final MarkerTools markerTools4 = this.markerTools;
                if (markerTools4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                    throw null;
                }
                markerTools4.insertMarker(latLng, selectedMarkerIndex + 1);
                final MarkerTools markerTools5 = this.markerTools;
                if (markerTools5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                    throw null;
                }
                markerTools5.getMarker(selectedMarkerIndex + 1).setDraggable(false);
                this.latLngs.add(selectedMarkerIndex + 1, latLng);
            }
            final MapDrawingTools mapDrawingTools = this.mapDrawingTools;
            if (mapDrawingTools == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapDrawingTools");
                throw null;
            }
            // The drawing helper is given the segment index itself, while the marker list and
            // latLngs receive the point at segment index + 1.
            mapDrawingTools.insertPoint(selectedMarkerIndex, latLng);
            if (this.figureType == 0) {
                final MapDrawingTools mapDrawingTools2 = this.mapDrawingTools;
                if (mapDrawingTools2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapDrawingTools");
                    throw null;
                }
                final MarkerTools markerTools6 = this.markerTools;
                if (markerTools6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                    throw null;
                }
                final Iterable<Marker> markers = markerTools6.getMarkers();
                // The polygon is rebuilt from the marker positions; latLngs is already updated and
                // holds the same points in the same order.
                final ArrayList<LatLng> destination = new ArrayList<>(Iterables.sizeOrDefault(markers, 10));
                for (final Marker marker : markers) {
                    destination.add(marker.getPosition());
                }
                mapDrawingTools2.updatePolygon(destination);
                final Figure figure = this.figure;
                if (figure == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("figure");
                    throw null;
                }
                figure.circumference = this.updateCircumferenceDisplay();
                final Figure figure2 = this.figure;
                if (figure2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("figure");
                    throw null;
                }
                figure2.area = this.updateAreaDisplay();
            }
            else if (this.figureType == 1) {
                final Figure figure3 = this.figure;
                if (figure3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("figure");
                    throw null;
                }
                figure3.circumference = this.updateDistanceDisplay();
            }
            // The segment selection is spent after one insert, so the next map tap does not add
            // another point.
            this.clearPolylineSelection();
            final RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.saved_figure_view_recycler);
            if (recyclerView != null) {
                final RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    // selectedMarkerIndex is still the local copy taken before
                    // clearPolylineSelection, so the adapter is told about the row at the same
                    // position the point went to.
                    adapter.notifyItemRangeInserted(selectedMarkerIndex + 1, 1);
                }
            }
        }
    }

    /**
     * Gives the selected polyline the colour value that onPolylineClick also uses for unselected
     * segments, then forgets both the polyline and its segment index.
     */
    public final void clearPolylineSelection() {
        final Polyline selectedPolyline = this.selectedPolyline;
        if (selectedPolyline != null) {
            selectedPolyline.setColor(-16777216);
        }
        this.selectedPolyline = null;
        this.selectedMarkerIndex = null;
    }

    /**
     * Moves a point to coordinates typed into the edit dialog. The marker, the drawn shape and
     * latLngs are all updated, the measurements are recomputed, then selection is cleared and the
     * row at the point's index in latLngs is rebound.
     */
    @Override
    public void onEditMarkerSave(EditMarkerDialog dialog, final double n, final double n2, final Marker marker, final EditMarkerDialogHost.Listener setEditMarkerDialogListener) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        Intrinsics.checkNotNullParameter(setEditMarkerDialogListener, "setEditMarkerDialogListener");
        // The latLngs index must be found before moveMarker changes the marker's position. It
        // matches on the old coordinates, so if two points share them the first one is taken, and
        // the marker's position must be present in latLngs.
        final int index = this.latLngs.indexOf(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude));
        final MarkerTools markerTools = this.markerTools;
        if (markerTools == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
            throw null;
        }
        markerTools.moveMarker(marker, new LatLng(n, n2));
        final MapDrawingTools mapDrawingTools = this.mapDrawingTools;
        if (mapDrawingTools == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapDrawingTools");
            throw null;
        }
        final MarkerTools markerTools2 = this.markerTools;
        if (markerTools2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
            throw null;
        }
        mapDrawingTools.movePoint(markerTools2.indexOf(marker), new LatLng(n, n2));
        this.latLngs.set(index, new LatLng(n, n2));
        Figure figure;
        double n4;
        if (this.figureType == 0) {
            final MapDrawingTools mapDrawingTools2 = this.mapDrawingTools;
            if (mapDrawingTools2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapDrawingTools");
                throw null;
            }
            // For polygons the shape is redrawn from latLngs, which now holds the new coordinates
            // at the same index.
            mapDrawingTools2.updatePolygon(this.latLngs);
            final Figure figure2 = this.figure;
            if (figure2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("figure");
                throw null;
            }
            figure2.area = this.updateAreaDisplay();
            figure = this.figure;
            if (figure == null) {
                Intrinsics.throwUninitializedPropertyAccessException("figure");
                throw null;
            }
            n4 = this.updateCircumferenceDisplay();
        }
        else {
            figure = this.figure;
            if (figure == null) {
                Intrinsics.throwUninitializedPropertyAccessException("figure");
                throw null;
            }
            n4 = this.updateDistanceDisplay();
        }
        figure.circumference = n4;
        // Clearing here resets the selected marker's icon and the list highlight after the move.
        this.clearSelection();
        final RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.saved_figure_view_recycler);
        if (recyclerView != null) {
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRangeChanged(index, 1, null);
            }
        }
    }

    /**
     * Dismissing the dialog changes nothing beyond the parameter check.
     */
    @Override
    public void onEditMarkerDismissed(EditMarkerDialog dialog, final EditMarkerDialogHost.Listener setEditMarkerDialogListener) {
        Intrinsics.checkNotNullParameter(setEditMarkerDialogListener, "setEditMarkerDialogListener");
    }

    @Override
    public void onEditMarkerDelete(EditMarkerDialog dialog, final Marker marker2, final EditMarkerDialogHost.Listener setEditMarkerDialogListener) {
        Intrinsics.checkNotNullParameter(marker2, "marker");
        Intrinsics.checkNotNullParameter(setEditMarkerDialogListener, "setEditMarkerDialogListener");
        this.removeMarker(marker2);
    }

    /**
     * Deletes a point from the markers, the drawn shapes and latLngs at the same index, redraws
     * the polygon for area figures, recomputes the measurements and tells the list that one row
     * was removed.
     */
    public final void removeMarker(final Marker marker) {
        this.clearSelection();
        final MarkerTools markerTools = this.markerTools;
        if (markerTools == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
            throw null;
        }
        // The index is read before removeMarker, since after removal the marker can no longer be
        // found.
        final int s = markerTools.indexOf(marker);
        final MapDrawingTools mapDrawingTools = this.mapDrawingTools;
        if (mapDrawingTools == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapDrawingTools");
            throw null;
        }
        // The drawing helper is updated first, while markerTools still holds the marker, and is
        // passed isEditable along with the index.
        mapDrawingTools.removePoint(s, this.isEditable);
        final MarkerTools markerTools2 = this.markerTools;
        if (markerTools2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markerTools");
            throw null;
        }
        markerTools2.removeMarker(marker);
        // s is a primitive int, so List.remove(int) removes by position, keeping latLngs aligned
        // with the marker list.
        this.latLngs.remove(s);
        Figure figure;
        double n;
        if (this.figureType == 0) {
            final MapDrawingTools mapDrawingTools2 = this.mapDrawingTools;
            if (mapDrawingTools2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapDrawingTools");
                throw null;
            }
            final MarkerTools markerTools3 = this.markerTools;
            if (markerTools3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("markerTools");
                throw null;
            }
            final Iterable<Marker> markers = markerTools3.getMarkers();
            final ArrayList<LatLng> destination = new ArrayList<>(Iterables.sizeOrDefault(markers, 10));
            for (final Marker marker2 : markers) {
                destination.add(marker2.getPosition());
            }
            mapDrawingTools2.updatePolygon(destination);
            final Figure figure2 = this.figure;
            if (figure2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("figure");
                throw null;
            }
            figure2.area = this.updateAreaDisplay();
            figure = this.figure;
            if (figure == null) {
                Intrinsics.throwUninitializedPropertyAccessException("figure");
                throw null;
            }
            n = this.updateCircumferenceDisplay();
        }
        else {
            figure = this.figure;
            if (figure == null) {
                Intrinsics.throwUninitializedPropertyAccessException("figure");
                throw null;
            }
            n = this.updateDistanceDisplay();
        }
        figure.circumference = n;
        final RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.saved_figure_view_recycler);
        if (recyclerView != null) {
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRangeRemoved(s, 1);
            }
        }
        final RecyclerView recyclerView2 = (RecyclerView)this.findViewById(R.id.saved_figure_view_recycler);
        if (recyclerView2 != null) {
            final RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
            if (adapter2 != null) {
                // After the removal, the row at position 0 is also rebound.
                adapter2.notifyItemRangeChanged(0, 1, null);
            }
        }
    }

    /**
     * Toggles selection of a segment. Any previous segment is reset to the unselected colour and
     * marker and list selection is dropped. Tapping a different segment selects it, records its
     * index for onMapClick and gives it the highlight colour; tapping the same one leaves nothing
     * selected.
     */
    @Override
    public void onPolylineClick(final Polyline polyline) {
        this.clearSelectedIndices();
        this.deselectMarker();
        // The reset is done here rather than through clearPolylineSelection, because the old
        // selectedPolyline must still be compared with the tapped one below.
        final Polyline selectedPolyline = this.selectedPolyline;
        if (selectedPolyline != null) {
            selectedPolyline.setColor(-16777216);
        }
        this.selectedMarkerIndex = null;
        if (!Intrinsics.areEqual(this.selectedPolyline, polyline)) {
            final MapDrawingTools mapDrawingTools = this.mapDrawingTools;
            if (mapDrawingTools != null) {
                this.selectedMarkerIndex = mapDrawingTools.getPolylines().indexOf(polyline);
                polyline.setColor(-65536);
                this.selectedPolyline = polyline;
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("mapDrawingTools");
                throw null;
            }
        }
        else {
            // Same segment tapped again: its colour was already reset above, so dropping the
            // reference finishes the toggle.
            this.selectedPolyline = null;
        }
    }

    /**
     * Builds figure from intent extras: "id", "name", "circumference", "area" and "creationDate".
     * A missing extra becomes 0 for the id, an empty string for the text fields and 0.0 for the
     * numbers. It also reads "position", which defaults to -1.
     */
    public static final void loadFigureFromIntent(final SavedFigureViewActivity savedFigureViewActivity) {
        final long longExtra = savedFigureViewActivity.getIntent().getLongExtra("id", 0L);
        String name;
        if ((name = savedFigureViewActivity.getIntent().getStringExtra("name")) == null) {
            name = "";
        }
        final double doubleExtra = savedFigureViewActivity.getIntent().getDoubleExtra("circumference", 0.0);
        final double doubleExtra2 = savedFigureViewActivity.getIntent().getDoubleExtra("area", 0.0);
        String s;
        if ((s = savedFigureViewActivity.getIntent().getStringExtra("creationDate")) == null) {
            s = "";
        }
        savedFigureViewActivity.figure = new Figure(longExtra, name, doubleExtra, doubleExtra2, s);
        savedFigureViewActivity.position = savedFigureViewActivity.getIntent().getIntExtra("position", -1);
    }

    @Override
    public ActivityConfig getActivityConfig() {
        return this.activityConfig;
    }

    /**
     * Requests the stored points for figure.id from the figure store. The given callback is
     * wrapped in LoadFigureCallback with this activity, so figure must already be set by
     * loadFigureFromIntent.
     */
    public static final void loadFigure(final SavedFigureViewActivity savedFigureViewActivity, final Callback callback) {
        final FigureStore figureStore = savedFigureViewActivity.figureStore;
        final Figure figure = savedFigureViewActivity.figure;
        if (figure == null) {
            Intrinsics.throwUninitializedPropertyAccessException("figure");
            throw null;
        }
        figureStore.loadPoints(figure.id, new LoadFigureCallback(savedFigureViewActivity, callback));
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }
}
