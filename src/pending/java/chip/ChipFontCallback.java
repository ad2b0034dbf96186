/*
 * Reacts to font loading for either a chip or a text drawable helper, chosen by the kind value. A
 * chip re-applies its text and lays itself out again once a font arrives. A helper marks its text
 * size stale and tells its delegate, both on failure and when the flag passed with the font is
 * false.
 */
package chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

// kind 0: target is a Chip; any other kind: target is a TextDrawableHelper
public final class ChipFontCallback extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    private void reset(int i) {
    }


    public ChipFontCallback(int i, Object obj) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (kind) {
            // A chip does nothing on failure.
            case 0 -> {
            }
            default -> {
                TextDrawableHelper helper = (TextDrawableHelper) target;
                helper.textSizeDirty = true;
                // The delegate may be absent, in which case only the stale flag is set.
                TextDrawableHelper.TextDrawableDelegate delegate = (TextDrawableHelper.TextDrawableDelegate) helper.delegate.get();
                if (delegate != null) {
                    delegate.onTextSizeChange();
                }
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (kind) {
            case 0 -> {
                Chip chip = (Chip) target;
                ChipDrawable chipDrawable = chip.chipDrawable;
                // Re-setting the text, taken from the drawable when it draws the text, followed by
                // layout and redraw, makes the chip measure and paint with the new typeface.
                chip.setText(chipDrawable.shouldDrawText ? chipDrawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
            }
            default -> {
                // Fonts resolved synchronously need no re-measure
                if (!z) {
                    TextDrawableHelper helper = (TextDrawableHelper) target;
                    helper.textSizeDirty = true;
                    TextDrawableHelper.TextDrawableDelegate delegate = (TextDrawableHelper.TextDrawableDelegate) helper.delegate.get();
                    if (delegate != null) {
                        delegate.onTextSizeChange();
                    }
                }
            }
        }
    }
}
