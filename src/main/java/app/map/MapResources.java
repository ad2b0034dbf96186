/*
 * Keeps the map's icons and colours as Lazy values built from the supplied Context. Each Lazy
 * computes its value on first getValue and then keeps it; the icon suppliers call back into
 * loadBitmap, so the context must be able to load those drawables by the time an icon is first
 * read.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import math.IntMath;

import kotlin.Lazy;

import app.billing.AppUtils;

import common.IndexedSupplier;

public final class MapResources {
    public final Context context;
    public final Lazy pinIcon = AppUtils.createUnsafeLazy(new MapResourceSupplier(this, 0));
    public final Lazy selectedPinIcon = AppUtils.createUnsafeLazy(new MapResourceSupplier(this, 1));
    public final Lazy markerIcon = AppUtils.createUnsafeLazy(new MapResourceSupplier(this, 2));
    public final Lazy greenColor = AppUtils.createUnsafeLazy(new MapResourceSupplier(this, 3));
    public final Lazy redColor = AppUtils.createUnsafeLazy(new MapResourceSupplier(this, 4));
    public final Lazy defaultBitmap = AppUtils.createUnsafeLazy(new IndexedSupplier(11));

    public MapResources(Context context) {
        this.context = context;
    }

    /**
     * Converts the drawable with IntMath.toBitmap; a missing drawable or a null conversion both
     * end in IllegalArgumentException, so callers get a non-null Bitmap or an exception.
     */
    public final Bitmap loadBitmap(int resId) {
        Bitmap bitmap;
        Drawable drawable = this.context.getDrawable(resId);
        if (drawable == null) {
            bitmap = null;
        } else {
            bitmap = IntMath.toBitmap(drawable, 0, 0, 7);
        }
        if (bitmap != null) {
            return bitmap;
        }
        throw new IllegalArgumentException("Required value was null.");
    }
}
