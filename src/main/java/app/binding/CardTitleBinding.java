/*
 * Binds a TextInfo's title and subtitle into the card's two text views. The public constructor
 * gets a view array from g_2.h using VIEW_INDEX, and the private one casts its slots into the card
 * fields, sets dirtyFlags and calls k(). c() writes both texts whenever bit 0x1 or 0x2 is pending,
 * e() reports whether any bit is pending, and i() returns false without marking anything dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import k0.g_2;
import model.TextInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardTitleBinding extends CardBaseBinding {

    /**
     * Maps layout view ids to array slots 3 to 10; slots 0, 1 and 2 (root, title, subtitle) are
     * read by the casts without an entry here.
     */
    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEX.put(2131362106, 3);
        VIEW_INDEX.put(2131362148, 4);
        VIEW_INDEX.put(2131362147, 5);
        VIEW_INDEX.put(2131362146, 6);
        VIEW_INDEX.put(2131362046, 7);
        VIEW_INDEX.put(2131361936, 8);
        VIEW_INDEX.put(2131362143, 9);
        VIEW_INDEX.put(2131362170, 10);
    }

    private CardTitleBinding(@NonNull View root, @NonNull Object[] bindings) {
        super(root, (ImageButton) bindings[8], (ImageButton) bindings[7], (TextView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        titleView.setTag(null);
        subtitleView.setTag(null);
        rootLayout.setTag(null);
        n(root);
        // mark every binding dirty before the first pass
        synchronized (this) {
            // 2 & 0x3 = 2, which is non-zero, so the first c() pass writes both texts even while
            // data_ is still null.
            dirtyFlags = 2L;
        }
        k();
    }

    /**
     * Returns {@code true} while any binding is still dirty.
     */
    @Override
    public final boolean e() {
        boolean isAnyInvalidated = false;
        synchronized (this) {
            isAnyInvalidated |= dirtyFlags != 0L;
        }
        return isAnyInvalidated;
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock so that bits set by another thread during this pass
            // stay pending for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String dataTitle;
        String dataSubtitle;
        TextInfo data = data_;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (data != null) {
                dataTitle = data.title;
                dataSubtitle = data.subtitle;
            }
            else {
                dataTitle = null;
                dataSubtitle = null;
            }
        }
        else {
            dataTitle = null;
            dataSubtitle = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, dataTitle);
            TextViewBindingAdapter.setText(this.subtitleView, dataSubtitle);
        }
    }

    public CardTitleBinding(View root) {
        // 11 slots cover indexes 0 to 10, which are used by the casts and by VIEW_INDEX.
        this(root, g_2.h(root, 11, VIEW_INDEX));
    }

    @Override
    public final boolean i(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
