/*
 * Holds the views of a contact row (name, email, phone, address, website and count text, a more
 * button, an avatar and the root layout) plus the ContactInfo that ItemInfoBinding.c reads. The
 * constructor stores each view in a final field and passes the root to g_2 with 0 and null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import k0.g_2;
import model.ContactInfo;

public abstract class ItemBaseBinding extends g_2 {

    public ItemBaseBinding(View root,
                              TextView nameView, TextView emailView, TextView phoneView, TextView addressView,
                              TextView websiteView, ImageButton moreButton, TextView countView,
                              ConstraintLayout rootLayout, ImageView avatarView) {
        super(root, 0, null);
        this.nameView = nameView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.websiteView = websiteView;
        this.moreButton = moreButton;
        this.countView = countView;
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
    }

    public static final int ID_NONE = 0;
    /**
     * Read once per refresh; when it is null every text view gets null text and the phone and
     * address views are hidden.
     */
    public ContactInfo item_;
    public final TextView nameView;
    public final TextView emailView;
    public final TextView phoneView;
    public final TextView addressView;
    public final TextView websiteView;
    public final ImageButton moreButton;
    public final TextView countView;
    public final ConstraintLayout rootLayout;
    public final ImageView avatarView;
}
