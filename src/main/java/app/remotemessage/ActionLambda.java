/*
 * Implements a one-argument Kotlin function whose behavior is chosen by the kind code given at
 * construction. Kinds 0 and 2 accept an OnBackPressedCallback and only check it, kind 1 maps a
 * ListItem to its text, and every other kind formats a LatLng as text.
 */
package app.remotemessage;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;

import app.list.ListItem;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ActionLambda implements Function1 {
    public ActionLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be of the type its kind expects, or the cast fails with
        // ClassCastException; a negative kind falls into the LatLng branch.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) p0, "$this$addCallback");
                return Unit.INSTANCE;
            case 1:
                return lambda$0((ListItem) p0);
            case 2:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) p0, "$this$addCallback");
                return Unit.INSTANCE;
            default:
                return lambda$1((LatLng) p0);
        }
    }

    private static CharSequence lambda$0(ListItem listItem) {
        Intrinsics.checkNotNullParameter(listItem, "it");
        return listItem.text;
    }

    /**
     * Example: latitude 40.5 and longitude -3.7 give "-3.7,40.5", with each double printed by
     * Java's default conversion.
     */
    private static CharSequence lambda$1(LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "it");
        // Joins longitude and latitude with a comma, longitude first.
        return latLng.longitude + "," + latLng.latitude;
    }

    public final int kind;
}
