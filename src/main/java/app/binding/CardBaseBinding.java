/*
 * Holds the views of a card layout (back and menu buttons, title and subtitle text, three icons,
 * root layout) plus a TextInfo slot that a subclass reads when it refreshes the views. The
 * constructor stores each view in a final field and passes the root to g_2 with 0 and null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import k0.g_2;
import model.TextInfo;

public abstract class CardBaseBinding extends g_2 {

    public CardBaseBinding(View root,
                              ImageButton backButton, ImageButton menuButton, TextView titleView, ImageView startIcon,
                              ImageView endIcon, ImageView badgeIcon, TextView subtitleView,
                              ConstraintLayout rootLayout) {
        super(root, 0, null);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.titleView = titleView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.badgeIcon = badgeIcon;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
    }

    public static final int ID_NONE = 0;
    /**
     * Read once per refresh by CardTitleBinding.c for the title and subtitle; when it is null both
     * text views receive null text.
     */
    public TextInfo data_;
    public final ImageButton backButton;
    public final ImageButton menuButton;
    public final TextView titleView;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final ImageView badgeIcon;
    public final TextView subtitleView;
    public final ConstraintLayout rootLayout;
}
