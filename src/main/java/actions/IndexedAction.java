package actions;

import app.cache.PreferenceKeys;
import app.prefs.EditablePrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged one-argument actions of App.onCreate; kind picks the branch (the ads library's
 * open-premium callback and the paywall's features are ImageTarget's kinds 26 and 0).
 */
public final class IndexedAction implements Function1 {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // Only kind 29 is handled here; any other kind throws, so a new kind needs its own case.
        switch (this.kind) {
            case 29:
                // The country check runs once: afterwards the units stay as the user sets them.
                ((EditablePrefs) arg).set(PreferenceKeys.resolveUnitsKey, Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action of kind " + this.kind);
        }
    }
}
