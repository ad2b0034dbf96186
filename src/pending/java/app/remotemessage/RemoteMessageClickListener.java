package app.remotemessage;

import app.dynamiclink.FirebaseBridge;
import app.message.RemoteMessageConfig;
import a8.s_2;
import n8.g_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the message's url in a viewer when its button is clicked, logging the click first.
 */
public final class RemoteMessageClickListener implements View.OnClickListener {
    public final RemoteMessageFragment owner;
    public final RemoteMessageConfig config;

    public RemoteMessageClickListener(RemoteMessageFragment remoteMessageFragment, RemoteMessageConfig remoteMessageConfig) {
        owner = remoteMessageFragment;
        config = remoteMessageConfig;
    }

    @Override
    public final void onClick(View view) {
        g_2.f(owner, "this$0");
        // The event is logged before the context check, so it is recorded even when no activity is
        // started.
        FirebaseBridge.INSTANCE.logEvent("RemoteMessageButtonClick", s_2.a);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(config.url));
        // The fragment may be detached, giving a null context; the click is then dropped without
        // opening anything.
        Context context = owner.q();
        if (context != null) {
            context.startActivity(intent);
        }
    }
}
