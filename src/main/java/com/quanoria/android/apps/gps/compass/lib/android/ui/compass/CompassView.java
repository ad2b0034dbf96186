/*
 * Draws a rotating compass dial from two inputs: the current heading in orientation and an
 * optional destination bearing. The two setters store a value and invalidate, and draw then
 * rebuilds the whole dial from the view size on each pass. Points are placed by getTickLinePoints
 * and getTickPosition, which shift a dial angle to 180 minus that angle plus the heading. This
 * makes the dial turn as the heading changes while the needle stays at the top. Paints are built
 * once in the constructor, with a main color chosen by night mode at that moment.
 */
package com.quanoria.android.apps.gps.compass.lib.android.ui.compass;

import app.dynamiclink.EditorAction;
import app.dynamiclink.MenuActionHandler;

import app.compass.CircleParams;

import maps.internal.listeners.LocationUtils;

import kotlin.Pair;

import kotlin.collections.IntIterator;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import math.IntMath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public final class CompassView extends View {

    public static final int DEFAULT_VALUE = 0;
    public final Paint needlePaint;
    public final TextPaint labelPaint;
    public final TextPaint smallLabelPaint;
    public final Paint tickPaint;
    public final Paint minorTickPaint;
    public final Paint redPaint;
    public final Paint redThickPaint;

    /**
     * Heading in whole degrees; every dial angle is offset by it.
     */
    public int orientation;
    /**
     * Null means no destination, so the arc, the destination label and the destination marker are
     * all skipped.
     */
    public Integer destination;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Paint paint = new Paint();
        paint.setColor(getMainColor());
        paint.setStrokeWidth(10.0f);
        this.needlePaint = paint;

        Paint paint2 = new Paint();
        paint2.setColor(getMainColor());
        paint2.setStrokeWidth(8.0f);
        this.tickPaint = paint2;

        Paint paint3 = new Paint();
        paint3.setColor(getMainColor());
        paint3.setStrokeWidth(4.0f);
        this.minorTickPaint = paint3;

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(getMainColor());
        textPaint.setTextSize(60.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint = textPaint;

        TextPaint textPaint2 = new TextPaint();
        textPaint2.setColor(getMainColor());
        textPaint2.setTextSize(40.0f);
        textPaint2.setTextAlign(Paint.Align.CENTER);
        this.smallLabelPaint = textPaint2;

        // The two red-named paints use a fixed color that does not depend on night mode.
        Paint paint4 = new Paint();
        paint4.setColor(-65536);
        this.redPaint = paint4;

        Paint paint5 = new Paint();
        paint5.setColor(-65536);
        paint5.setStrokeWidth(6.0f);
        this.redThickPaint = paint5;
    }

    /**
     * Called only from the constructor, so switching night mode later does not recolor an existing
     * view.
     */
    private int getMainColor() {
        Context context = getContext();

        boolean isNightMode = LocationUtils.isNightMode(context);
        return isNightMode ? -1 : -16777216;
    }

    public final float[] getTickLinePoints(CircleParams params, int tickAngle, float outerRadiusScale) {
        // Example with orientation 0: tick 0 gives 180 degrees, sin 0 and cos -1, so the point is
        // centerX, centerY minus r, which is the top. Tick 90 gives 90 degrees, which is the right
        // side. Raising orientation turns the dial counterclockwise.
        float degOffset = 180 - tickAngle + orientation;
        // Java's % keeps the sign, so tick 270 at orientation 0 gives -90. This is harmless
        // because sine and cosine are periodic.
        double tickRad = (float) Math.toRadians(degOffset % 360);
        float startX = (float) Math.sin(tickRad) * params.r + params.centerX;
        // Inner point at radius r paired with startX. drawLines reads the array as one segment
        // from (startX, endX) to the scaled point (angleEndX, angleEndY).
        float endX = ((float) Math.cos(tickRad) * params.r) + params.centerY;
        float angleEndX = (float) Math.sin(tickRad) * params.r * outerRadiusScale + params.centerX;
        float angleEndY = (float) Math.cos(tickRad) * params.r * outerRadiusScale + params.centerY;

        return new float[]{startX, endX, angleEndX, angleEndY};
    }

    /**
     * Same angle transform as getTickLinePoints, but it returns a single point at r times
     * outerRadiusScale.
     */
    public final Pair<Float, Float> getTickPosition(CircleParams params, int tickAngle, float outerRadiusScale) {
        float degOffset = 180 - tickAngle + orientation;
        double tickRad = (float) Math.toRadians(degOffset % 360);
        float tickX = (float) Math.sin(tickRad) * params.r * outerRadiusScale + params.centerX;
        float tickY = (float) Math.cos(tickRad) * params.r * outerRadiusScale + params.centerY;
        Pair<Float, Float> pointXY = new Pair<>(tickX, tickY);

        return pointXY;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        Integer destinationOrientation = this.destination;

        // Example: a 700 by 1000 view gives radius 200 and center (350, 500), so ticks at 1.2r
        // reach 240 pixels from the center.
        float radius = Math.min(getWidth(), getHeight()) / 3.5F;
        float width2 = getWidth() / 2.0F;
        float height = getHeight() / 2.0F;
        CircleParams circleParams = new CircleParams(radius, width2, height);

        // The handler is called once per whole degree between heading and destination. IntRange
        // includes both ends.
        if (destinationOrientation != null) {
            int lowerValue = Math.min(destinationOrientation.intValue(), orientation);
            int higherValue = Math.max(destinationOrientation.intValue(), orientation);
            MenuActionHandler menuActionHandler = new MenuActionHandler(canvas, this, circleParams, 3);
            // Takes the shorter way round through 0. With destination 350 and heading 10, the gap
            // of 340 is more than 180, so it calls the handler for 350 to 360 and then 0 to 10.
            if (higherValue - lowerValue > 180) {
                IntIterator it = new IntRange(higherValue, 360).iterator();

                while (it.hasNext()) {
                    Integer value = it.next();
                    menuActionHandler.invoke(value);
                }

                IntIterator it2 = new IntRange(0, lowerValue).iterator();

                while (it2.hasNext()) {
                    Integer value = it2.next();
                    menuActionHandler.invoke(value);
                }

            } else {
                IntIterator it3 = new IntRange(lowerValue, higherValue).iterator();

                while (it3.hasNext()) {
                    Integer value = it3.next();
                    menuActionHandler.invoke(value);
                }
            }
        }

        // Minor ticks every 2 degrees from 0 to 358, which is 180 ticks.
        IntProgression minorTickAngles = IntMath.step(IntMath.until(0, 360), 2);
        Paint paint = this.minorTickPaint;

        int minorFirst = minorTickAngles.getFirst();
        int minorLast = minorTickAngles.getLast();
        int minorStep = minorTickAngles.getStep();

        boolean skipMinorTicks = false;

        // Mirrors Kotlin's progression emptiness test: it skips only when a positive step has
        // first after last, or a negative step has first before last. For 0 to 358 step 2 it never
        // skips.
        if (minorStep <= 0 || minorFirst > minorLast) {
            if (minorStep >= 0) skipMinorTicks = true;
            if (minorLast > minorFirst) skipMinorTicks = true;
        }

        if (!skipMinorTicks) {
            int minorAngle = minorFirst;
            while (true) {
                canvas.drawLines(getTickLinePoints(circleParams, minorAngle, 1.2f), paint);

                if (minorAngle != minorLast) {
                    minorAngle += minorStep;
                    continue;
                }
                break;
            }
        }

        // The cardinal letters sit inside the circle at 0.7r and rotate with the heading.
        Pair<Float, Float> nPos = getTickPosition(circleParams, 0, 0.7F);
        IntMath.drawText(canvas, "N", nPos, this.labelPaint);
        Pair<Float, Float> ePos = getTickPosition(circleParams, 90, 0.7F);
        IntMath.drawText(canvas, "E", ePos, this.labelPaint);
        Pair<Float, Float> sPos = getTickPosition(circleParams, 180, 0.7F);
        IntMath.drawText(canvas, "S", sPos, this.labelPaint);
        Pair<Float, Float> wPos = getTickPosition(circleParams, 270, 0.7F);
        IntMath.drawText(canvas, "W", wPos, this.labelPaint);

        // Twelve major ticks, from 0 to 330 in steps of 30.
        IntProgression majorTickAngles = IntMath.step(IntMath.until(0, 360), 30);
        Paint paint2 = this.tickPaint;

        int majorFirst = majorTickAngles.getFirst();
        int majorLast = majorTickAngles.getLast();
        int majorStep = majorTickAngles.getStep();

        boolean shouldReturn = false;
        boolean drawCustomDest = false;

        if (majorStep <= 0 || majorFirst > majorLast) {
            if (majorStep >= 0) shouldReturn = true;
            if (majorLast > majorFirst) shouldReturn = true;
        }
        if (!shouldReturn) {
            int majorAngle = majorFirst;
            while (true) {

                // A destination within 10 degrees of a major angle replaces that angle's label.
                // The 350 test covers the wrap: destination 355 against tick 0 differs by 355.
                // Destination 25 replaces the 30 label.
                if (destinationOrientation != null && ((Math.abs(destinationOrientation.intValue() - majorAngle) <= 10) || (Math.abs(destinationOrientation.intValue() - majorAngle) >= 350))) {
                    drawCustomDest = true;
                    String customDest = destinationOrientation.toString();
                    Pair<Float, Float> destPos = getTickPosition(circleParams, destinationOrientation, 1.6f);
                    IntMath.drawText(canvas, customDest, destPos, this.labelPaint);

                } else {
                    String angleLabel = String.valueOf(majorAngle);
                    Pair<Float, Float> posPair = getTickPosition(circleParams, majorAngle, 1.5f);
                    IntMath.drawText(canvas, angleLabel, posPair, this.smallLabelPaint);
                }

                canvas.drawLines(getTickLinePoints(circleParams, majorAngle, 1.2f), paint2);

                if (majorAngle != majorLast) {
                    majorAngle += majorStep;
                    continue;
                }
                break;
            }
        }
        // If no major label was replaced, the destination number is drawn here instead, so it
        // appears exactly once.
        if (destinationOrientation != null && !drawCustomDest) {
            String result = destinationOrientation.toString();
            Pair<Float, Float> point = getTickPosition(circleParams, destinationOrientation, 1.6f);
            IntMath.drawText(canvas, result, point, this.labelPaint);
        }

        IntProgression compassPoints = IntMath.step(IntMath.until(0, 360), 90);
        int pointFirst = compassPoints.getFirst();
        int pointLast = compassPoints.getLast();
        int pointStep = compassPoints.getStep();

        boolean shouldReturn2 = false;

        if (pointStep <= 0 || pointFirst > pointLast) {
            if (pointStep >= 0) shouldReturn2 = true;
            if (pointLast > pointFirst) shouldReturn2 = true;
        }

        if (!shouldReturn2) {
            int pointAngle = pointFirst;
            while (true) {
                // The two transforms cancel. With heading 40 and point 0, compassAngle is 220, and
                // getTickPosition turns that into 180 minus 220 plus 40, which is 0. So these four
                // spokes stay at fixed screen positions whatever the heading.
                int compassAngle = ((180 - pointAngle) + orientation) % 360;
                Pair<Float, Float> compassPoint = getTickPosition(circleParams, compassAngle, 0.55f);
                canvas.drawLine(compassPoint.getFirst().floatValue(), compassPoint.getSecond().floatValue(), circleParams.centerX, circleParams.centerY, paint);

                if (pointAngle != pointLast) {
                    pointAngle += pointStep;
                    continue;
                }
                break;
            }
        }

        // Drawn after the ticks and spokes, so it sits on top of them.
        IntMath.drawWithPaint(canvas, this.redPaint, new EditorAction(this, 3, circleParams));

        // Passing the heading itself as the tick angle always yields 180 degrees, so the needle
        // always runs straight up from r to 1.6r.
        Pair<Float, Float> needleStart = getTickPosition(circleParams, orientation, 1.0f);
        Pair<Float, Float> needleEnd = getTickPosition(circleParams, orientation, 1.6f);
        canvas.drawLine(needleStart.getFirst().floatValue(), needleStart.getSecond().floatValue(), needleEnd.getFirst().floatValue(), needleEnd.getSecond().floatValue(), this.needlePaint);

        if (destinationOrientation != null) {
            // The marker uses the same transform, so it lines up with the needle when destination
            // equals orientation. It is shorter, reaching 1.4r, and uses tickPaint.
            Pair<Float, Float> destStart = getTickPosition(circleParams, destinationOrientation, 1.0f);
            Pair<Float, Float> destEnd = getTickPosition(circleParams, destinationOrientation, 1.4f);
            canvas.drawLine(destStart.getFirst().floatValue(), destStart.getSecond().floatValue(), destEnd.getFirst().floatValue(), destEnd.getSecond().floatValue(), this.tickPaint);
        }

    }

    /**
     * invalidate schedules a redraw, so draw picks up the new heading on the next frame.
     */
    public final void setCurrentOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public final void setDestinationOrientation(Integer destination) {
        this.destination = destination;
        invalidate();
    }
}
