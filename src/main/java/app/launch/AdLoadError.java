/*
 * Wraps an ads-library LoadAdError in a value object whose equality, hash code and text all come
 * from the wrapped error.
 */
package app.launch;

import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadError {
    public final LoadAdError loadAdError;

    public AdLoadError(LoadAdError loadAdError) {
        this.loadAdError = loadAdError;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdLoadError)) {
            return false;
        }
        AdLoadError adLoadError = (AdLoadError) obj;
        // Intrinsics.areEqual accepts null on either side, so two wrappers of a null error compare
        // equal.
        return Intrinsics.areEqual(this.loadAdError, adLoadError.loadAdError);
    }

    public final int hashCode() {
        LoadAdError error = this.loadAdError;
        // A null error hashes to 0, which keeps the hash code consistent with the null-tolerant
        // equals above.
        return error == null ? 0 : error.hashCode();
    }

    public final String toString() {
        return "LoadAdErrorCompat(loadAdError=" + this.loadAdError + ")";
    }
}
