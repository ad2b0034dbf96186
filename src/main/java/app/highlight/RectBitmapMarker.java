/*
 * Immutable value holding a description, a centre point and a bitmap. Equality, hashing and the
 * text form are all built from these three fields.
 */
package app.highlight;

import android.graphics.Bitmap;
import android.graphics.Point;

import kotlin.jvm.internal.Intrinsics;

public final class RectBitmapMarker implements MarkerData {
    public final String description;
    public final Point centerPosition;
    public final Bitmap customBitmap;

    /**
     * The centre and bitmap are checked and rejected when null; the description may be null.
     */
    public RectBitmapMarker(String str, Point centerPosition, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(centerPosition, "centerPosition");
        Intrinsics.checkNotNullParameter(bitmap, "customBitmap");
        this.description = str;
        this.centerPosition = centerPosition;
        this.customBitmap = bitmap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RectBitmapMarker)) {
            return false;
        }
        RectBitmapMarker rectBitmapMarker = (RectBitmapMarker) obj;
        if (!Intrinsics.areEqual(this.description, rectBitmapMarker.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.centerPosition, rectBitmapMarker.centerPosition)) {
            return false;
        }
        // Bitmap does not override equals, so two markers match only when they hold the same
        // Bitmap object, not just equal pixels.
        if (!Intrinsics.areEqual(this.customBitmap, rectBitmapMarker.customBitmap)) {
            return false;
        }
        return true;
    }

    /**
     * A null description hashes as zero, consistent with equals accepting null.
     */
    public final int hashCode() {
        // Computed as (d*31 + c)*31 + b; for example d=0, c=1, b=2 gives 33.
        return this.customBitmap.hashCode() + ((this.centerPosition.hashCode() + ((this.description == null ? 0 : this.description.hashCode()) * 31)) * 31);
    }

    public final String toString() {
        return "MRect(description=" + this.description + ", centerPosition=" + this.centerPosition + ", customBitmap=" + this.customBitmap + ")";
    }
}
