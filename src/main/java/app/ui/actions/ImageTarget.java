/*
 * Dispatches on a fixed integer kind to one of many small transformations of a single argument:
 * building a list of action items from string resources, reading typed values with defaults out of
 * a preference snapshot, formatting pairs and JSON entries, testing whether a timestamp is recent,
 * computing download progress, interpolating a great-circle path, and showing dialogs or launching
 * billing. Each case casts the argument to the type it expects, so a caller must pass the matching
 * type or get a ClassCastException. Every throwable raised inside, including checked reflection
 * exceptions, leaves through rethrow unchanged.
 */
package app.ui.actions;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import app.R;
import app.ads3.AdsInitializer;
import app.ads2.AdsManager;
import androidx.appcompat.app.AppCompatActivity;
import app.billing.launch.LaunchBillingScreenKt;
import app.cache.PreferenceKeys;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import app.collections.Iterables;
import app.collections.ListUtils;
import app.lang.Results;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import app.coroutines.CoroutineLauncher;
import app.descriptors.DescriptorFactory;
import app.dialog.BaseDialog;
import app.download.DownloadProgressView;
import time.Durations;
import kotlin.time.DurationUnit;
import kotlin.enums.EnumEntries;
import app.feedback.FeedbackStore;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import app.functional.ContextProvider;
import androidx.core.os.BundleKt;
import app.json.DescriptorInit;
import kotlinx.serialization.json.JsonElement;
import app.jsontext.JsonStrings;
import app.lifecycle.LifecycleManager;
import app.location.model.LatLng2;
import app.map.LatLngPair;
import model.MapType;
import app.progress.TileDownloadProgress;
import math.IntMath;
import app.media2.MapOptionKeys;
import androidx.activity.OnBackPressedCallback;
import app.prefs.EditablePrefs;
import app.prefs.PrefKey;
import app.prefs.PreferenceSnapshot;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.IntProgression;
import app.render.ByteFormatter;
import ui.RewardedAdDialog;
import kotlin.jvm.internal.Intrinsics;
import app.serial.SerialDescriptorBuilder;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import app.locationproblems.StatusItem;
import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;
import app.util.StringFormatter;
import app.viewmodel.ViewModelStores;

import billing.PurchaseManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sync.ActionItem;
import sync.ActionPanel;

/**
 * Holds nothing but kind, so one instance performs the same transformation on every call; kinds 0
 * to 28 pick specific cases and any other value, negatives included, takes the default branch.
 */
public final class ImageTarget implements ContextProvider {

    public final int kind;

