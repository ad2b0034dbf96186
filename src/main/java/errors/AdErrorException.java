package errors;

import com.google.android.gms.ads.AdError;

/** An ad SDK error (load or show) carried as a Throwable. */
public final class AdErrorException extends Exception {
    public final AdError error;

    public AdErrorException(AdError error) {
        // The error's text becomes the exception message for logs and reports.
        super(error.toString());
        this.error = error;
    }
}
