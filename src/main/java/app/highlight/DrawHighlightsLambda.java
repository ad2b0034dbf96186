/*
 * Coroutine body that turns each InputData into an annotated copy of its root screenshot and
 * returns the copies in input order. For each input it draws the icon bitmap centred on
 * centerPosition and frames it with a rounded blue stroke. It then places the text label above or
 * below the frame and draws an arrow from the label to the frame. The body never suspends. Any
 * failure on one input is rethrown, so the whole call fails and no partial list is returned.
 */
package app.highlight;

import java.util.ArrayList;
import java.util.Iterator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Size;
import android.util.TypedValue;

import app.render.ByteFormatter;

import capture.InputData;

import kotlin.ResultKt;
import kotlin.math.MathKt;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class DrawHighlightsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read in order by invokeSuspend; each element is cast to InputData, so the list must hold
     * only that type.
     */
    public final ArrayList inputs;
    /**
     * Carried into every new instance made by create.
     */
    public final SuspendHelper owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh lambda through create, bound to the given continuation, and
        // runs its body with Unit; the scope argument is not stored.
        return ((DrawHighlightsLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public DrawHighlightsLambda(ArrayList arrayList, SuspendHelper helper, Continuation continuation) {
        super(2, continuation);
        this.inputs = arrayList;
        this.owner = helper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DrawHighlightsLambda(this.inputs, this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure, before any drawing starts.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = this.inputs;
        // Only presizes the result list to the number of inputs.
        int size = CollectionsKt.collectionSizeOrDefault(arrayList, 10);
        ArrayList results = new ArrayList(size);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            InputData input = (InputData) it.next();
            Intrinsics.checkNotNullParameter(input, "inputData");
            Bitmap bitmap = input.rootViewScreenshot;
            Object outcome;
            try {
                Bitmap bitmap2 = input.iconBitmap;
                Context context = input.rootView.getContext();
                Intrinsics.checkNotNull(context);
                // The 2dp gap is added around the icon bounds and also offsets where the icon is
                // drawn inside the frame.
                int gap = MathKt.roundToInt(ByteFormatter.dpToPx(context, 2.0f));
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#1565C0"));
                paint.setStrokeWidth(ByteFormatter.dpToPx(context, 3.0f));
                Paint paint2 = new Paint();
                paint2.setStyle(Paint.Style.FILL_AND_STROKE);
                paint2.setColor(Color.parseColor("#1565C0"));
                paint2.setStrokeWidth(ByteFormatter.dpToPx(context, 6.0f));
                Paint paint3 = new Paint();
                paint3.setStyle(Paint.Style.FILL);
                paint3.setColor(Color.parseColor("#1565C0"));
                TextPaint textPaint = new TextPaint();
                // Unit 2 is COMPLEX_UNIT_SP, so the 24sp label text follows the user's font scale.
                textPaint.setTextSize(TypedValue.applyDimension(2, 24.0f, context.getResources().getDisplayMetrics()));
                // -1 is 0xFFFFFFFF, opaque white, for text on the blue label background.
                textPaint.setColor(-1);
                int labelOffset = MathKt.roundToInt(ByteFormatter.dpToPx(context, 64.0f));
                int labelPadding = MathKt.roundToInt(ByteFormatter.dpToPx(context, 24.0f));
                int labelMargin = MathKt.roundToInt(ByteFormatter.dpToPx(context, 12.0f));
                float cornerRadius = ByteFormatter.dpToPx(context, 4.0f);
                float labelRadius = ByteFormatter.dpToPx(context, 16.0f);
                Paint paint4 = new Paint();
                Point point = input.centerPosition;
                // Integer division drops a pixel on odd sizes: a 41px-wide icon centred at x=100
                // gives left 80 and right 120, a width of 40.
                int rectLeft = point.x - (bitmap2.getWidth() / 2);
                int rectTop = point.y - (bitmap2.getHeight() / 2);
                int rectRight = point.x + (bitmap2.getWidth() / 2);
                int rectBottom = point.y + (bitmap2.getHeight() / 2);
                Rect targetRect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                // Grows the frame by gap on every side, so the stroke does not touch the icon.
                targetRect.left -= gap;
                targetRect.top -= gap;
                targetRect.right += gap;
                targetRect.bottom += gap;
                Rect rect = new Rect(targetRect);
                Size size2 = new Size(bitmap.getWidth(), bitmap.getHeight());
                // Keep the frame and its stroke inside the screenshot
                int strokeWidth = MathKt.roundToInt(paint.getStrokeWidth());
                int left = rect.left;
                // Each edge that lies closer to the bitmap border than the stroke width is pulled
                // inward. With a 6px stroke and left=2, min(2-6,0)=-4 gives left 6. On a
                // 1080px-wide bitmap with right=1078, min(1080-1078-6,0)=-4 gives right 1074.
                // Edges already far enough from the border are left unchanged.
                rect.left = left - Math.min(left - strokeWidth, 0);
                int top = rect.top;
                rect.top = top - Math.min(top - strokeWidth, 0);
                int right = rect.right;
                rect.right = Math.min((size2.getWidth() - rect.right) - strokeWidth, 0) + right;
                int bottom = rect.bottom;
                rect.bottom = Math.min((size2.getHeight() - rect.bottom) - strokeWidth, 0) + bottom;
                // Draws on a mutable ARGB_8888 copy so the source screenshot stays untouched. A
                // null copy fails the not-null check and is handled like any other error.
                Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                outcome = bitmapCopy;
                Intrinsics.checkNotNullExpressionValue(outcome, "copy(...)");
                Canvas canvas = new Canvas(bitmapCopy);
                // The icon follows the clamped frame, so near a border it shifts inward together
                // with the frame.
                canvas.drawBitmap(bitmap2, rect.left + gap, rect.top + gap, paint4);
                canvas.drawRoundRect(new RectF(rect), cornerRadius, cornerRadius, paint);
                Rect labelRect;
                String str = input.text;
                // The label goes above a frame in the lower half, below it otherwise
                if (rect.centerY() > canvas.getHeight() / 2) {
                    int measurePadding = MathKt.roundToInt(ByteFormatter.dpToPx(context, 24.0f));
                    int measureMargin = MathKt.roundToInt(ByteFormatter.dpToPx(context, 8.0f));
                    Intrinsics.checkNotNullParameter(str, "text");
                    // The label's top is set to labelOffset above the frame top minus the label's
                    // measured height, so the label's bottom sits about 64dp above the frame.
                    labelRect = ByteFormatter.drawLabel(canvas, str, (rect.top - labelOffset) - ((Rect) ByteFormatter.measureLabel(canvas, str, 0, measurePadding, textPaint, measureMargin).getFirst()).height(), labelPadding, textPaint, labelMargin, paint3, labelRadius);
                } else {
                    // Below the frame, the label starts labelOffset (64dp) under the frame's
                    // bottom edge.
                    labelRect = ByteFormatter.drawLabel(canvas, str, labelOffset + rect.bottom, labelPadding, textPaint, labelMargin, paint3, labelRadius);
                }
                int arrowGap = MathKt.roundToInt(ByteFormatter.dpToPx(context, 8.0f));
                // A label whose bottom lies below the frame top is treated as under the frame: the
                // arrow runs from the label's top to arrowGap below the frame. Otherwise the arrow
                // runs from the label's bottom to arrowGap above the frame.
                Pair endpoints = labelRect.bottom > rect.top ? new Pair(labelRect.top, Integer.valueOf(rect.bottom + arrowGap)) : new Pair(Integer.valueOf(labelRect.bottom), Integer.valueOf(rect.top - arrowGap));
                int startY = ((Number) endpoints.getFirst()).intValue();
                int endY = ((Number) endpoints.getSecond()).intValue();
                int endX;
                // A frame in the right 20% gets the arrow tip left of it, one in the left 20%
                // right of it, and any other frame at its centre. On a 1000px canvas, centerX 850
                // exceeds 800 and takes the first branch.
                if (rect.centerX() > canvas.getWidth() * 0.8d) {
                    endX = rect.left - arrowGap;
                } else if (rect.centerX() < canvas.getWidth() * 0.2d) {
                    endX = rect.left + rect.width() + arrowGap;
                } else {
                    endX = rect.width() / 2 + rect.left;
                }
                // The arrow starts at the label's horizontal centre and is drawn with the
                // 6dp-stroke fill paint and a 24dp size argument.
                ByteFormatter.drawArrow(canvas, new Point(labelRect.left + (labelRect.width() / 2), startY), new Point(endX, endY), ByteFormatter.dpToPx(context, 24.0f), paint2);
            } catch (Throwable th) {
                // Any Throwable becomes a failure value, and throwOnFailure below rethrows it,
                // stopping the loop.
                outcome = ResultKt.createFailure(th);
            }
            ResultKt.throwOnFailure(outcome);
            results.add((Bitmap) outcome);
        }
        return results;
    }
}