    public ImageTarget(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the chosen case's result boxed as Object; cases that act only by side effect return
     * Unit.INSTANCE.
     */
    @Override
    public final Object transform(Object obj) {
        Object actionPanel;

        // The try spans the whole switch so that any throwable, checked or not, passes through
        // rethrow without being declared.
        try {
            switch (kind) {
                case 0:
                    // Builds an ActionPanel of four items in the order shutdown, wireless
                    // networks, wsi and rate, each with a title, a description and an icon from
                    // resources.
                    Context context = (Context) obj;
                    Intrinsics.checkNotNullParameter(context, "context");
                    String string = context.getString(R.string.ics_shutdown);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = context.getString(R.string.ics_shutdown_desc);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ActionItem actionItem = new ActionItem(string, string2, R.drawable.ic_shutdown_24dp);
                    String string5 = context.getString(R.string.wireless_networks);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    String string6 = context.getString(R.string.wireless_networks_desc);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    ActionItem actionItem2 = new ActionItem(string5, string6, R.drawable.ic_wireless_settings_24dp);
                    LifecycleManager lifecycleManager = LifecycleManager.instance;
                    // Throws IllegalArgumentException before the third item is built if the
                    // LifecycleManager singleton is not set; the first two items are already
                    // created by then but are discarded.
                    if (lifecycleManager == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Only the third item's strings come from this localized context; the other
                    // three use the context that was passed in.
                    Context localizedContext = lifecycleManager.getLocalizedContext();
                    String string3 = localizedContext.getString(R.string.ics_wsi);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = localizedContext.getString(R.string.ics_wsi_desc);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    ActionItem actionItem3 = new ActionItem(string3, string4, R.drawable.ic_twitter);
                    String string7 = context.getString(R.string.ics_rate);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    String string8 = context.getString(R.string.ics_rate_desc);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                    List actionItems = ListUtils.asList(new ActionItem[]{actionItem, actionItem2, actionItem3, new ActionItem(string7, string8, R.drawable.ic_favorite_24dp)});
                    actionPanel = new ActionPanel(actionItems);
                    break;
                case 1:
                    Boolean bool = (Boolean) obj;
                    // Dereferencing the Boolean forces a NullPointerException on null input; a
                    // non-null value is otherwise ignored and Unit is returned.
                    bool.getClass();
                    actionPanel = Unit.INSTANCE;
                    break;
                case 2:
                    PreferenceSnapshot preferenceSnapshot = (PreferenceSnapshot) obj;
                    // Reads both values from the same snapshot, so the pair reflects one
                    // consistent set of preferences.
                    actionPanel = new Pair(PreferenceKeys.readSettings(preferenceSnapshot), PreferenceKeys.readMinDistance(preferenceSnapshot));
                    break;
                case 3:
                    actionPanel = PreferenceKeys.readSettings((PreferenceSnapshot) obj);
                    break;
                case 4:
                    PreferenceSnapshot preferenceSnapshot2 = (PreferenceSnapshot) obj;
                    PrefKey key = PreferenceKeys.workInBackground;
                    Intrinsics.checkNotNullParameter(preferenceSnapshot2, "<this>");
                    // Returns the boolean under PreferenceKeys.keepScreenOn, defaulting to false
                    // when the key is absent from the snapshot.
                    Boolean bool2 = (Boolean) preferenceSnapshot2.get(PreferenceKeys.keepScreenOn);
                    actionPanel = bool2 != null ? bool2.booleanValue() : false;
                    break;
                case 5:
                    actionPanel = PreferenceKeys.readTrackingConfig((PreferenceSnapshot) obj);
                    break;
                case 6:
                    Result result = (Result) obj;
                    // True only for a non-null Result that Results.isFailure reports as failed; a
                    // null argument yields false instead of throwing.
                    actionPanel = result != null && Results.isFailure(result);
                    break;
                case 7:
                    Pair point2 = (Pair) obj;
                    // Formats a pair as "(first=second)" using each component's string form, e.g.
                    // a pair of 3 and 5 becomes "(3=5)".
                    actionPanel = "(" + point2.getFirst() + "=" + point2.getSecond() + ")";
                    break;
                case 8:
                    Instant updatedAt = (Instant) obj;
                    // A missing timestamp counts as not recent.
                    if (updatedAt == null) {
                        actionPanel = false;
                    } else {
                        Instant.Companion.getClass();
                        // Measures the time from updatedAt to the current clock and yields true
                        // only when Durations.compare ranks it below one minute, so 30 seconds ago
                        // gives true and exactly one minute does not.
                        long elapsed = Durations.between(updatedAt, Clock.System.INSTANCE.now());
                        kotlin.time.Duration.Companion.getClass();
                        actionPanel = Durations.compare(elapsed, ViewModelStores.durationOf(1, DurationUnit.MINUTES)) < 0;
                    }
                    break;
                case 9:
                    PreferenceSnapshot preferenceSnapshot3 = (PreferenceSnapshot) obj;
                    Intrinsics.checkNotNullParameter(preferenceSnapshot3, "it");
                    // Orientation falls back to 0 when the snapshot has no value for the key.
                    Integer num = (Integer) preferenceSnapshot3.get(MapOptionKeys.orientation);
                    actionPanel = num != null ? num.intValue() : 0;
                    break;
                case 10:
                    PreferenceSnapshot preferenceSnapshot4 = (PreferenceSnapshot) obj;
                    Intrinsics.checkNotNullParameter(preferenceSnapshot4, "it");
                    Boolean bool3 = (Boolean) preferenceSnapshot4.get(MapOptionKeys.autoRotate);
                    // Auto-rotate defaults to true when unset, unlike the keep-screen-on read in
                    // case 4, which defaults to false.
                    actionPanel = bool3 != null ? bool3.booleanValue() : true;
                    break;
                case 11:
                    PreferenceSnapshot preferenceSnapshot5 = (PreferenceSnapshot) obj;
                    Intrinsics.checkNotNullParameter(preferenceSnapshot5, "it");
                    PrefKey prefKey = MapOptionKeys.mapType;
                    EnumEntries entries = EnumEntriesKt.enumEntries(MapType.values());
                    Integer num2 = (Integer) preferenceSnapshot5.get(MapOptionKeys.mapType);
                    // The stored ordinal is mapped back through the MapType entries; an absent key
                    // uses ordinal 0, and only a null lookup result falls back to
                    // MapType.Satellite.
                    MapType mapType = (MapType) CollectionUtils.enumFromOrdinal(num2 != null ? num2.intValue() : 0, entries);
                    actionPanel = mapType == null ? MapType.Satellite : mapType;
                    break;
                case 12:
                    // True whenever a coordinate is present, false for null.
                    actionPanel = ((LatLng2) obj) != null;
                    break;
                case 13:
                    TileDownloadProgress progressRatio = (TileDownloadProgress) obj;
                    // Scales progress over total to an integer per-mille before IntMath.roundedDiv
                    // by 1000, e.g. 250 of 1000 bytes gives 250; a null progress object gives 0. A
                    // total of 0 makes the double division Infinity or NaN, which the int cast
                    // turns into Integer.MAX_VALUE or 0.
                    int progress = progressRatio != null ? IntMath.roundedDiv((int) ((double) progressRatio.progress / progressRatio.total * 1000), 1000) : 0;
                    String progressText;
                    // Text is the two byte sizes formatted by ByteFormatter and joined with " / ";
                    // it becomes empty when there is no progress object or the join returns null.
                    if (progressRatio == null || (progressText = StringFormatter.join(ByteFormatter.formatByteSize(progressRatio.progress), " / ", ByteFormatter.formatByteSize(progressRatio.total))) == null) {
                        progressText = "";
                    }
                    actionPanel = new DownloadProgressView(progress, progressText, progressRatio);
                    break;
                case 14:
                    LatLngPair latLngPair = (LatLngPair) obj;
                    // A null pair produces an empty list rather than a path.
                    if (latLngPair != null) {
                        LatLng2 start = latLngPair.start;
                        start.getClass();
                        LatLng2 latLng = latLngPair.end;
                        Intrinsics.checkNotNullParameter(latLng, "latLng");
                        // Both endpoints are converted to radians because the trigonometric calls
                        // below expect radians.
                        double radians = Math.toRadians(start.latitude);
                        double radians2 = Math.toRadians(start.longitude);
                        double radians3 = Math.toRadians(latLng.latitude);
                        double radians4 = Math.toRadians(latLng.longitude);
                        double pow = Math.pow(Math.sin((radians3 - radians) / 2.0d), 2.0d);
                        double cos = Math.cos(radians3) * Math.cos(radians);
                        // d3 is the haversine term sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlon/2)
                        // for the two endpoints.
                        double d3 = Math.pow(Math.sin((radians4 - radians2) / 2.0d), 2.0d) * cos + pow;
                        // Central angle in radians, 2·atan2(√d3, √(1−d3)); it is the θ used by the
                        // interpolation weights below.
                        double angle = Math.atan2(Math.sqrt(d3), Math.sqrt(1.0d - d3)) * 2.0d;
                        // Interpolates points along the great circle between both coordinates, one step per unit of distance.
                        int steps = (int) (start.distanceTo(latLng) / 1.0d);
                        // The closed range 0..steps gives steps + 1 points including both
                        // endpoints; a distance of 3.7 truncates to 3 steps and four points at
                        // fractions 0, 1/3, 2/3 and 1.
                        IntProgression range = IntProgression.Companion.fromClosedRange(0, steps, 1);
                        ArrayList points = new ArrayList<>(Iterables.collectionSizeOrDefault(range, 10));
                        Iterator iterator = range.iterator();
                        while (iterator.hasNext()) {
                            double fraction = (double) ((IntIterator) iterator).nextInt() / steps;
                            // Spherical linear interpolation weights sin((1−f)θ)/sinθ and
                            // sin(fθ)/sinθ, so f = 0 reproduces the start exactly and f = 1 the
                            // end.
                            double startWeight = Math.sin((1.0d - fraction) * angle) / Math.sin(angle);
                            double endWeight = Math.sin(fraction * angle) / Math.sin(angle);
                            // x, y and z are the weighted sum of the two endpoints' unit vectors
                            // on the sphere, expressed in Cartesian coordinates.
                            double x = Math.cos(radians4) * (Math.cos(radians3) * endWeight) + Math.cos(radians2) * (Math.cos(radians) * startWeight);
                            double y = Math.sin(radians4) * (Math.cos(radians3) * endWeight) + Math.sin(radians2) * (Math.cos(radians) * startWeight);
                            double z = Math.sin(radians3) * endWeight + Math.sin(radians) * startWeight;
                            // Converts the interpolated vector back to latitude and longitude in
                            // radians, then to degrees when building each LatLng2.
                            double latitude = Math.atan2(z, Math.sqrt(y * y + x * x));
                            double longitude = Math.atan2(y, x);
                            points.add(new LatLng2(Math.toDegrees(latitude), Math.toDegrees(longitude)));
                        }
                        actionPanel = points;
                        break;
                    } else {
                        actionPanel = EmptyList.INSTANCE;
                        break;
                    }
                case 15:
                    // Cases 15, 16 and 19 all return readSettings after a null check on the
                    // snapshot; case 3 returns the same read without that check.
                    PreferenceSnapshot preferenceSnapshot6 = (PreferenceSnapshot) obj;
                    Intrinsics.checkNotNullParameter(preferenceSnapshot6, "it");
                    actionPanel = PreferenceKeys.readSettings(preferenceSnapshot6);
                    break;
                case 16:
                    PreferenceSnapshot preferenceSnapshot7 = (PreferenceSnapshot) obj;
                    Intrinsics.checkNotNullParameter(preferenceSnapshot7, "it");
                    actionPanel = PreferenceKeys.readSettings(preferenceSnapshot7);
                    break;
                case 17:
                    PreferenceSnapshot preferenceSnapshot8 = (PreferenceSnapshot) obj;
                    Intrinsics.checkNotNullParameter(preferenceSnapshot8, "it");
                    actionPanel = PreferenceKeys.readSearchFilters(preferenceSnapshot8);
                    break;
                case 18:
                    PreferenceSnapshot preferenceSnapshot9 = (PreferenceSnapshot) obj;
                    Intrinsics.checkNotNullParameter(preferenceSnapshot9, "it");
                    actionPanel = PreferenceKeys.readSortType(preferenceSnapshot9);
                    break;
                case 19:
                    PreferenceSnapshot preferenceSnapshot10 = (PreferenceSnapshot) obj;
                    Intrinsics.checkNotNullParameter(preferenceSnapshot10, "it");
                    actionPanel = PreferenceKeys.readSettings(preferenceSnapshot10);
                    break;
                case 20:
                    // Adds five elements in call order, JsonPrimitive, JsonNull, JsonLiteral,
                    // JsonObject and JsonArray, each initialized by a DescriptorInit around a
                    // DescriptorFactory whose kind runs from 2 to 6.
                    ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                    Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                    DescriptorInit descriptorInit = new DescriptorInit(new DescriptorFactory(2));
                    SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonPrimitive", descriptorInit);
                    DescriptorInit descriptorInit2 = new DescriptorInit(new DescriptorFactory(3));
                    SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonNull", descriptorInit2);
                    DescriptorInit descriptorInit3 = new DescriptorInit(new DescriptorFactory(4));
                    SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonLiteral", descriptorInit3);
                    DescriptorInit descriptorInit4 = new DescriptorInit(new DescriptorFactory(5));
                    SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonObject", descriptorInit4);
                    DescriptorInit descriptorInit5 = new DescriptorInit(new DescriptorFactory(6));
                    SerialDescriptorBuilder.element(buildSerialDescriptor, "JsonArray", descriptorInit5);
                    actionPanel = Unit.INSTANCE;
                    break;
                case 21:
                    // Renders one object entry as the escaped key, a colon and the element's
                    // string form, e.g. key a with element 1 gives the escaped a followed by :1.
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry, "<destruct>");
                    String str = (String) entry.getKey();
                    JsonElement jsonElement = (JsonElement) entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    JsonStrings.appendEscaped(str, sb);
                    sb.append(':');
                    sb.append(jsonElement);
                    String sb2 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                    actionPanel = sb2;
                    break;
                case 22:
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(list, "it");
                    // Returns the first element cast to StatusItem, or null when the list is
                    // empty.
                    actionPanel = (StatusItem) CollectionUtils.firstOrNull(list);
                    break;
                case 23:
                    OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                    // Only checks that the callback is non-null and returns Unit; no back-press
                    // handling is registered here.
                    Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                    actionPanel = Unit.INSTANCE;
                    break;
                case 24:
                    Pair point23 = (Pair) obj;
                    Intrinsics.checkNotNullParameter(point23, "it");
                    Object obj2 = point23.getSecond();
                    // The second component must be a StateSource; state 2 reads READY and every
                    // other value NOT_READY, so a pair of "gps" and state 2 gives "gps is READY".
                    String str2 = ((StateSource) obj2).getState() == 2 ? "READY" : "NOT_READY";
                    actionPanel = point23.getFirst() + " is " + str2;
                    break;
                case 25:
                    AppCompatActivity activity = (AppCompatActivity) obj;
                    Intrinsics.checkNotNullParameter(activity, "it");
                    AdsManager adsManager = AdsManager.instance;
                    // The feature-unlock duration from the ad settings is formatted and passed to
                    // the dialog as its "duration" argument.
                    String format = Durations.format(AdsManager.getAdSettings().config.featureUnlockDuration);
                    Bundle arguments = BundleKt.bundleOf(new Pair("duration", format));
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    // Looks up an existing fragment under the RewardedAdDialog tag so that a
                    // second dialog is not added when one is already registered.
                    Fragment existing = fragmentManager.findFragmentByTag("RewardedAdDialog");
                    BaseDialog baseDialog;
                    if (existing != null) {
                        // A different fragment type registered under this tag would fail this cast
                        // with ClassCastException.
                        baseDialog = (RewardedAdDialog) existing;
                    } else {
                        baseDialog = null;
                    }
                    if (baseDialog != null) {
                        // A reused dialog keeps whatever arguments it was created with; the
                        // freshly built duration bundle goes only to new instances.
                        baseDialog.showDialog(fragmentManager, activity, "RewardedAdDialog");
                    } else {
                        // Creates the dialog through its no-argument constructor by reflection;
                        // the checked exceptions this can throw leave through rethrow.
                        Object newInstance = RewardedAdDialog.class.getDeclaredConstructor(null).newInstance(null);
                        BaseDialog created = (BaseDialog) newInstance;
                        created.setArguments(arguments);
                        created.showDialog(fragmentManager, activity, "RewardedAdDialog");
                        Intrinsics.checkNotNullExpressionValue(newInstance, "apply(...)");
                        baseDialog = (BaseDialog) newInstance;
                    }
                    RewardedAdDialog rewardedAdDialog = (RewardedAdDialog) baseDialog;
                    actionPanel = Unit.INSTANCE;
                    break;
                case 26:
                    AppCompatActivity it = (AppCompatActivity) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    PurchaseManager purchaseManager = PurchaseManager.instance;
                    // Requires the PurchaseManager singleton; when it is missing,
                    // IllegalArgumentException is thrown before any coroutine is launched.
                    if (purchaseManager == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    purchaseManager.retryPolicy.getClass();
                    // Launches the billing screen with the source label AdsBlocked inside the
                    // activity's lifecycle scope, so the work is tied to that activity's
                    // lifecycle.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(it), null, (scope, continuation) -> LaunchBillingScreenKt.launchBillingScreen(it, "AdsBlocked", it, true, (kotlin.coroutines.Continuation) continuation), 3);
                    actionPanel = Unit.INSTANCE;
                    break;
                case 27:
                    Intrinsics.checkNotNullParameter((Context) obj, "it");
                    // Returns an empty list whatever context is passed, once it is known to be
                    // non-null.
                    actionPanel = EmptyList.INSTANCE;
                    break;
                case 28:
                    EditablePrefs edit = (EditablePrefs) obj;
                    Intrinsics.checkNotNullParameter(edit, "$this$edit");
                    // Stores true under FeedbackStore.didSendKey in the prefs being edited.
                    edit.put(FeedbackStore.didSendKey, Boolean.TRUE);
                    actionPanel = Unit.INSTANCE;
                    break;
                default:
                    // Every kind outside 0 to 28 arrives here and writes false under
                    // PreferenceKeys.mapTypeKey, so the argument must be an EditablePrefs for
                    // those kinds too.
                    EditablePrefs edit2 = (EditablePrefs) obj;
                    Intrinsics.checkNotNullParameter(edit2, "$this$edit");
                    PrefKey workKey = PreferenceKeys.workInBackground;
                    edit2.put(PreferenceKeys.mapTypeKey, Boolean.FALSE);
                    actionPanel = Unit.INSTANCE;
                    break;
            }
            return actionPanel;
        } catch (Throwable th) {
            // Rethrows the original throwable as is, so callers see its real type rather than a
            // wrapper.
            throw rethrow(th);
        }
    }

    /**
     * Fixes kind to 26, the billing-launch case; the AdsInitializer argument is not stored.
     */
    public ImageTarget(AdsInitializer feature) {
        this.kind = 26;
    }

    // Rethrows checked exceptions from the reflective dialog creation without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and no
        // RuntimeException is ever actually returned.
        throw (T) thrown;
    }
}
