// Stand-in for AppCompat's internal SupportActionModeWrapper.CallbackWrapper, under the name app.support.DataHolder2
// gives it (the R8 merge of that name in src/pending holds other roles and doesn't build).
package ads.internal.client;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/** A framework action-mode callback with its context and the menus it has wrapped. */
public final class AdSessionHelper {
    public Object callback;
    public Object context;
    public Object menus;

    public SupportActionModeWrapper wrapActionMode(ActionMode mode) {
        // Always new; AppCompat reuses one per mode.
        return new SupportActionModeWrapper((android.content.Context) context, mode);
    }
}
