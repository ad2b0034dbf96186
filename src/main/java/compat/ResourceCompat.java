package compat;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** Shim: androidx.core ContextCompat resource helpers under the name this tree uses. */
public final class ResourceCompat {
    private ResourceCompat() {
    }

    public static int getColor(Context context, int id) {
        // A missing id throws Resources.NotFoundException.
        return ContextCompat.getColor(context, id);
    }
}
