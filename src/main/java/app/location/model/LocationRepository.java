/*
 * Marker for the location source kinds that LocationSnapshot stores as its provider.
 */
package app.location.model;

import android.os.Parcelable;

public interface LocationRepository extends Parcelable {
}
