/*
 * Long-click handler that copies the text view's current text to the system clipboard, labelled
 * with the app name, then shows a message dialog with a confirmation string and the copied text on
 * the host fragment's activity.
 */
package app.ui2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melralor.gps.area.calculator.R;

import dialogs.MessageDialogsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CopyTextOnLongClickListener implements View.OnLongClickListener {
    public final Fragment host;
    public final TextView textView;

    public CopyTextOnLongClickListener(List list, TextView textView, Fragment host) {
        this.textView = textView;
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View v) {
        TextView textView = this.textView;
        Intrinsics.checkNotNullParameter(textView, "$textView");
        Fragment host = this.host;
        Intrinsics.checkNotNullParameter(host, "$this_createLongClickCopiers");
        String text = textView.getText().toString();
        Context context = v.getContext();
        Intrinsics.checkNotNull(context);
        Object systemServiceCompat = ContextCompat.getSystemService(context, ClipboardManager.class);
        // With no clipboard service available, the handler throws IllegalArgumentException and
        // copies nothing.
        if (systemServiceCompat == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        ClipboardManager clipboardManager = (ClipboardManager) systemServiceCompat;
        clipboardManager.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
        String string = context.getString(R.string.shopping_list_item_copied_to_clipboard);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // requireActivity throws if the host fragment is not attached to an activity.
        MessageDialogsKt.showMessageDialog(host.requireActivity(), "CopyDataDialog", string, text);
        // Returning true consumes the long click, so no further long-click handling such as a
        // context menu runs.
        return true;
    }
}
