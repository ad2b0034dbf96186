/*
 * Draws an elevation profile as a filled area chart and moves a map marker along with a touch. The
 * constructor prepares theme-dependent paints and fixed counts of five rows and five columns. draw
 * reads chartData and rounds its value range to multiples of 50. It then lays out row and column
 * labels, the grid, the profile path, the axes and a vertical cursor line at touchX. onTouchEvent
 * only records touchX and invalidates the view, so every touch leads to a full redraw. When a
 * delegate is set, it must be an ElevationFragment; its location list is indexed by the cursor's
 * point to place the marker.
 */
package com.quanoria.android.apps.terrain.radar.lib.android.ui.chart;

import app.delegate.ElevationDelegate;

import maps.internal.listeners.LocationUtils;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.quanoria.android.apps.terrain.radar.lib.android.ui.elevation.ElevationFragment;
import com.google.android.gms.maps.model.LatLng;

import app.location.model.MDistanceType;
import app.location.model.LatLng2;

import com.google.android.gms.maps.model.Circle;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

import display.ViewUtils;

import model.ChartData;

import app.map2.MapRegionController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ElevationChart extends View {
    public final Paint axisPaint;
    public final TextPaint labelPaint;
    public final Paint gridPaint;

    public final Paint fillPaint;
    public final Paint strokePaint;

    /**
     * Row positions 0 to 4 used by draw. Its size sets the number of horizontal grid lines and
     * level labels, and position 0 is the top, highest row.
     */
    public final ArrayList indices;

    /**
     * Number of distance columns under the chart. draw divides by one less than this count when it
     * places columns.
     */
    public final int segmentCount;

    /**
     * Last touch x in view pixels. It starts at 0, which draw clamps to chartLeft, so the cursor
     * line first sits on the left axis.
     */
    public float touchX;

    /**
     * Reused on every draw. draw resets it after painting, so each frame starts from an empty
     * path.
     */
    public final Path path;

    public ElevationDelegate delegate;

    /**
     * Set from outside. draw reads the elevations, totalDistance and both units from it on every
     * pass, so a new value appears only after the view is invalidated.
     */
    public ChartData chartData;

    public ElevationChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");

        Paint axis = new Paint();
        Context ctx = this.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        // In dark theme the axis uses a fixed colour, otherwise black; the grid, labels and stroke
        // below follow the same rule.
        axis.setColor(LocationUtils.isDarkTheme(ctx) ? Color.parseColor("#848484") : Color.BLACK);
        axis.setStyle(Paint.Style.STROKE);
        ctx = this.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        axis.setStrokeWidth(ViewUtils.dpToPx(ctx, 1.0f));
        this.axisPaint = axis;

        Paint grid = new Paint();
        ctx = this.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        int color = LocationUtils.isDarkTheme(ctx) ? Color.parseColor("#848484") : Color.BLACK;
        grid.setColor(color);
        grid.setStyle(Paint.Style.STROKE);
        ctx = this.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        grid.setStrokeWidth(ViewUtils.dpToPx(ctx, 0.5f));
        ctx = this.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        float dashLength = ViewUtils.dpToPx(ctx, 4.0f);
        ctx = this.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        // Grid lines are dashed, with 4 dp drawn and a 2 dp gap, starting at phase 0.
        float[] dashIntervals = new float[]{dashLength, ViewUtils.dpToPx(ctx, 2.0f)};
        grid.setPathEffect(new DashPathEffect(dashIntervals, 0.0f));
        this.gridPaint = grid;

        TextPaint label = new TextPaint();
        ctx = this.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        color = LocationUtils.isDarkTheme(ctx) ? Color.parseColor("#848484") : Color.BLACK;
        label.setColor(color);
        ctx = this.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        // Unit 2 is TypedValue's scaled-pixel unit, so labels are 12 sp and follow the user's font
        // scale.
        label.setTextSize(TypedValue.applyDimension(2, 12.0f, ctx.getResources().getDisplayMetrics()));
        this.labelPaint = label;

        Paint fill = new Paint();
        // The area under the profile is filled with the theme's colorPrimary.
        color = ViewUtils.resolveColorAttr(this, com.google.android.material.R.attr.colorPrimary);
        fill.setColor(color);
        fill.setStyle(Paint.Style.FILL);
        this.fillPaint = fill;

        Paint stroke = new Paint();
        ctx = this.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        color = LocationUtils.isDarkTheme(ctx) ? Color.parseColor("#848484") : Color.BLACK;

        stroke.setColor(color);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setAntiAlias(true);
        stroke.setStrokeJoin(Paint.Join.ROUND);
        stroke.setStrokeCap(Paint.Cap.ROUND);
        ctx = this.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        stroke.setStrokeWidth(ViewUtils.dpToPx(ctx, 1.0f));
        this.strokePaint = stroke;

        this.path = new Path();

        // Builds [0, 1, 2, 3, 4]; draw maps these positions to elevation levels from highest to
        // lowest.
        ArrayList list = new ArrayList<>(5);
        for (int index = 0; index < 5; index++) {
            list.add(Integer.valueOf(index));
        }

        this.indices = list;
        this.segmentCount = 5;
        MDistanceType defaultUnit = MDistanceType.Meter;
        // The initial data has no elevations, so the first draw plots the single fallback value
        // 0.0, and every row label reads 0.
        this.chartData = new ChartData(CollectionsKt.emptyList(), (double) 250, defaultUnit, defaultUnit);
        // Colour 0 is fully transparent, so only the drawn chart covers what lies behind the view.
        this.setBackgroundColor(0);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.draw(canvas);
        // An empty elevation list is replaced by a single 0.0. The min/max search below therefore
        // always finds a range, and the point index math never works on an empty list.
        Iterable points = ((Collection) this.chartData.elevations).isEmpty() ? null : (Iterable) this.chartData.elevations;
        if (points == null) {
            points = (Iterable) CollectionsKt.listOf(0.0D);
        }

        double segmentValue = this.chartData.totalDistance;
        MDistanceType elevationUnit = this.chartData.elevationUnit;
        MDistanceType segmentUnit = this.chartData.distanceUnit;
        Iterator iterator = points.iterator();
        Pair range;
        if (!iterator.hasNext()) {
            range = null;
        } else {
            // Finds min and max in one pass with compareTo. The elements must be comparable
            // numbers, because later steps read them through Number.
            Comparable min = (Comparable) iterator.next();
            Comparable max = min;
            while (iterator.hasNext()) {
                Comparable element = (Comparable) iterator.next();
                if (element.compareTo(min) < 0) {
                    min = element;
                }

                if (element.compareTo(max) > 0) {
                    max = element;
                }
            }

            range = new Pair(min, max);
        }

        if (range == null) {
            throw new IllegalArgumentException("Required value was null.");
        } else {

            // Round the value range outwards to multiples of 50.
            int maxCeil = (int) Math.ceil(((Number) range.getSecond()).doubleValue());
            // Rounds up to a multiple of 50: 388 gives (388 + 49) / 50 * 50 = 400. For a negative
            // value, integer division truncates toward zero, which already rounds up, so -73 gives
            // -50.
            int maxValue = (maxCeil >= 0 ? maxCeil + 49 : maxCeil) / 50 * 50;
            double maxRoundedUp = (double) maxValue;

            int minFloor = (int) Math.floor(((Number) range.getFirst()).doubleValue());
            // Rounds down to a multiple of 50: 112 gives 100. A negative value first subtracts 49,
            // so -73 gives (-73 - 49) / 50 * 50 = -100.
            int minValue = (minFloor >= 0 ? minFloor : minFloor - 49) / 50 * 50;
            double minRoundedDown = (double) minValue;

            ArrayList levels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.indices, 10));
            for (Number number : (ArrayList<Number>) this.indices) {
                int it = number.intValue();
                // Position 0 gets the top level. With five rows and a range of 100 to 400, the
                // step is 300 / 4 = 75, giving 400, 325, 250, 175 and 100; each level is truncated
                // to int.
                int reversedIndex = this.indices.size() - it;
                levels.add(Integer.valueOf((int) ((maxRoundedUp - minRoundedDown) / (this.indices.size() - 1)
                        * (reversedIndex - 1) + minRoundedDown)));
            }

            ArrayList levelLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(levels, 10));
            for (Number number : (ArrayList<Number>) levels) {
                levelLabels.add(elevationUnit.format(number.intValue()));
            }

            int count = this.segmentCount;
            ArrayList segmentValues = new ArrayList<>(count);
            int segment = 0;
            while (segment < count) {
                segment++;
                // The cast applies to segmentValue alone, so the division is done on ints. A total
                // of 250 gives 50, 100, 150, 200 and 250; a total of 1003 gives 200 up to 1000.
                segmentValues.add(Double.valueOf((int) segmentValue / count * segment));
            }

            Iterator labelIterator = levelLabels.iterator();
            if (!labelIterator.hasNext()) {
                throw new NoSuchElementException();
            } else {
                String firstLabel = (String) labelIterator.next();
                // The widest row label sets the left margin, so every row label fits in the space
                // left of the vertical axis.
                int maxWidth = ViewUtils.textBounds(this.labelPaint, firstLabel).width();

                while (labelIterator.hasNext()) {
                    int width = ViewUtils.textBounds(this.labelPaint, (String) labelIterator.next()).width();
                    if (maxWidth < width) {
                        maxWidth = width;
                    }
                }

                float maxLabelWidth = maxWidth;
                Context context = this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                float padding = ViewUtils.dpToPx(context, 4.0f);
                Paint.FontMetrics fontMetrics = this.labelPaint.getFontMetrics();
                float labelHeight = fontMetrics.descent - fontMetrics.ascent;
                // chartTop serves as both the top and the bottom margin. It is one label height
                // plus two paddings, which leaves room for the cursor label above and the column
                // labels below.
                float chartTop = labelHeight + 2.0F * padding;
                float chartLeft = maxLabelWidth + 2.0F * padding;
                // A further 5 px is held back on the right side of the plot area.
                float chartWidth = (float)this.getWidth() - chartLeft - (float)5;
                float chartHeight = (float)this.getHeight() - chartTop - chartTop;
                // Takes four fifths of chartWidth, so stepping by index / 4 of it moves one fifth
                // of chartWidth per column. Column centres then fall at (index + 0.5) / 5 of
                // chartWidth right of chartLeft.
                float segmentWidth = chartWidth * (float)(segmentValues.size() - 1) / (float)segmentValues.size();
                float bottom = (float)this.getHeight() - chartTop;
                Iterator labels = levelLabels.iterator();
                int labelIndex = 0;

                float y;
                while(labels.hasNext()) {
                    Object item = labels.next();
                    int index = labelIndex++;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    String levelLabel = (String)item;
                    float boundsHeight = ViewUtils.textBounds(this.labelPaint, levelLabel).height();
                    // Rows are spaced evenly, from chartTop for index 0 (the highest level) to
                    // chartTop + chartHeight for index 4 (the lowest).
                    y = chartTop + (float)index / (float)(this.indices.size() - 1) * chartHeight;
                    canvas.drawLine(chartLeft, y, (float)this.getWidth(), y, this.gridPaint);
                    // The x works out to padding, so labels start one padding from the view's left
                    // edge. Adding half the text height centres each label on its grid line.
                    canvas.drawText(levelLabel, chartLeft - maxLabelWidth - padding, y + boundsHeight / (float)2, this.labelPaint);
                }

                int segmentIndex = 0;
                Iterator segmentIterator = segmentValues.iterator();

                while(segmentIterator.hasNext()) {
                    Object item = segmentIterator.next();
                    int index = segmentIndex++;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    double value = ((Number)item).doubleValue();
                    // Each column is labelled with the midpoint of its range, and the previous
                    // value is 0 for the first column. Values of 50, 100 and so on give labels of
                    // 25, 75, 125, 175 and 225.
                    Double previous = (Double)CollectionsKt.getOrNull(segmentValues, index - 1);
                    double prevValue = previous != null ? previous.doubleValue() : 0.0;
                    double avgSegment = value + prevValue;

                    String segmentStr = segmentUnit.format(avgSegment / (double)2);
                    float labelWidth = ViewUtils.textBounds(this.labelPaint, segmentStr).width();
                    float xLeft = (float)index / (float)(segmentValues.size() - 1) * segmentWidth + chartLeft;
                    float xRight = (float)(index + 1) / (float)(segmentValues.size() - 1) * segmentWidth + chartLeft;
                    float xCenter = (xLeft + xRight) / 2.0F;
                    // Column labels sit one label height below the bottom axis, centred on the
                    // column's vertical grid line.
                    canvas.drawText(segmentStr, xCenter - labelWidth / 2.0F, (float)this.getHeight() - chartTop + labelHeight, this.labelPaint);
                    canvas.drawLine(xCenter, bottom, xCenter, chartTop, this.gridPaint);
                }

                // The path starts at the top-left corner of the chart, so its first edge runs down
                // to the first point, and the closed shape includes that left side.
                this.path.moveTo(chartLeft, chartTop);
                int pointIndex = 0;
                y = 0.0F;
                Iterator pointIterator = points.iterator();

                while(pointIterator.hasNext()) {
                    Object item = pointIterator.next();
                    int previousIndex = pointIndex++;
                    if (previousIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    double it = ((Number)item).doubleValue();
                    // Points are normalised against the rounded range, not the raw min and max. A
                    // flat range, such as the fallback 0.0, maps every point to the bottom edge.
                    float normalized = maxRoundedUp == minRoundedDown ? 0.0F : (float)((it - minRoundedDown) / (maxRoundedUp - minRoundedDown));
                    // Point i sits at i / n of chartWidth, so with n points the last one lands one
                    // step short of the right end; the line after the loop extends it.
                    float x = chartLeft + (float)previousIndex / (float)((List)points).size() * chartWidth;
                    y = chartHeight - normalized * chartHeight + chartTop;
                    this.path.lineTo(x, y);
                }

                // Carries the last point's height to the view's right edge, then runs down and
                // back along the bottom to close the area for fill and stroke.
                this.path.lineTo((float)this.getWidth(), y);
                this.path.lineTo((float)this.getWidth(), bottom);
                this.path.lineTo(chartLeft, bottom);
                this.path.close();
                canvas.drawPath(this.path, this.fillPaint);
                // The same closed path is filled and then stroked, so the outline also runs along
                // the bottom, the right and left edges.
                canvas.drawPath(this.path, this.strokePaint);
                this.path.reset();
                canvas.drawLine(chartLeft, bottom, (float)this.getWidth(), bottom, this.axisPaint);
                canvas.drawLine(chartLeft, chartTop, chartLeft, bottom, this.axisPaint);
                float touch = this.touchX;
                float lastVisibleX = (float)this.getWidth() - 1.0F;
                float lx;
                // The cursor x is clamped into [chartLeft, width - 1]. A view too narrow to leave
                // one pixel at or right of chartLeft throws here instead.
                if (chartLeft > lastVisibleX) {
                    throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + lastVisibleX + " is less than minimum " + chartLeft + ".");
                } else {
                    if (touch < chartLeft) {
                        lx = chartLeft;
                    } else if (touch > lastVisibleX) {
                        lx = lastVisibleX;
                    } else {
                        lx = touch;
                    }

                    canvas.drawLine(lx, chartTop, lx, bottom, this.axisPaint);
                    double valueRatio = (lx - chartLeft) / ((float)this.getWidth() - 1.0F - chartLeft);
                    // The clamped position is turned into a point index by truncation. With 101
                    // points and the cursor halfway, (101 - 1) * 0.5 gives index 50.
                    int index = (int)((double)(((List)points).size() - 1) * valueRatio);
                    String valueLabel = elevationUnit.format(((Number)((List)points).get(index)).doubleValue());
                    float labelWidthTouchedFull = ViewUtils.textBounds(this.labelPaint, valueLabel).width();
                    // The value label goes to the right of the cursor unless it would pass the
                    // last pixel column, in which case it is drawn to the left. Either way it sits
                    // one padding above the chart.
                    if (lx + labelWidthTouchedFull + padding > (float)this.getWidth() - 1.0F) {
                        canvas.drawText(valueLabel, lx - padding - labelWidthTouchedFull, chartTop - padding, this.labelPaint);
                    } else {
                        canvas.drawText(valueLabel, lx + padding, chartTop - padding, this.labelPaint);
                    }

                    ElevationDelegate delegate = this.delegate;
                    if (delegate != null) {
                        // The index is clamped to the points' valid indices and then used on a
                        // separate list, the view model's units state. getOrNull on that list
                        // means a shorter list just skips the marker update.
                        IntRange pointIndices = CollectionsKt.getIndices((Collection)points);
                        if (pointIndices.isEmpty()) {
                            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + pointIndices + ".");
                        }
                        if (index < 0) {
                            index = 0;
                        } else {
                            int last = pointIndices.getLast();
                            if (index > last) {
                                index = last;
                            }
                        }

                        // The delegate is cast directly, so any ElevationDelegate other than an
                        // ElevationFragment fails here with ClassCastException.
                        ElevationFragment fragment = (ElevationFragment)delegate;
                        LatLng2 point = (LatLng2) CollectionsKt.getOrNull((List) fragment.getViewModel().getUnitsState().getValue(), index);
                        if (point != null) {
                            MapRegionController mapController = fragment.mapRegionController;
                            mapController.getClass();
                            // The marker moves only when the map is ready and a marker exists;
                            // otherwise the update does nothing.
                            if (mapController.getGoogleMap() != null) {
                                Circle marker = mapController.getMarker();
                                if (marker != null) {
                                    LatLng latLng = new LatLng(point.latitude, point.longitude);
                                    // The marker's centre moves to the point under the cursor.
                                    marker.setCenter(latLng);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final ElevationDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Every touch action, including down, move and up, updates the cursor. Returning true
        // keeps the view receiving the rest of the gesture.
        this.touchX = event.getX();
        this.invalidate();
        return true;
    }

    /**
     * Passing null turns off the marker update in draw. Any other value must be an
     * ElevationFragment for draw to succeed.
     */
    public final void setDelegate(ElevationDelegate elevationDelegate) {
        this.delegate = elevationDelegate;
    }

}
