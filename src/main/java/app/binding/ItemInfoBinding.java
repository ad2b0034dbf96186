/*
 * Fills a contact row from a ContactInfo. c() copies its name, email, phone, address, website and
 * count into the text views and hides the phone and address views when those values are null. c()
 * copies and clears dirtyFlags under the lock and skips all view writes unless bit 0x1 or 0x2 was
 * pending. e() reports pending bits, and i() returns false without marking anything dirty. The
 * views arrive ready-made through the public constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import model.ContactInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemInfoBinding extends ItemBaseBinding {

    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    /**
     * Starts at 0 here, so c() writes no views until something sets bit 0x1 or 0x2.
     */
    public long dirtyFlags;

    static {
        VIEW_INDEX.put(2131362225, 7);
        VIEW_INDEX.put(2131362490, 8);
        VIEW_INDEX.put(2131361999, 9);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactInfo item = item_;
        String itemPhone;
        String itemName;
        String itemWebsite;
        String itemCount;
        String itemAddress;
        String itemEmail;
        int int0;
        int int1;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (item != null) {
                itemPhone = item.phone;
                itemName = item.name;
                itemWebsite = item.website;
                itemCount = item.count;
                itemAddress = item.address;
                itemEmail = item.email;
            }
            else {
                itemPhone = null;
                itemName = null;
                itemWebsite = null;
                itemCount = null;
                itemAddress = null;
                itemEmail = null;
            }
            // A null phone or address hides that view. For example, an item with a null phone and
            // a non-null address leaves phoneView GONE and addressView VISIBLE.
            boolean bool0 = itemPhone != null;
            boolean bool1 = itemAddress != null;
            if ((dirtyFlags & 0x3L) != 0L) {
                // These branch bits (0x4 to 0x20) lie outside the 0x3 mask, so they record the
                // choice without changing which views are written below.
                dirtyFlags |= bool0 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= bool1 ? 0x8L : 0x4L;
            }
            int0 = bool0 ? View.VISIBLE : View.GONE;
            int1 = bool1 ? View.VISIBLE : View.GONE;
        }
        else {
            itemPhone = null;
            itemName = null;
            itemWebsite = null;
            itemCount = null;
            itemAddress = null;
            itemEmail = null;
            // 0 equals View.VISIBLE, but these values are never applied, because the write block
            // below needs the same 0x3 bits that were clear to reach this branch.
            int0 = 0;
            int1 = 0;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, itemName);
            TextViewBindingAdapter.setText(this.emailView, itemEmail);
            // For the two optional rows, visibility is set first; setText still runs with a null
            // value when a row is hidden.
            this.phoneView.setVisibility(int0);
            TextViewBindingAdapter.setText(this.phoneView, itemPhone);
            this.addressView.setVisibility(int1);
            TextViewBindingAdapter.setText(this.addressView, itemAddress);
            TextViewBindingAdapter.setText(this.websiteView, itemWebsite);
            TextViewBindingAdapter.setText(this.countView, itemCount);
        }
    }

    @Override
    public final boolean i(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public ItemInfoBinding(View root, TextView nameView, TextView emailView, TextView phoneView, TextView addressView,
                           TextView websiteView, ImageButton moreButton, TextView countView,
                           ConstraintLayout rootLayout, ImageView avatarView) {
        super(root, nameView, emailView, phoneView, addressView, websiteView, moreButton, countView, rootLayout, avatarView);
    }

}
