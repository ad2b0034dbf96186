package listeners;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.DeviceOrientation;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedOrientationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * One device-orientation registration (compass screen, compact compass view): a single forwarding
 * listener is registered with the fused orientation client while {@link #registered}, and each
 * orientation goes to whatever {@link #listenerRef} currently holds (a DeviceOrientationListener
 * or a Function1), which is kept only weakly.
 */
public final class ListenerRegistration {
    /** Sampling period of the updates: 20 ms (the platform's game rate). */
    public static final long SAMPLING_PERIOD_MICROS = 20_000L;

    public final int kind;
    public boolean registered;
    /** The FusedOrientationProviderClient, once registered. */
    public Object client;
    /** The RemovableListener registered with the client. */
    public Object callback;
    /**
     * Starts empty, so orientations arriving before a target is set go nowhere.
     */
    public WeakReference listenerRef = new WeakReference<>(null);

    public ListenerRegistration(int kind) {
        this.kind = kind;
    }

    /** Registers the forwarding listener once; later calls while registered do nothing. */
    public void register(Context context) {
        if (registered) {
            return;
        }
        FusedOrientationProviderClient orientationClient = LocationServices.getFusedOrientationProviderClient(context);
        // This one instance is what the client holds; keeping it in callback lets unregister
        // remove exactly it.
        RemovableListener forwarder = this::forward;
        client = orientationClient;
        callback = forwarder;
        orientationClient.requestOrientationUpdates(
                new DeviceOrientationRequest.Builder(SAMPLING_PERIOD_MICROS).build(),
                ContextCompat.getMainExecutor(context),
                forwarder);
        // Set only after the request returns, so if it throws, a later register call tries again.
        registered = true;
    }

    /** Removes the forwarding listener if it is registered. */
    public void unregister() {
        if (!registered) {
            return;
        }
        ((FusedOrientationProviderClient) client).removeOrientationUpdates((DeviceOrientationListener) callback);
        // A later register call then asks for a new client and a new forwarder.
        registered = false;
    }

    private void forward(DeviceOrientation orientation) {
        // The target is weak: once collected, or when it is neither listener type, the orientation
        // is dropped.
        Object target = listenerRef.get();
        if (target instanceof DeviceOrientationListener) {
            ((DeviceOrientationListener) target).onDeviceOrientationChanged(orientation);
        } else if (target instanceof Function1) {
            ((Function1) target).invoke(orientation);
        }
    }
}
