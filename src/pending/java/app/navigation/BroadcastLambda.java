/*
 * Packs three one-argument callbacks into one Function1. Each constructor fixes a branch and
 * stores its values in four untyped fields whose meaning differs per branch. Branch 0 sets a
 * shared flag and navigates with an empty list. Branches 1 and 2 take a package name, defaulting a
 * null one to a fixed value. They send an intent built by BroadcastSender.createIntent through the
 * Context of the sender held in the holder's primary. NodeActionLambda attaches branch 2 once per
 * node, and every node shares one RemoteResultReceiver.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import app.channel.FlagInfo;
import app.measurement.BroadcastSender;
import app.remote.RemoteResultReceiver;
import app.support.DataHolder2;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class BroadcastLambda extends Lambda implements Function1 {
    public final int branch;
    public final Object controller;
    public final Object nodeId;
    public final Object intent;
    public final Object node;

    /**
     * Branch 2: nodeId holds the intent, intent holds the shared receiver and node holds the
     * target node. The sender argument is not kept; sending goes through the holder's primary.
     */
    public BroadcastLambda(DataHolder2 dataHolder2, BroadcastSender broadcastSender, Intent intent, RemoteResultReceiver remoteResultReceiver, FlagInfo flagInfo) {
        super(1);
        this.branch = 2;
        this.controller = dataHolder2;
        this.nodeId = intent;
        this.intent = remoteResultReceiver;
        this.node = flagInfo;
    }

    /**
     * Branch 1: nodeId is the node id, intent is the intent, and node is the handler that a new
     * receiver wraps.
     */
    public BroadcastLambda(DataHolder2 dataHolder2, String str, BroadcastSender broadcastSender, Intent intent, D.j_2 completionCallback) {
        super(1);
        this.branch = 1;
        this.controller = dataHolder2;
        this.nodeId = str;
        this.intent = intent;
        this.node = completionCallback;
    }

    /**
     * Branch 0: controller is the flag, nodeId the connection, intent the destination and node the
     * arguments.
     */
    public BroadcastLambda(Ref.BooleanRef booleanRef, ConnectionConfigValue connectionConfigValue, IntFlagValue intFlagValue, Bundle bundle) {
        super(1);
        this.branch = 0;
        this.controller = booleanRef;
        this.nodeId = connectionConfigValue;
        this.intent = intFlagValue;
        this.node = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        switch (this.branch) {
            case 0:
                AppComponent appComponent = (AppComponent) obj;
                Intrinsics.checkNotNullParameter(appComponent, "it");
                ((Ref.BooleanRef) this.controller).element = true;
                ((ConnectionConfigValue) this.nodeId).navigate((IntFlagValue) this.intent, (Bundle) this.node, appComponent, EmptyList.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                if (str2 == null) {
                    // Null falls back to a fixed package name, so the empty check below is reached
                    // only by an explicit empty string.
                    str2 = "com.google.android.wearable.app";
                }
                int length = str2.length();
                String str3 = (String) this.nodeId;
                DataHolder2 dataHolder2 = (DataHolder2) this.controller;
                // An empty name is reported to the handler in the holder's secondary as a
                // NotFoundException naming this device, and no broadcast is sent.
                if (length == 0) {
                    ((D.j_2) dataHolder2.secondary).a(new Resources.NotFoundException(D.a_2.r("Device ", str3, " is not connected")));
                } else {
                    // The new receiver is given count 1 because this path targets one node. Branch
                    // 2 instead reuses a receiver sized to the node count.
                    Intent createIntent = BroadcastSender.createIntent((Intent) this.intent, new RemoteResultReceiver((D.j_2) this.node, 1), str3, str2);
                    ((Context) ((BroadcastSender) dataHolder2.primary).context).sendBroadcast(createIntent);
                }
                return Unit.INSTANCE;
            default:
                String str4 = (String) obj;
                if (str4 != null) {
                    str = str4;
                } else {
                    str = "com.google.android.wearable.app";
                }
                DataHolder2 dataHolder22 = (DataHolder2) this.controller;
                // The target comes from the stored node's id, while the package name comes from
                // the argument.
                String str5 = ((FlagInfo) this.node).id;
                Intent createIntent2 = BroadcastSender.createIntent((Intent) this.nodeId, (RemoteResultReceiver) this.intent, str5, str);
                ((Context) ((BroadcastSender) dataHolder22.primary).context).sendBroadcast(createIntent2);
                return Unit.INSTANCE;
        }
    }
}
