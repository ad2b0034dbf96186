/*
 * A validated, parcelable recommendation whose constructor rejects bad data instead of storing it.
 * The four text fields must be non-blank, the rating (now a Double) is optional but bounded, and
 * firebaseUrl is optional but never blank. writeToParcel flattens an instance in a fixed order,
 * and CREATOR must read it back in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import i1.r_2;

import kotlin.text.StringsKt;

/**
 * A validated data class for an app recommendation.
 */
public final class AppInfo implements Parcelable {
    public static final Parcelable.Creator<AppInfo> CREATOR = new l5.b_2(1);
    public final String domain;
    public final String imageUrl;
    public final String name;
    public final String description;
    public final Double rating;
    public final String firebaseUrl;

    /**
     * The fields are assigned before the checks, but a failed check throws, so no half-valid
     * instance reaches the caller.
     */
    public AppInfo(String domain, String imageUrl, String name, String description, Double rating,
            String firebaseUrl) {
        this.domain = domain;
        this.imageUrl = imageUrl;
        this.name = name;
        this.description = description;
        this.rating = rating;
        this.firebaseUrl = firebaseUrl;
        // Blank means empty or whitespace only, so "" and "   " are both rejected.
        if (StringsKt.isBlank(domain)) {
            throw new IllegalArgumentException("Domain cannot be blank");
        }
        if (StringsKt.isBlank(imageUrl)) {
            throw new IllegalArgumentException("ImageUrl cannot be blank");
        }
        if (StringsKt.isBlank(name)) {
            throw new IllegalArgumentException("Name cannot be blank");
        }
        if (StringsKt.isBlank(description)) {
            throw new IllegalArgumentException("Description cannot be blank");
        }
        if (rating != null) {
            double value = rating.doubleValue();
            // The range test is negated so that NaN fails too: NaN >= 1.0 is false, the negation
            // is true, and it throws. Both ends are inclusive, so 1.0 and 5.0 pass while 0.5 and
            // 5.1 do not.
            if (!(value >= 1.0 && value <= 5.0)) {
                throw new IllegalArgumentException("Rating has to be between 1 and 5");
            }
        }
        // null means there is no link and is allowed; a link that is present but blank is
        // rejected.
        if (firebaseUrl != null && StringsKt.isBlank(firebaseUrl)) {
            throw new IllegalArgumentException("FirebaseUrl cannot be blank");
        }
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInfo)) {
            return false;
        }
        AppInfo other = (AppInfo) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(domain, other.domain)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(rating, other.rating)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(firebaseUrl, other.firebaseUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = D.a_2.b(D.a_2.b(D.a_2.b(domain.hashCode() * 31, 31, imageUrl), 31, name), 31, description);
        // rating and firebaseUrl may be null and then add 0.
        result = (result + (rating == null ? 0 : rating.hashCode())) * 31;
        return result + (firebaseUrl != null ? firebaseUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return r_2.g(new StringBuilder("AppInfo(domain=").append(domain).append(", imageUrl=").append(imageUrl)
                .append(", name=").append(name).append(", description=").append(description).append(", rating=")
                .append(rating).append(", firebaseUrl="), firebaseUrl, ")");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout: the reading side must consume the
        // strings and the rating marker in exactly this sequence.
        dest.writeString(domain);
        dest.writeString(imageUrl);
        dest.writeString(name);
        dest.writeString(description);
        // Presence marker followed by the value
        if (rating == null) {
            // A lone 0 encodes null; 1 is followed by the double, so a rating of 4.5 writes 1 and
            // then 4.5.
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(rating);
        }
        dest.writeString(firebaseUrl);
    }
}
