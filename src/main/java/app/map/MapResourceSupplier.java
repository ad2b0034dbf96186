/*
 * Produces one lazily loaded map resource for MapResources, the kind fixed at construction
 * selecting which. Kinds 0 to 2 load a drawable as a bitmap through MapResources.loadBitmap and
 * wrap it with SafeParcelWriter.fromBitmap; kind 3 returns the holo green light colour and every
 * other kind the holo red light colour, boxed as Integer.
 */
package app.map;

import app.ipc.SafeParcelWriter;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class MapResourceSupplier implements Function0 {
    public final int kind;
    public final MapResources owner;

    public MapResourceSupplier(MapResources mapResources, int kind) {
        this.kind = kind;
        this.owner = mapResources;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MapResources resources = this.owner;
        // Any kind outside 0 to 3 reaches the default branch, so an unexpected kind yields the red
        // colour rather than an error.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(resources, "this$0");
                // loadBitmap throws IllegalArgumentException if the drawable cannot be loaded, so
                // this Lazy fails on first access instead of holding null.
                return SafeParcelWriter.fromBitmap(resources.loadBitmap(2131230941));
            case 1:
                Intrinsics.checkNotNullParameter(resources, "this$0");
                return SafeParcelWriter.fromBitmap(resources.loadBitmap(2131230940));
            case 2:
                Intrinsics.checkNotNullParameter(resources, "this$0");
                return SafeParcelWriter.fromBitmap(resources.loadBitmap(2131230939));
            case 3:
                Intrinsics.checkNotNullParameter(resources, "this$0");
                // ContextCompat.getColor resolves the colour against the context's current theme.
                int green = ContextCompat.getColor(resources.context, android.R.color.holo_green_light);
                Integer greenValue = Integer.valueOf(green);
                return greenValue;
            default:
                Intrinsics.checkNotNullParameter(resources, "this$0");
                int red = ContextCompat.getColor(resources.context, android.R.color.holo_red_light);
                Integer redValue = Integer.valueOf(red);
                return redValue;
        }
    }
}
