package app.remotemessage;

import D0.u_2;

import Z7.x_2;

import app.list.ListItem;

import com.google.android.gms.maps.model.LatLng;

import m8.l_2;

import n8.g_2;

/**
 * Several small lambdas share one class, picked by kind: 0 and 2 do nothing for back callbacks, 1
 * and others map items to text.
 */
public final class ActionLambda implements l_2 {
    public ActionLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object i(Object p0) {
        switch (this.kind) {
            case 0:
                g_2.f((u_2) p0, "$this$addCallback");
                return x_2.a;
            case 1:
                return lambda$0((ListItem) p0);
            case 2:
                g_2.f((u_2) p0, "$this$addCallback");
                return x_2.a;
            default:
                return lambda$1((LatLng) p0);
        }
    }

    private static CharSequence lambda$0(ListItem listItem) {
        g_2.f(listItem, "it");
        // Returns the item's text as is.
        return listItem.text;
    }

    private static CharSequence lambda$1(LatLng latLng) {
        g_2.f(latLng, "it");
        // Joins b and a with a comma, b first.
        return latLng.b + "," + latLng.a;
    }

    public final int kind;
}
