/*
 * Builds an alert dialog whose window background is a rounded shape drawable set in from the
 * window edges by themed insets. The constructor resolves the themed context, reads the four
 * insets and swaps start and end for right-to-left layouts. It also picks the fill color and, on P
 * and later, takes the platform dialog corner radius. createDialog then applies the saved
 * background and insets to the created window and installs DialogOutsideTouchListener, so taps in
 * the inset margin are handled as outside taps.
 */
package app.dialog2;

import app.location3.SelectionClickListener;

import app.core6.ShapeBuilder;
import app.core6.ShapeBackgroundDrawable;

import app.dialog.BaseDialog;

import app.core2.MultiTypeHolder;

import app.appcompat.ActivityRef;
import app.appcompat.AppDialog;
import app.appcompat.ContextHolder;

import app.styleable.DialogStyleable;
import app.theme.ThemeWrapper;
import app.themecheck.ThemeChecks;
import app.context.ThemeContext;
import app.attr.ViewModelStores;
import app.util.CoroutineUtils;
import app.compat.ViewCompatHelper;
import app.compat.ViewCompatRegistry;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import java.util.WeakHashMap;

public final class InsetDialog extends MultiTypeHolder {

    /**
     * The dialog background shape; wrapped in an {@link InsetDrawable} using
     * {@link #insets} when the dialog is created.
     */
    public final ShapeBackgroundDrawable background;
    /**
     * Physical left, top, right and bottom insets in pixels, already swapped for right-to-left.
     * They are used both for the InsetDrawable and for the touch listener's content bounds.
     */
    public final Rect insets;

    public InsetDialog(ActivityRef activityRef) {

        // Java requires the super call to come first, so the themed context and overlay are
        // computed by static helpers that both resolve the same overlay attribute.
        super(createThemedContext(activityRef), resolveThemeOverlay(activityRef));

        Context base = ((ContextHolder) target).context;
        Resources.Theme theme = base.getTheme();

        int[] attrArray = DialogStyleable.ATTRS;

        int[] removeAttributes = new int[0];

        ThemeChecks.verifyStyle(base, null, 2130968627, 2132083003);
        ThemeChecks.verifyStyleRequired(base, null, attrArray, 2130968627, 2132083003, removeAttributes);
        TypedArray a = base.obtainStyledAttributes(null, attrArray, 2130968627, 2132083003);
        // Each inset falls back to a dimension resource when the style leaves it unset. The
        // indices 2, 3, 1 and 0 read start, top, end and bottom in that order.
        int backgroundInsetStart = a.getDimensionPixelSize(
                2,
                base.getResources().getDimensionPixelSize(2131165820));

        int backgroundInsetTop = a.getDimensionPixelSize(
                3,
                base.getResources().getDimensionPixelSize(2131165821));

        int backgroundInsetEnd = a.getDimensionPixelSize(
                1,
                base.getResources().getDimensionPixelSize(2131165819));

        int backgroundInsetBottom = a.getDimensionPixelSize(
                0,
                base.getResources().getDimensionPixelSize(2131165818));
        a.recycle();

        // RTL support.
        int[] inset = new int[] {backgroundInsetStart, backgroundInsetTop, backgroundInsetEnd, backgroundInsetBottom};
        Configuration configuration = base.getResources().getConfiguration();
        // Example: start 16 and end 24 in a right-to-left layout give a left of 24 and a right of
        // 16.
        if (configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            int temp = inset[0];
            inset[0] = inset[2];
            inset[2] = temp;
        }
        this.insets = new Rect(inset[0], inset[1], inset[2], inset[3]);

        int defaultBackgroundColor =
                CoroutineUtils.getThemeColor(base, 2130968909, InsetDialog.class.getCanonicalName());
        // The styled attributes are obtained again because the first TypedArray was already
        // recycled.
        a = base.obtainStyledAttributes(null, attrArray, 2130968627, 2132083003);
        int dialogBackgroundColor = a.getColor(4, defaultBackgroundColor);
        a.recycle();

        ShapeBackgroundDrawable materialShapeDrawable =
                new ShapeBackgroundDrawable(base, null, 2130968627, 2132083003);

        materialShapeDrawable.initialize(base);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(dialogBackgroundColor));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Use the platform dialog corner radius on P+.
            TypedValue dialogCornerRadius = new TypedValue();
            theme.resolveAttribute(
                    android.R.attr.dialogCornerRadius, dialogCornerRadius, /* resolveRefs= */ true);
            float cornerRadius =
                    dialogCornerRadius.getDimension(((ContextHolder) this.target).context.getResources().getDisplayMetrics());
            // Corners are changed only if the attribute resolved to a dimension that is zero or
            // more; otherwise the drawable keeps the shape it built in initialize.
            if ((dialogCornerRadius.type == TypedValue.TYPE_DIMENSION) && (cornerRadius >= 0)) {
                ShapeBuilder shapeAppearanceModelBuilder =
                        materialShapeDrawable.drawableState.shapeAppearanceModel.toBuilder();
                shapeAppearanceModelBuilder.setAllCornerSizes(cornerRadius);
                materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModelBuilder.build());
            }
        }

        this.background = materialShapeDrawable;
    }

    @Override
    public final AppDialog createDialog() {
        AppDialog appDialog = super.createDialog();
        Window window = appDialog.getWindow();

        View dialogView = window.getDecorView();
        final ShapeBackgroundDrawable background = this.background;
        // The shape takes the decor view's elevation so it is drawn to match the window it sits
        // in.
        if (background instanceof ShapeBackgroundDrawable) {
            WeakHashMap viewMap = ViewCompatRegistry.viewMap;
            background.setElevation(ViewCompatHelper.getElevation(dialogView));
        }
        Rect insets = this.insets;
        // The InsetDrawable leaves the inset margins outside the shape, so the dialog appears
        // smaller than its window.
        window.setBackgroundDrawable(new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom));
        // The listener gets the same insets so that its content bounds line up with the drawn
        // shape.
        dialogView.setOnTouchListener(new DialogOutsideTouchListener(appDialog, insets));
        return appDialog;
    }

    @Override
    public final void setButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // The given text and listener are dropped and null is passed for both; a labelled button
        // goes through setPositiveButton, which calls super.setButton directly.
        super.setButton(null, null);
    }

    public final void setPositiveButton(String label, BaseDialog listener) {
        super.setButton(label, listener);
    }

    public final void setItems(CharSequence[] labels, int checkedItem, SelectionClickListener listener) {
        // Shows the labels as a single-choice list with checkedItem preselected, and clicks are
        // reported to the listener.
        super.setSingleChoiceItems(labels, checkedItem, listener);
    }

    // Wraps the context in the dialog theme, plus the overlay theme if one is set.
    private static Context createThemedContext(ActivityRef activityRef) {
        // A missing attribute or a value of 0 means no overlay, and then the wrapped context is
        // returned as it is.
        TypedValue value = ViewModelStores.resolveAttribute(activityRef, 2130969438);
        int themeOverlay;
        if (value == null) {
            themeOverlay = 0;
        } else {
            themeOverlay = value.data;
        }
        Context context = ThemeWrapper.wrap(activityRef, null, 2130968627, 2132083003);
        return themeOverlay != 0 ? new ThemeContext(context, themeOverlay) : context;
    }

    private static int resolveThemeOverlay(ActivityRef activityRef) {
        // Repeats the lookup in createThemedContext so the constructor can pass the overlay
        // separately to super.
        TypedValue value = ViewModelStores.resolveAttribute(activityRef, 2130969438);
        return value == null ? 0 : value.data;
    }
}
