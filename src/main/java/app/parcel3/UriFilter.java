/*
 * Pairs a Uri with an int filter type as a value object that can be written to a Parcel. Equality
 * and hashing both use exactly these two fields, so equal filters hash alike, and a null uri is
 * compared through Objects.equals without throwing. Writing goes through SafeParcelWriter with uri
 * as field 1 and filterType as field 2.
 */
package app.parcel3;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Objects;

public final class UriFilter extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UriFilter> CREATOR = new IdParcelCreator(22);
    public final Uri uri;
    public final int filterType;

    public UriFilter(Uri uri, int filterType) {
        this.uri = uri;
        this.filterType = filterType;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof UriFilter)) return false;
        UriFilter that = (UriFilter) other;
        return Objects.equals(this.uri, that.uri)
                && this.filterType == that.filterType;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.uri, this.filterType);
    }

    @Override
    public final String toString() {
        String name = getClass().getSimpleName();
        Uri uri = this.uri;
        int filterType = this.filterType;
        String filterTypeString = String.valueOf(filterType);
        // For a null uri and type 3 this yields UriFilter{uri=null, filterType=3}.
        return name + "{uri=" + uri + ", filterType=" + filterTypeString + "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here must be passed to finishObjectHeader after the last field, so
        // every field write belongs between these two calls.
        int varInt = SafeParcelWriter.beginObjectHeader(dest);

        Uri uri = this.uri;
        SafeParcelWriter.writeParcelable(dest, 1, uri, flags, false);

        int filterType = this.filterType;
        SafeParcelWriter.writeInt(dest, 2, filterType);

        SafeParcelWriter.finishObjectHeader(dest, varInt);
    }
}
