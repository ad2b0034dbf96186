/*
 * Wraps a Bundle of event parameters as a Parcelable that can be iterated by key and read for
 * value and currency.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import app.creators.EventParamsCreator;
import app.ipc.ParcelWriter;
import app.parcel.ParcelableBase;

public final class EventParams extends ParcelableBase implements Iterable<String> {
    public final Bundle params;
    public static final Parcelable.Creator<EventParams> CREATOR = new EventParamsCreator(14);

    public EventParams(Bundle params) {
        this.params = params;
    }

    public final Double getValue() {
        // Bundle.getDouble yields 0.0 when the key is absent or holds no double, so this method
        // never returns null.
        return Double.valueOf(this.params.getDouble("value"));
    }

    public final Bundle getParamsCopy() {
        // Returns a new Bundle with the same entries, so adding or removing keys on the result
        // leaves params unchanged.
        return new Bundle(this.params);
    }

    public final String getCurrency() {
        return this.params.getString("currency");
    }

    @Override
    public final Iterator<String> iterator() {
        ParamsIterator result = new ParamsIterator();
        result.keys = params.keySet().iterator();
        return result;
    }

    @Override
    public final String toString() {
        return this.params.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObject(dest, 20293);
        // The copy, not params itself, is written as field 2 between the begin and finish markers.
        ParcelWriter.writeBundle(dest, 2, getParamsCopy());
        ParcelWriter.finishObject(dest, start);
    }
}
