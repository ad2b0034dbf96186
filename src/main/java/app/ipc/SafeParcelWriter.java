package app.ipc;

import components.ServiceComponentProvider;
import android.graphics.Bitmap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/** R8-merged facade: SafeParcelWriter members of Play services plus app helpers (the called members). */
public final class SafeParcelWriter {
    private SafeParcelWriter() {}

    /** The entry point of a component, or of the component a holder (activity, application) keeps (Hilt's EntryPoints.get). */
    public static Object get(Object component, Class entryPoint) {
        // A holder that provides a component is unwrapped to its dependency graph, and anything
        // else is used as it is. cast throws ClassCastException when the graph does not implement
        // entryPoint.
        Object graph = component instanceof ServiceComponentProvider ? ((ServiceComponentProvider) component).getDependencyGraph() : component;
        return entryPoint.cast(graph);
    }

    /** Maps' BitmapDescriptorFactory.fromBitmap: a marker icon from the bitmap. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
