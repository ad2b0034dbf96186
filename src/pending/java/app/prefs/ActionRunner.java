package app.prefs;

import Q8.f_2;
import Q8.i_2;

import S8.S_2;
import S8.u_2;
import S8.v_2;

import T8.c_2;
import T8.r_2;

import U8.j_2;

import kotlin.Unit;
import kotlin.collections.MapsKt;

import androidx.lifecycle.W;

import location.LocationListener;
import location.reader.LocationReaderManager;
import location.reader.ReaderSyncListener;

import app.lifecycle.LifecycleManager;
import lifecycle.OpenListener;
import lifecycle.OpenListenerRegistry;

import registry.Registry;
import registry.RegistryEntry;

import purchase.PurchaseCallback;

import billingholder.BillingHolder;

import analytics.Analytics;

import billing.PurchaseManager;

import app.billing.launch.LaunchBillingScreen;

import app.queue.Queue;
import app.queue.QueueItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

// Several zero-argument callbacks in one class; kind selects which one runs.
public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ActionRunner(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Each kind casts owner and argument to different types; constructing with a mismatched
        // kind fails with ClassCastException on invoke.
        switch (this.kind) {
            case 0: {
                PrefsChangeCallback callback = (PrefsChangeCallback)this.argument;
                ((PreferenceStore)this.owner).listeners.remove(callback);
                return Unit.INSTANCE;
            }
            case 1: {
                Registry registry = (Registry)this.owner;
                RegistryEntry entry = (RegistryEntry)this.argument;
                registry.entries.remove(entry);
                return Unit.INSTANCE;
            }
            case 2: {
                v_2 serializer = (v_2)this.owner;
                String serialName = (String)this.argument;
                Enum[] values = serializer.a;
                int length = values.length;
                // Builds an enum descriptor with one element per constant, in declaration order.
                S_2 descriptor = new u_2(serialName, length);
                for (Enum value : values) {
                    descriptor.l(value.name());
                }
                return descriptor;
            }
            case 3: {
                f_2 descriptor = (f_2)this.owner;
                c_2 json = (c_2)this.argument;
                // Maps each alternative JSON name to its element index; insertion order follows
                // element order.
                Map namesMap = new LinkedHashMap<>();
                j_2.i(descriptor, json);
                int elementsCount = descriptor.e();
                for (int keyIndex = 0; keyIndex < elementsCount; keyIndex++) {
                    Iterable annotations = (Iterable)descriptor.j(keyIndex);
                    ArrayList matching = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof r_2) {
                            matching.add(annotation);
                        }
                    }
                    // Only an element with exactly one r_2 annotation contributes names; zero or
                    // several are skipped.
                    r_2 jsonNames = (r_2)(matching.size() == 1 ? matching.get(0) : null);
                    if (jsonNames == null) {
                        continue;
                    }
                    String[] names = jsonNames.names();
                    if (names == null) {
                        continue;
                    }
                    for (String name : names) {
                        String outputType;
                        if (Intrinsics.areEqual(descriptor.c(), i_2.g)) {
                            outputType = "enum value";
                        } else {
                            outputType = "property";
                        }
                        // A name already claimed by any element, including an earlier name of the
                        // same element, is rejected with both elements named.
                        if (namesMap.containsKey(name)) {
                            String message = "The suggested name '" + name + "' for " + outputType + " " + descriptor.f(keyIndex)
                                    + " is already one of the names for " + outputType + " "
                                    + descriptor.f(((Number)a8.x_2.S(name, namesMap)).intValue()) + " in " + descriptor;
                            throw new O8.e_2(message);
                        }
                        namesMap.put(name, keyIndex);
                    }
                }
                // An empty result is returned as the shared empty map rather than the mutable one.
                return namesMap.isEmpty() ? MapsKt.emptyMap() : namesMap;
            }
            case 4: {
                LifecycleManager manager = (LifecycleManager)this.owner;
                OpenListener listener = (OpenListener)this.argument;
                OpenListenerRegistry openListeners = manager.openListeners;
                openListeners.listeners.remove(listener);
                return Unit.INSTANCE;
            }
            // Kinds 5, 6 and 7 all unregister a listener from the location reader manager.
            case 5:
                ((LocationReaderManager)this.owner).removeListener((ReaderSyncListener)this.argument);
                return Unit.INSTANCE;
            case 6: {
                LocationListener listener = (LocationListener)this.argument;
                ((LocationReaderManager)this.owner).removeListener(listener);
                return Unit.INSTANCE;
            }
            case 7: {
                LocationListener listener = (LocationListener)this.argument;
                ((LocationReaderManager)this.owner).removeListener(listener);
                return Unit.INSTANCE;
            }
            case 8: {
                PurchaseCallback callback = (PurchaseCallback)this.argument;
                ((BillingHolder)this.owner).getClass();
                PurchaseManager manager = PurchaseManager.instance;
                // Fails when the purchase manager singleton has not been created yet, instead of
                // dropping the callback.
                if (manager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                manager.purchaseCallbacks.add(callback);
                return Unit.INSTANCE;
            }
            case 9: {
                PurchaseManager manager = (PurchaseManager)this.owner;
                o.j_2 activity = (o.j_2)this.argument;
                Analytics.getInstance().logEvent("ShowPremiumInvitation", MapsKt.emptyMap());
                manager.retryPolicy.getClass();
                // Logs the premium invitation first, then launches the billing screen in the
                // activity's lifecycle scope with source "AppStart".
                x8.x_2.p(W.f(activity), null, new LaunchBillingScreen(activity, "AppStart", activity, false, null), 3);
                return Unit.INSTANCE;
            }
            // Any kind above 9 removes a queue item.
            default: {
                Queue queue = (Queue)this.owner;
                QueueItem item = (QueueItem)this.argument;
                queue.items.remove(item);
                return Unit.INSTANCE;
            }
        }
    }
}
