/*
 * Handles a tap on the remote message button by logging an analytics event named
 * RemoteMessageButtonClick with no parameters, then asking the system to open the config's URL
 * with a VIEW intent.
 */
package app.remotemessage;

import app.dynamiclink.AnalyticsEvents;
import app.message.RemoteMessageConfig;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class RemoteMessageClickListener implements View.OnClickListener {
    public final RemoteMessageFragment owner;
    public final RemoteMessageConfig config;

    public RemoteMessageClickListener(RemoteMessageFragment remoteMessageFragment, RemoteMessageConfig remoteMessageConfig) {
        owner = remoteMessageFragment;
        config = remoteMessageConfig;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        AnalyticsEvents.analytics.logEvent("RemoteMessageButtonClick", kotlin.collections.MapsKt.emptyMap());
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(config.url));
        // getContext returns null while the fragment is detached, so in that case the tap is
        // logged but no intent is started.
        Context context = owner.getContext();
        if (context != null) {
            context.startActivity(intent);
        }
    }
}
