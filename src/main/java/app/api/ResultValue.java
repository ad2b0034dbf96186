/*
 * Contract for any result that exposes a Play services Status.
 */
package app.api;

import com.google.android.gms.common.api.Status;

public interface ResultValue {
   Status getStatus();
}
