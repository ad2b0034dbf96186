/*
 * Each branch casts owner and argument to the types its kind expects, so a mismatched pair fails
 * with ClassCastException only when invoke runs, not when the runner is built. Most branches
 * detach a listener, callback or subscriber from a collection or manager and return Unit. Kind 2
 * and kind 3 instead compute and return a value, and kinds 8 and 9 add a purchase listener and
 * start the billing screen.
 */
package app.prefs;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

import S8.S_2;
import S8.u_2;
import S8.v_2;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNames;


import kotlin.Unit;
import kotlin.collections.MapsKt;

import androidx.lifecycle.W;

import location.reader.LocationUpdateListener;
import location.reader.LocationReaderManager;
import location.reader.ReaderSyncListener;

import app.lifecycle.LifecycleManager;
import app.lifecycle.AppStartDeps;

import registry.Registry;
import registry.RegistryEntry;

import sync.DataStoreObserver;

import app.billing2.BillingHolder;

import app.dynamiclink.AnalyticsEvents;

import billing.PurchaseManager;

import app.billing.launch.LaunchBillingScreenKt;

import androidx.appcompat.app.AppCompatActivity;

import app.queue.MeterRegistry;
import app.queue.MeterServiceHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

// Several zero-argument callbacks in one class; kind selects which one runs.
public final class ActionRunner implements Function0 {
    /**
     * Values 0 to 9 have their own cases; any other value, negatives included, goes to the default
     * branch.
     */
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
        switch (this.kind) {
            case 0: {
                // Undoes a preference subscription: once the PrefsChangeCallback leaves the
                // PreferenceStore's listener set, no more snapshots are offered to its producer.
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
                // Builds a u_2 sized to the number of enum constants held by the owner, then
                // passes each constant's name to l in declaration order.
                v_2 serializer = (v_2)this.owner;
                String serialName = (String)this.argument;
                Enum[] values = serializer.a;
                int length = values.length;
                S_2 descriptor = new u_2(serialName, length);
                for (Enum value : values) {
                    descriptor.l(value.name());
                }
                return descriptor;
            }
            case 3: {
                SerialDescriptor descriptor = (SerialDescriptor)this.owner;
                Json json = (Json)this.argument;
                Map namesMap = new LinkedHashMap<>();
                // (The library's internal naming-strategy lookup on json came first; it has no
                // public form and changes nothing here.)
                int elementsCount = descriptor.getElementsCount();
                // Maps each alternative name from an element's JsonNames annotation to that
                // element's index; an element with no JsonNames, or with more than one, adds
                // nothing.
                for (int keyIndex = 0; keyIndex < elementsCount; keyIndex++) {
                    Iterable annotations = (Iterable)descriptor.getElementAnnotations(keyIndex);
                    ArrayList matching = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof JsonNames) {
                            matching.add(annotation);
                        }
                    }
                    JsonNames jsonNames = (JsonNames)(matching.size() == 1 ? matching.get(0) : null);
                    if (jsonNames == null) {
                        continue;
                    }
                    String[] names = jsonNames.names();
                    if (names == null) {
                        continue;
                    }
                    for (String name : names) {
                        String outputType;
                        if (Intrinsics.areEqual(descriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
                            outputType = "enum value";
                        } else {
                            outputType = "property";
                        }
                        // A name already in the map throws, even within one element: if element 0
                        // lists a and b and element 1 lists b, then b fails on element 1 and the
                        // message names both elements, worded as enum value or property by the
                        // descriptor's kind.
                        if (namesMap.containsKey(name)) {
                            String message = "The suggested name '" + name + "' for " + outputType + " " + descriptor.getElementName(keyIndex)
                                    + " is already one of the names for " + outputType + " "
                                    + descriptor.getElementName(((Number)MapsKt.getValue(namesMap, name)).intValue()) + " in " + descriptor;
                            throw new SerializationException(message);
                        }
                        namesMap.put(name, keyIndex);
                    }
                }
                // An empty result is replaced by the shared empty map.
                return namesMap.isEmpty() ? MapsKt.emptyMap() : namesMap;
            }
            case 4: {
                LifecycleManager manager = (LifecycleManager)this.owner;
                // The subscriber queued by ListenerRegistrationCoroutine leaves the throttle.
                manager.appStartThrottle.startBlocks.remove((AppStartDeps)this.argument);
                return Unit.INSTANCE;
            }
            case 5:
                ((LocationReaderManager)this.owner).removeChangeListener((ReaderSyncListener)this.argument);
                return Unit.INSTANCE;
            case 6: {
                LocationUpdateListener listener = (LocationUpdateListener)this.argument;
                ((LocationReaderManager)this.owner).removeChangeListener(listener);
                return Unit.INSTANCE;
            }
            case 7: {
                LocationUpdateListener listener = (LocationUpdateListener)this.argument;
                ((LocationReaderManager)this.owner).removeChangeListener(listener);
                return Unit.INSTANCE;
            }
            case 8: {
                DataStoreObserver callback = (DataStoreObserver)this.argument;
                ((BillingHolder)this.owner).getClass();
                // The PurchaseManager singleton must already be set or this throws
                // IllegalArgumentException; the owner is only type-checked by the cast.
                PurchaseManager manager = PurchaseManager.instance;
                if (manager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                manager.listeners.add(callback);
                return Unit.INSTANCE;
            }
            case 9: {
                PurchaseManager manager = (PurchaseManager)this.owner;
                AppCompatActivity activity = (AppCompatActivity)this.argument;
                // The event is logged before the launch, so it is recorded even if the billing
                // screen never opens.
                AnalyticsEvents.analytics.logEvent("ShowPremiumInvitation", MapsKt.emptyMap());
                manager.retryPolicy.getClass();
                // The coroutine runs in the scope W.f gives for the activity, and
                // launchBillingScreen gets that activity twice, the label AppStart and false.
                BuildersKt.launch(W.f(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LaunchBillingScreenKt.launchBillingScreen(activity, "AppStart", activity, false, (kotlin.coroutines.Continuation) continuation));
                return Unit.INSTANCE;
            }
            default: {
                // The terrain units' registry (MeterRegistry) drops a closed flow's holder.
                MeterRegistry queue = (MeterRegistry)this.owner;
                // Any kind outside 0 to 9 lands here.
                MeterServiceHolder item = (MeterServiceHolder)this.argument;
                queue.listeners.remove(item);
                return Unit.INSTANCE;
            }
        }
    }
}
