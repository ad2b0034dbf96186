package app.ui2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import dialogs.DialogUtils;
import n8.g_2;
import w0.z_2;

public final class CopyTextOnLongClickListener implements View.OnLongClickListener {
    public final z_2 host;
    public final TextView textView;

    public CopyTextOnLongClickListener(List list, TextView textView, z_2 host) {
        this.textView = textView;
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View v) {
        TextView textView = this.textView;
        g_2.f(textView, "$textView");
        z_2 host = this.host;
        g_2.f(host, "$this_createLongClickCopiers");
        // Text is read at click time, so the current contents are copied, not those at
        // construction.
        String text = textView.getText().toString();
        Context context = v.getContext();
        g_2.c(context);
        Object systemServiceCompat = N.g_2.j(context, ClipboardManager.class);
        // A missing clipboard service throws rather than letting the long click fall through.
        if (systemServiceCompat == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        ClipboardManager clipboardManager = (ClipboardManager) systemServiceCompat;
        clipboardManager.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
        String string = context.getString(R.string.shopping_list_item_copied_to_clipboard);
        g_2.e(string, "getString(...)");
        DialogUtils.showDialog(host, "CopyDataDialog", string, text);
        // Returning true consumes the long click so no other long-click handling runs.
        return true;
    }
}
