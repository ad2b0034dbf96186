package dialogs;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

/** R8-merged facade: small view and dialog helpers (the called members). */
public final class DialogUtils {
    private DialogUtils() {}

    /** The activity a context belongs to, unwrapping context wrappers; null when there is none. */
    public static AppCompatActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
