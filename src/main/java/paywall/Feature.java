/*
 * Describes one feature by title, description and icon, and can be passed through a Parcel. The
 * constructor rejects null arguments and a blank title or description, so every instance holds
 * non-blank text. Equality and hashing use all three fields. writeToParcel emits the title, the
 * description, then the icon's own fields, and a reader must follow that order.
 */
package paywall;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import format.StringFormatter;

import parcel.ParcelCreator;

public final class Feature implements Parcelable {

    public static final Parcelable.Creator<Feature> CREATOR = new ParcelCreator(7);
    public final Icon2 icon;
    public final String description;
    public final String title;

    public Feature(String title, String description, Icon2 icon) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.title = title;
        this.description = description;
        this.icon = icon;
        // Blank means empty or whitespace only, so "  " fails just as "" does; the fields are
        // assigned first, but the throw stops the object from being returned.
        if (StringsKt.isBlank(this.title)) {
            throw new IllegalArgumentException("title cannot be blank");
        }
        if (StringsKt.isBlank(this.description)) {
            throw new IllegalArgumentException("description cannot be blank");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Feature)) {
            return false;
        }
        Feature other = (Feature) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds the icon's id directly, which matches Icon2.hashCode, so features equal in all
        // three fields hash alike.
        return this.icon.iconId + StringFormatter.combineHash(this.title.hashCode() * 31, 31, this.description);
    }

    @Override
    public final String toString() {
        return "MFeature(title=" + this.title + ", description=" + this.description + ", icon=" + this.icon + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        // Delegates to the icon, so its int follows the two strings in the parcel.
        this.icon.writeToParcel(parcel, i);
    }
}
