/*
 * Packs two callbacks into one Function1 selected by branch, with five untyped fields reused per
 * branch. Branch 0 navigates to a back stack entry and passes along the slice of a shared entry
 * list that ends at that entry. It then advances a shared cursor, so repeated calls hand out
 * consecutive slices. The other branch fans a broadcast out to a list of nodes by looking up a
 * task per node id. On success the task hands its result to a BroadcastLambda that sends the
 * intent, and all nodes share one RemoteResultReceiver sized to the node count.
 */
package app.navigation;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import app.channel.FlagInfo;
import app.channel.TaskRegistry;
import app.measurement.BroadcastSender;
import app.remote.ErrorForwarder;
import app.remote.RemoteResultReceiver;
import app.support.DataHolder2;
import app.tasks5.ChainedTask;
import app.ui2.ConsumerAdapter;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class NodeActionLambda extends Lambda implements Function1 {
    public final int branch;
    public final Object target;
    public final Object entries;
    public final Object navState;
    public final Object launcher;
    public final Object extra;

    public NodeActionLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        super(1);
        this.branch = i;
        this.target = obj;
        this.entries = obj2;
        this.navState = obj3;
        this.launcher = obj4;
        this.extra = obj5;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                AppComponent appComponent = (AppComponent) obj;
                Intrinsics.checkNotNullParameter(appComponent, "entry");
                ((Ref.BooleanRef) this.target).element = true;
                ArrayList list = (ArrayList) this.entries;
                int indexOf = list.indexOf(appComponent);
                List subList;
                // Example: list [A, B, C] with cursor 0 and entry B gives index 1, slice [A, B],
                // cursor 2. A later entry C then gives [C] and cursor 3. If the cursor is already
                // past the entry, subList throws IllegalArgumentException.
                if (indexOf != -1) {
                    Ref.IntRef intRef = (Ref.IntRef) this.navState;
                    int end = indexOf + 1;
                    subList = list.subList(intRef.element, end);
                    intRef.element = end;
                } else {
                    // An entry missing from the list gets an empty slice and leaves the cursor
                    // unchanged.
                    subList = EmptyList.INSTANCE;
                }
                IntFlagValue intFlagValue = appComponent.destination;
                ((ConnectionConfigValue) this.launcher).navigate(intFlagValue, (Bundle) this.extra, appComponent, subList);
                return Unit.INSTANCE;
            default:
                List list2 = (List) obj;
                DataHolder2 dataHolder2 = (DataHolder2) this.target;
                // No nodes means the handler in the holder's secondary gets a NotFoundException
                // and no task is looked up.
                if (list2.size() == 0) {
                    ((D.j_2) dataHolder2.secondary).a(new Resources.NotFoundException("No devices connected"));
                } else {
                    // One receiver is built per call, sized to the node count and shared by every
                    // node's success listener.
                    RemoteResultReceiver remoteResultReceiver = new RemoteResultReceiver((D.j_2) this.entries, list2.size());
                    for (FlagInfo flagInfo : (List<FlagInfo>) list2) {
                        String str = flagInfo.id;
                        ChainedTask lookupTask = ((TaskRegistry) this.navState).lookupTask(str);
                        BroadcastSender broadcastSender2 = (BroadcastSender) this.launcher;
                        // Both listeners run on the sender's executor. Success hands the task's
                        // result to a branch 2 BroadcastLambda for this node, while failure goes
                        // to an ErrorForwarder over the same holder.
                        lookupTask.addOnSuccessListener((Executor) broadcastSender2.executor, new ConsumerAdapter(18, new BroadcastLambda(dataHolder2, broadcastSender2, (Intent) this.extra, remoteResultReceiver, flagInfo)));
                        lookupTask.addOnFailureListener((Executor) broadcastSender2.executor, new ErrorForwarder(dataHolder2, 2));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
