/*
 * ApiStatusException subtype that adds nothing; its message comes from the parent.
 */
package app.api;

import com.google.android.gms.common.api.Status;

public final class SpecificApiException extends ApiStatusException {
   public SpecificApiException(Status status) {
      super(status);
   }
}
