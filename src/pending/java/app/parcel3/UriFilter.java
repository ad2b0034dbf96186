package app.parcel3;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.BroadcastSender;
import app.parcel2.IdParcelCreator;

import j$.util.Objects;

/**
 * Pairs a Uri with an int filterType. Two instances are equal when both fields match, and a null
 * uri equals only another null uri.
 */
public final class UriFilter extends G4.a_2 {
    public static final Parcelable.Creator<UriFilter> CREATOR = new IdParcelCreator(22);
    public final Uri uri;
    public final int filterType;

    public UriFilter(Uri uri, int filterType) {
        this.uri = uri;
        this.filterType = filterType;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof UriFilter)) return false;
        UriFilter that = (UriFilter) other;
        return Objects.equals(this.uri, that.uri)
                && this.filterType == that.filterType;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal filters always share a hash
        // code.
        return Objects.hash(this.uri, this.filterType);
    }

    @Override
    public final String toString() {
        String name = getClass().getSimpleName();
        BroadcastSender combined = new BroadcastSender(name, 8);
        Uri uri = this.uri;
        combined.F(uri, "uri");
        int filterType = this.filterType;
        // filterType is added as decimal text, so 3 becomes "3".
        String filterTypeString = String.valueOf(filterType);
        BroadcastSender temp = new com.google.android.gms.internal.wearable.g_2(7);
        ((BroadcastSender) combined.d).d = temp;
        combined.d = temp;
        temp.b = filterTypeString;
        temp.c = "filterType";
        return combined.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // varInt is handed to the closing call at the end, so every field write must stay between
        // the two.
        int varInt = Y4.d_2.J(dest, 20293);

        Uri uri = this.uri;
        Y4.d_2.E(dest, 1, uri, flags);

        int filterType = this.filterType;
        Y4.d_2.P(dest, 2, 4);
        dest.writeInt(filterType);

        Y4.d_2.N(dest, varInt);
    }
}
