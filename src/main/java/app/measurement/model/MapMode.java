/*
 * A map mode describes itself as text for a Context and reports whether it matches a given
 * LocationState.
 */
package app.measurement.model;

import android.content.Context;

public interface MapMode {
    String describe(Context context);

    boolean matches(LocationState locationState);
}
