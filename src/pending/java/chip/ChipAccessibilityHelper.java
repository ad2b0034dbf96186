/*
 * Exposes a chip to accessibility services as a body plus an optional close icon through the touch
 * helper's virtual views. Hit testing, the visible list, node contents, clicks and keyboard focus
 * all branch on the virtual view id.
 */
package chip;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

// Virtual view 0 is the chip body, virtual view 1 is the close icon
public final class ChipAccessibilityHelper extends ExploreByTouchHelper {

    public final Chip chip;


    /**
     * The second chip is the host passed to the base helper; all callbacks use the first.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final int getVirtualViewAt(float f, float f2) {
        Rect rect = Chip.EMPTY_BOUNDS;
        // Any point outside the close icon maps to the body, so no point reports the host or an
        // invalid id.
        return (chip.hasCloseIcon() && chip.getCloseIconTouchBounds().contains(f, f2)) ? 1 : 0;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        // The body is always listed. The close icon is listed only when the chip has one, its
        // drawable shows it and a click listener is set, so a close icon with no listener stays
        // hidden from accessibility.
        arrayList.add(0);
        Rect rect = Chip.EMPTY_BOUNDS;
        Chip chip = this.chip;
        if (chip.hasCloseIcon()) {
            ChipDrawable chipDrawable = chip.chipDrawable;
            if (chipDrawable != null && chipDrawable.closeIconVisible && chip.onCloseIconClickListener != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int i, int i2, Bundle bundle) {
        boolean z = false;
        // 16 is AccessibilityNodeInfo.ACTION_CLICK; every other action returns false.
        if (i2 == 16) {
            Chip chip = this.chip;
            if (i == 0) {
                return chip.performClick();
            }
            if (i == 1) {
                // The sound and, with the touch helper on, a click event happen even with no
                // listener; only a run listener makes the result true.
                chip.playSoundEffect(0);
                View.OnClickListener onClickListener = chip.onCloseIconClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(chip);
                    z = true;
                }
                if (chip.touchHelperEnabled) {
                    chip.touchHelper.sendEventForVirtualView(1, 1);
                }
            }
        }
        return z;
    }

    @Override
    public final void onPopulateNodeForHost(AccessibilityNodeInfoCompat node) {
        Chip chip = this.chip;
        boolean checkable = chip.isCheckable();
        AccessibilityNodeInfo accessibilityNodeInfo = node.mInfo;
        accessibilityNodeInfo.setCheckable(checkable);
        accessibilityNodeInfo.setClickable(chip.isClickable());
        node.setClassName(chip.getAccessibilityClassName());
        CharSequence text = chip.getText();
        if (Build.VERSION.SDK_INT >= 23) {
            node.setText(text);
        } else {
            accessibilityNodeInfo.setContentDescription(text);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.mInfo;
        if (i == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                // Falls back to a formatted string built from the chip text, with empty text
                // replaced by "" and the result trimmed of surrounding whitespace.
                accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2132017906, text).trim());
            }
            accessibilityNodeInfo.setBoundsInParent(chip.getCloseIconTouchBoundsInt());
            node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // The body node and any other id get an empty description and the shared empty bounds.
        accessibilityNodeInfo.setContentDescription("");
        Rect rect2 = Chip.EMPTY_BOUNDS;
        accessibilityNodeInfo.setBoundsInParent(rect2);
    }

    @Override
    public final void onVirtualViewKeyboardFocusChanged(int i, boolean z) {
        if (i == 1) {
            Chip chip = this.chip;
            // Only the close icon keeps a focus flag; refreshing the drawable state lets its
            // drawing follow the focus change.
            chip.closeIconFocused = z;
            chip.refreshDrawableState();
        }
    }
}
