package dialogs;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.List;

/** R8-merged facade: small view and dialog helpers (the called members). */
public final class DialogUtils {
    private DialogUtils() {}

    /** The activity a context belongs to, unwrapping context wrappers; null when there is none. */
    public static AppCompatActivity findActivity(Context context) {
        // Stops at the first AppCompatActivity; any other activity is unwrapped further like a
        // plain wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Also null for an application context, whose chain holds no activity.
        return null;
    }

    /** Attaches the adapter to the list (RecyclerView.setAdapter). */
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** The screen's info texts can be selected and copied. */
    public static void setupChips(Fragment fragment, List<TextView> textViews) {
        // fragment is not read; an empty list changes nothing.
        for (TextView textView : textViews) {
            textView.setTextIsSelectable(true);
        }
    }
}
