package app.api;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
   public final Status status;

   public ApiStatusException(Status status) {
      // Message is the status code followed by a colon and the status message; a null message gives an
      // empty text after the colon.
      super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
      this.status = status;
   }
}
