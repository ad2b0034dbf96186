/*
 * Wraps a drawable resource id as a parcelable value whose equality compares the id and whose hash
 * is the id itself. Construction needs the app's lifecycle singleton to exist and checks the id's
 * resource type through that singleton's localized context.
 */
package paywall;

import app.lifecycle.LifecycleManager;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

public final class Icon2 implements Parcelable {

    public static final Parcelable.Creator<Icon2> CREATOR = new ParcelCreator(6);
    public final int iconId;

    public Icon2(int iconId) {
        this.iconId = iconId;

        // Constructing before that singleton is set fails with an IllegalArgumentException rather
        // than a null pointer error.
        LifecycleManager appInstance = LifecycleManager.instance;
        if (appInstance == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Only drawable resources are accepted as icons
        Context localizedContext = appInstance.getLocalizedContext();
        // getResourceTypeName throws Resources.NotFoundException for an id with no resource, so
        // only known ids reach the comparison.
        if (!Intrinsics.areEqual(localizedContext.getResources().getResourceTypeName(iconId), "drawable")) {
            throw new IllegalArgumentException("iconId is not drawable id");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Icon2)) {
            return false;
        }
        Icon2 other = (Icon2) obj;
        if (this.iconId != other.iconId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return iconId;
    }

    @Override
    public final String toString() {
        return "Icon(iconId=" + iconId + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Only the id is written, as one int.
        parcel.writeInt(this.iconId);
    }
}
