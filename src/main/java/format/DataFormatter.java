package format;

import android.content.Context;

/** Formats values for the dialogs in the app's localized context (the sort dialog's labels). */
public final class DataFormatter {
    /**
     * Held as given; the labels follow this context's configuration.
     */
    public final Context context;

    public DataFormatter(Context context) {
        this.context = context;
    }
}
