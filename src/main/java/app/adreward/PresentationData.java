/*
 * Holds a feature key, two flags for whether an ask dialog and a success dialog are shown, and a
 * completion callback, all fixed at construction. Equality and hashing cover all four fields. The
 * key is compared null-safely through Intrinsics.areEqual, while the two flags and the completion
 * are compared directly.
 */
package app.adreward;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PresentationData {

    public final boolean askDialog;

    public final Function0 completion;

    public final boolean successDialog;

    public final String key;

    public PresentationData(String key, boolean askDialog, boolean successDialog, Function0 completion) {
        this.key = key;
        this.askDialog = askDialog;
        this.successDialog = successDialog;
        this.completion = completion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PresentationData)) {
            return false;
        }
        PresentationData data = (PresentationData) other;
        if (!Intrinsics.areEqual(this.key, data.key)) {
            return false;
        }
        if (this.askDialog != data.askDialog) {
            return false;
        }
        if (this.successDialog != data.successDialog) {
            return false;
        }
        // The completion is compared with its own equals, so two lambdas with the same behaviour
        // but different instances usually differ.
        if (!this.completion.equals(data.completion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null key counts as 0, and each flag contributes 1231 for true or 1237 for false, the
        // values Boolean.hashCode uses; each term is folded in with multiplier 31.
        return (((((this.key == null ? 0 : this.key.hashCode()) * 31 + (this.askDialog ? 1231 : 1237)) * 31) + (this.successDialog ? 1231 : 1237)) * 31) + this.completion.hashCode();
    }

    @Override
    public final String toString() {
        return "PresentationData(key=" + this.key + ", withAskDialog=" + this.askDialog + ", withSuccessDialog=" + this.successDialog + ", completion=" + this.completion + ')';
    }

}
