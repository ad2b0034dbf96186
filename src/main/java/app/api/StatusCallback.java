/*
 * Single-method callback that receives a Play services Status.
 */
package app.api;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
   void onStatus(Status status);
}
