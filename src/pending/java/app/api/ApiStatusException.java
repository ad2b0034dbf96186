package app.api;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
   public final Status status;

   public ApiStatusException(Status status) {
      // Message is the status field a followed by a colon and status field b; a null b gives an
      // empty text after the colon.
      super(status.a + ": " + (status.b == null ? "" : status.b));
      this.status = status;
   }
}
