/*
 * Adapts one dialog result callback, taking an action or request key plus a result Bundle, into a
 * narrower call on the wrapped callback, with kind choosing how the bundle is unpacked. Each
 * branch checks its arguments for null, reads one typed entry from the bundle, and passes it on. A
 * required entry that is missing or of the wrong type throws IllegalArgumentException. Every
 * branch returns Unit, so the result of the wrapped callback is dropped.
 */
package app.location3;

import kotlin.Unit;

import android.os.Bundle;

import app.dialog.DialogAction;
import app.dialog.ItemSelected;
import app.dialog.Positive;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class BundleResultHandler implements Function2<Object, Object, Object> {
    /**
     * Selects the unpacking rule: 0 for item selection, 1 to read the action out of the bundle, 2
     * for any action with its args, and any other value for a positive text result.
     */
    public final int kind;
    /**
     * The argument types passed to this callback depend on kind, so the two fields must be paired
     * consistently when the handler is built.
     */
    public final Function2 callback;

    public BundleResultHandler(Function2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        Function2 target = this.callback;
        switch (this.kind) {
            case 0:
                DialogAction selectionAction = (DialogAction) first;
                Bundle selectionBundle = (Bundle) second;
                Intrinsics.checkNotNullParameter(target, "$onSelection");
                Intrinsics.checkNotNullParameter(selectionAction, "action");
                Intrinsics.checkNotNullParameter(selectionBundle, "bundle");
                // Actions other than ItemSelected are ignored, and the call returns Unit without
                // reaching the callback.
                if (selectionAction instanceof ItemSelected) {
                    Integer position = ((ItemSelected) selectionAction).itemPosition;
                    Object selectionArgs = selectionBundle.get("additionalArgs");
                    // A value of the wrong type is treated as absent, so it leads to the same
                    // exception as a missing key.
                    if (!(selectionArgs instanceof Bundle)) {
                        selectionArgs = null;
                    }
                    Bundle selectionArgsBundle = (Bundle) selectionArgs;
                    if (selectionArgsBundle != null) {
                        target.invoke(position, selectionArgsBundle);
                    } else {
                        throw new IllegalArgumentException("Bundle.getValue(additionalArgs) returned null");
                    }
                }
                return unit;
            case 1:
                String requestKey = (String) first;
                Bundle listenerBundle = (Bundle) second;
                Intrinsics.checkNotNullParameter(target, "$listener");
                Intrinsics.checkNotNullParameter(requestKey, "<unused var>");
                Intrinsics.checkNotNullParameter(listenerBundle, "bundle");
                // Here the action is not an argument. It is read back from the bundle under
                // "baseDialogAction", the request key is never used, and the whole bundle is
                // passed on with the action.
                Object storedAction = listenerBundle.get("baseDialogAction");
                DialogAction dialogAction = (DialogAction) (storedAction instanceof DialogAction ? storedAction : null);
                if (dialogAction != null) {
                    target.invoke(dialogAction, listenerBundle);
                } else {
                    throw new IllegalArgumentException("Bundle.getValue(baseDialogAction) returned null");
                }
                return unit;
            case 2:
                DialogAction actionForArgs = (DialogAction) first;
                Bundle actionBundle = (Bundle) second;
                Intrinsics.checkNotNullParameter(target, "$onAction");
                Intrinsics.checkNotNullParameter(actionForArgs, "action");
                Intrinsics.checkNotNullParameter(actionBundle, "bundle");
                // Unlike kind 0 and the default branch, this branch forwards every action,
                // whichever button it came from.
                Object actionArgs = actionBundle.get("additionalArgs");
                Bundle actionArgsBundle = (Bundle) (actionArgs instanceof Bundle ? actionArgs : null);
                if (actionArgsBundle != null) {
                    target.invoke(actionForArgs, actionArgsBundle);
                } else {
                    throw new IllegalArgumentException("Bundle.getValue(additionalArgs) returned null");
                }
                return unit;
            default:
                DialogAction resultAction = (DialogAction) first;
                Bundle resultBundle = (Bundle) second;
                Intrinsics.checkNotNullParameter(target, "$onResult");
                Intrinsics.checkNotNullParameter(resultAction, "action");
                Intrinsics.checkNotNullParameter(resultBundle, "bundle");
                // Only Positive reaches the callback. The text is passed on even when it is null,
                // because getString gives null for an absent key, but additionalArgs is still
                // required.
                if (resultAction.equals(Positive.INSTANCE)) {
                    String string = resultBundle.getString("text");
                    Object resultArgs = resultBundle.get("additionalArgs");
                    Bundle resultArgsBundle = (Bundle) (resultArgs instanceof Bundle ? resultArgs : null);
                    if (resultArgsBundle != null) {
                        target.invoke(string, resultArgsBundle);
                    } else {
                        throw new IllegalArgumentException("Bundle.getValue(additionalArgs) returned null");
                    }
                }
                return unit;
        }
    }
}
