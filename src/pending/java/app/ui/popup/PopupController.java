/*
 * Contract for a popup that can be shown, dismissed, asked whether it is showing, and queried for
 * its Anchor.
 */
package app.ui.popup;

import widget.Anchor;

public interface PopupController {
    void dismiss();

    Anchor getAnchor();

    boolean isShowing();

    void show();
}
