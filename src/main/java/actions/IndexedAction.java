package actions;

import app.cache.PreferenceKeys;
import app.prefs.EditablePrefs;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged one-argument actions of App.onCreate; kind picks the branch (the ads library's
 * open-premium callback is ImageTarget's kind 26).
 */
public final class IndexedAction implements Function1 {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // The premium features this app adds to the paywall (arg is the context): none;
                // its subscription only removes the ads, which the paywall always lists.
                return new ArrayList();
            case 29:
                // The country check runs once: afterwards the units stay as the user sets them.
                ((EditablePrefs) arg).set(PreferenceKeys.resolveUnitsKey, Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action of kind " + this.kind);
        }
    }
}
