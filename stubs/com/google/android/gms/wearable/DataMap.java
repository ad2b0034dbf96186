// Stand-in for the Wearable Data Layer API (play-services-wearable) with no watch connected: a map of values kept in a Bundle.
package com.google.android.gms.wearable;

import android.os.Bundle;
import android.os.Parcel;

public class DataMap {
    private final Bundle bundle;

    public DataMap() {
        this(new Bundle());
    }

    private DataMap(Bundle bundle) {
        this.bundle = bundle;
    }

    public static DataMap fromBundle(Bundle bundle) {
        return new DataMap(new Bundle(bundle));
    }

    public static DataMap fromByteArray(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return new DataMap();
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Bundle bundle = parcel.readBundle(DataMap.class.getClassLoader());
            return new DataMap(bundle != null ? bundle : new Bundle());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Parcels the Bundle, so only this stub's fromByteArray reads these bytes; the SDK's DataMap
     * uses its own encoding, not a parcelled Bundle.
     */
    public byte[] toByteArray() {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public Bundle toBundle() {
        return new Bundle(bundle);
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }
}
