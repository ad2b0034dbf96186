package listeners;

import com.google.android.gms.location.DeviceOrientationListener;

/**
 * The orientation listener a {@link ListenerRegistration} registers with the fused orientation
 * client; its class name is the listener key the client removes it by.
 */
public interface RemovableListener extends DeviceOrientationListener {
}
