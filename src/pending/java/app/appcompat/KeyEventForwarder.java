package app.appcompat;

import android.view.KeyEvent;

import ui.walk.KeyEventCallback;

/**
 * Forwards key events to the dialog's default key dispatch.
 */
public final class KeyEventForwarder implements KeyEventCallback {
    public final AppCompatDialog owner;

    public KeyEventForwarder(AppCompatDialog owner) {
        this.owner = owner;
    }

    @Override // KeyEventCallback
    public final boolean onKeyEvent(KeyEvent event) {
        // Calls the Dialog dispatch directly, bypassing AppCompatDialog.dispatchKeyEvent, so
        // forwarding does not loop back into it.
        return owner.superDispatchKeyEvent(event);
    }
}
