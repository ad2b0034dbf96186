/*
 * Packs ten small actions into one Function1: kind picks a branch, first and second carry the
 * captured values, and invoke applies that branch to its argument. Most branches write preference
 * values into an EditablePrefs. Two draw a triangle into a Path for a compass view, one fills an
 * Intent's sms_body with a location report, and the fallback fills a GPX root Element with
 * metadata and one track per measurement. Each branch casts first, second and the input to the
 * types it expects, so a kind paired with the wrong values fails with ClassCastException.
 */
package app.dynamiclink;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;

import com.quanoria.android.apps.gps.compass.lib.android.ui.compass.CompassView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

import app.cache.PreferenceKeys;
import app.compass.CircleParams;
import app.compass.DrawGeometry;
import app.geoid.GeoidStore;
import app.features.FeatureLambda;

import app.location.model.AddressInput;
import app.location.model.BluetoothInput;
import app.location.model.FusedInput;
import app.location.model.GpsInput;
import app.location.model.LatLng2;
import app.location.model.LatLng3;
import app.location.model.CoordinateFormat;
import app.location.model.LatLngInput;
import app.location.model.LocationRepository;
import app.location.model.LocationSnapshot;
import app.measurement.BroadcastSender;
import app.measurement.model.Measurement;
import app.measurement.model.MeasurementMode;
import app.model.ApiAppInfo;
import app.model.RecommendationCache;
import app.navigation.DeepLinkBuilder;
import app.prefs.EditablePrefs;
import app.prefs.PrefKey;
import app.prefs.PreferenceStore;
import app.storage2.FileLoader;
import app.storage2.GpxTrackWriter;
import app.support.DataHolder2;
import app.util.AppHelpersKt;
import app.billing.AppUtils;
import errors.NoWhenBranchException;
import holder.ContextHolder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;
import app.prefs.PrefsStore;
import app.navui.NavUiUtils;

// One-argument lambdas selected by kind, each using two captured values.
public final class EditorAction implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 8 each have their own case, and any other value
     * runs the GPX branch.
     */
    public final int kind;
    /**
     * First captured value. Its type depends on kind, for example a FirebaseManager for kind 0 or
     * the measurement List for the GPX branch.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds a kind-2 action with the arguments crossed over. The first argument becomes second
     * and is used as the preference name; the second becomes first and is stored as the value. For
     * example, new EditorAction("k", "v") writes "v" under AppUtils.newNameRef("k").
     */
    public EditorAction(String first, String second) {
        this.kind = 2;
        this.second = first;
        this.first = second;
    }

    /**
     * General form. The caller must pair each kind with first and second values of the types that
     * branch casts to.
     */
    public EditorAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        // Every branch breaks to the same return, so the result is always Unit whatever the kind.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                EditablePrefs editablePrefs = (EditablePrefs) input;
                FirebaseManager firebaseManager = (FirebaseManager) first;
                // The Intrinsics checks throw at once if a captured value or the input is null,
                // before anything is written.
                Intrinsics.checkNotNullParameter(firebaseManager, "this$0");
                String str = (String) second;
                Intrinsics.checkNotNullParameter(str, "$it");
                Intrinsics.checkNotNullParameter(editablePrefs, "$this$edit");
                // Stores the captured string under the manager's userIdKey.
                editablePrefs.put(firebaseManager.userIdKey, str);
                break;
            case 1:
                EditablePrefs editablePrefs2 = (EditablePrefs) input;
                AppContextHolder appContextHolder = (AppContextHolder) first;
                ArrayList arrayList = (ArrayList) second;
                Intrinsics.checkNotNullParameter(editablePrefs2, "$this$edit");
                // The ArrayList is passed with ";" to CollectionsKt.joinToString, and the text is stored
                // under appContextHolder.key.
                String strJoinToString = CollectionsKt.joinToString(arrayList, ";", "", "", -1, "...", null);
                // For example, a list [a, b, c] is stored as "a;b;c". The limit of -1 means no
                // truncation, so the "..." marker is never added.
                editablePrefs2.put(appContextHolder.key, strJoinToString);
                break;
            case 2:
                EditablePrefs editablePrefs3 = (EditablePrefs) input;
                String str2 = (String) second;
                Intrinsics.checkNotNullParameter(str2, "$preferenceKey");
                Intrinsics.checkNotNullParameter(editablePrefs3, "$this$edit");
                // The key is derived from the captured name through AppUtils.newNameRef. The value
                // is the other captured string, which gets no null check.
                editablePrefs3.put(AppUtils.newNameRef(str2), (String) first);
                break;
            case 3:
                Path path = (Path) input;
                CompassView compassView = (CompassView) first;
                Intrinsics.checkNotNullParameter(compassView, "this$0");
                CircleParams circleParams = (CircleParams) second;
                Intrinsics.checkNotNullParameter(circleParams, "$layoutParams");
                Intrinsics.checkNotNullParameter(path, "it");
                // The two base points at 357 and 3 degrees sit at radius factor 1.25, and the tip
                // at 0 degrees reaches 1.35, giving a narrow triangle centred on 0 degrees.
                Pair tickPosition = compassView.getTickPosition(circleParams, 357, 1.25f);
                Pair tickPosition2 = compassView.getTickPosition(circleParams, 3, 1.25f);
                Pair tickPosition3 = compassView.getTickPosition(circleParams, 0, 1.35f);
                path.moveTo(((Number) tickPosition.getFirst()).floatValue(), ((Number) tickPosition.getSecond()).floatValue());
                path.lineTo(((Number) tickPosition2.getFirst()).floatValue(), ((Number) tickPosition2.getSecond()).floatValue());
                path.lineTo(((Number) tickPosition3.getFirst()).floatValue(), ((Number) tickPosition3.getSecond()).floatValue());
                // The last lineTo returns to the first point to finish the outline; close() is not
                // called on the contour.
                path.lineTo(((Number) tickPosition.getFirst()).floatValue(), ((Number) tickPosition.getSecond()).floatValue());
                break;
            case 4:
                Path path2 = (Path) input;
                app.compass.CompassView2 compassView2 = (app.compass.CompassView2) first;
                Intrinsics.checkNotNullParameter(compassView2, "this$0");
                DrawGeometry drawGeometry = (DrawGeometry) second;
                Intrinsics.checkNotNullParameter(drawGeometry, "$layoutParams");
                Intrinsics.checkNotNullParameter(path2, "it");
                // Here the base spans 346 to 14 degrees at factor 1.0, and the tip at 0 degrees
                // reaches 1.55. This gives a wider and longer triangle than the kind-3 one.
                Pair pointAtAngle = compassView2.pointAtAngle(drawGeometry, 346.0f, 1.0f);
                Pair pointAtAngle2 = compassView2.pointAtAngle(drawGeometry, 14.0f, 1.0f);
                Pair pointAtAngle3 = compassView2.pointAtAngle(drawGeometry, 0.0f, 1.55f);
                path2.moveTo(((Number) pointAtAngle.getFirst()).floatValue(), ((Number) pointAtAngle.getSecond()).floatValue());
                path2.lineTo(((Number) pointAtAngle2.getFirst()).floatValue(), ((Number) pointAtAngle2.getSecond()).floatValue());
                path2.lineTo(((Number) pointAtAngle3.getFirst()).floatValue(), ((Number) pointAtAngle3.getSecond()).floatValue());
                path2.lineTo(((Number) pointAtAngle.getFirst()).floatValue(), ((Number) pointAtAngle.getSecond()).floatValue());
                break;
            case 5:
                EditablePrefs editablePrefs4 = (EditablePrefs) input;
                GeoidStore geoidStore = (GeoidStore) first;
                Intrinsics.checkNotNullParameter(geoidStore, "this$0");
                Pair lastDataWithLatLng = (Pair) second;
                Intrinsics.checkNotNullParameter(lastDataWithLatLng, "$lastDataWithLatLng");
                Intrinsics.checkNotNullParameter(editablePrefs4, "$this$edit");
                // The pair carries the altitude as its first element and the LatLng2 as its
                // second.
                LatLng2 latLng2 = (LatLng2) lastDataWithLatLng.getSecond();
                // Each double is narrowed to float before it is stored, so only about seven
                // significant digits survive. For example, a latitude of 47.123456789 reads back
                // near 47.12346.
                editablePrefs4.put(geoidStore.latitudeKey, Float.valueOf((float) latLng2.latitude));
                editablePrefs4.put(geoidStore.longitudeKey, Float.valueOf((float) latLng2.longitude));
                editablePrefs4.put(geoidStore.altitudeKey, Float.valueOf((float) ((Number) lastDataWithLatLng.getFirst()).doubleValue()));
                break;
            case 6:
                EditablePrefs editablePrefs5 = (EditablePrefs) input;
                RecommendationCache recommendationCache = (RecommendationCache) first;
                Intrinsics.checkNotNullParameter(editablePrefs5, "$this$edit");
                Json json = recommendationCache.json;
                // getClass() here only forces a null check on json before encoding.
                json.getClass();
                // The list serializer is wrapped as nullable, so a null list encodes as the JSON
                // text null. A filled list becomes a JSON array of ApiAppInfo objects.
                String strEncodeToString = json.encodeToString(AppHelpersKt.nullable(new ArrayListSerializer(ApiAppInfo.Companion.serializer())), (List) second);
                // The key is static on RecommendationCache, so every instance writes the same
                // entry.
                editablePrefs5.put(RecommendationCache.cachedAppsKey, strEncodeToString);
                break;
            case 7:
                Intent intent = (Intent) input;
                DeepLinkBuilder deepLinkBuilder = (DeepLinkBuilder) first;
                Intrinsics.checkNotNullParameter(deepLinkBuilder, "this$0");
                LocationSnapshot locationSnapshot = (LocationSnapshot) second;
                Intrinsics.checkNotNullParameter(locationSnapshot, "$coordinate");
                Intrinsics.checkNotNullParameter(intent, "$this$getUriIntent");
                // The builder's activity is used as a BroadcastSender. Its context supplies the
                // headings, and its holder supplies the context for the provider label below.
                BroadcastSender broadcastSender = (BroadcastSender) deepLinkBuilder.activity;
                ContextHolder contextHolder = (ContextHolder) broadcastSender.holder;
                LatLng2 latLng22 = locationSnapshot.latLng;
                Intrinsics.checkNotNullParameter(latLng22, "latLng");
                // Displayed coordinates come from CoordinateFormat.Default. The map search link in
                // the same text uses the raw decimal latitude and longitude instead.
                LatLng3 latLng3Convert = CoordinateFormat.Default.format(latLng22);
                StringBuilder sb = new StringBuilder();
                Context context = (Context) broadcastSender.context;
                // The text so far is a title line, latitude and longitude lines, the map search
                // link, a blank line, the read date and the provider heading. The provider label
                // and the SOS message follow.
                StringBuilder sbAppend = sb.append(context.getString(2132017957)).append(":\n").append(context.getString(2132017760)).append(": ").append(latLng3Convert.latitude).append("\n").append(context.getString(2132017793)).append(": ").append(latLng3Convert.longitude).append("\n").append("https://www.google.com/maps/search/?api=1&query=" + latLng22.latitude + "," + latLng22.longitude).append("\n\n").append(context.getString(2132017781)).append(": ").append(BroadcastSender.formatDate(locationSnapshot.readDate)).append("\n").append(context.getString(2132017784)).append(": ");
                LocationRepository locationRepository = locationSnapshot.provider;
                Intrinsics.checkNotNullParameter(locationRepository, "provider");
                // The fused, GPS, coordinate-entry and address providers are matched by equality
                // with their single instances. Bluetooth is matched by type so its device name can
                // be shown. Any other provider throws NoWhenBranchException.
                boolean isFused = locationRepository.equals(FusedInput.INSTANCE);
                Context providerContext = contextHolder.context;
                String string;
                if (isFused) {
                    string = providerContext.getString(2132017652);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else if (locationRepository.equals(GpsInput.INSTANCE)) {
                    string = providerContext.getString(2132017669);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else if (locationRepository instanceof BluetoothInput) {
                    String label = providerContext.getString(2132017582);
                    BluetoothInput bluetoothInput = (BluetoothInput) locationRepository;
                    // For a device named X, the label is followed directly by "(X)", with no space
                    // between them.
                    string = label + "(" + bluetoothInput.name + ")";
                } else if (locationRepository.equals(LatLngInput.INSTANCE)) {
                    string = providerContext.getString(2132017307);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                } else {
                    if (!locationRepository.equals(AddressInput.INSTANCE)) {
                        throw new NoWhenBranchException(0);
                    }
                    string = providerContext.getString(2132017306);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                }
                StringBuilder sbAppend2 = sbAppend.append(string).append("\n\n");
                // The SOS message is read from a fresh prefs snapshot. When it is unset, an empty
                // string is appended, so the text ends after the blank line.
                String str3 = (String) ((PreferenceStore) (PrefsStore) broadcastSender.prefsStore).snapshot().get(PreferenceKeys.sosMessage);
                String string2 = sbAppend2.append(str3 == null ? "" : str3).toString();
                Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
                // The finished text goes into the sms_body extra of the intent passed in.
                intent.putExtra("sms_body", string2);
                break;
            case 8:
                EditablePrefs editablePrefs6 = (EditablePrefs) input;
                DataHolder2 dataHolder2 = (DataHolder2) first;
                Intrinsics.checkNotNullParameter(dataHolder2, "this$0");
                Set set = (Set) second;
                Intrinsics.checkNotNullParameter(set, "$value");
                Intrinsics.checkNotNullParameter(editablePrefs6, "$this$edit");
                // Stores the whole Set under the holder's primary key.
                editablePrefs6.put((PrefKey) dataHolder2.primary, set);
                break;
            default:
                Element element = (Element) input;
                List list = (List) first;
                Intrinsics.checkNotNullParameter(list, "$measurements");
                FileLoader fileLoader = (FileLoader) second;
                Intrinsics.checkNotNullParameter(fileLoader, "this$0");
                Intrinsics.checkNotNullParameter(element, "$this$createNewDocument");
                // Fixed GPX 1.1 root attributes: namespace, version and creator.
                NavUiUtils.setAttribute(element, "xmlns", "http://www.topografix.com/GPX/1/1");
                NavUiUtils.setAttribute(element, "version", "1.1");
                NavUiUtils.setAttribute(element, "creator", "author@example.com");
                // The metadata child is filled by FeatureLambda kind 27, using the same
                // FileLoader.
                NavUiUtils.addChildElement(element, "metadata", new FeatureLambda(27, fileLoader));
                int i = 0;
                for (Object obj : list) {
                    int i2 = i + 1;
                    // i turns negative only after more than Integer.MAX_VALUE elements; throwIndexOverflow
                    // is then called and the loop throws.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Measurement measurement = (Measurement) obj;
                    // Copying into a new list leaves measurement.points unchanged when a closing
                    // point is added.
                    ArrayList mutableList = (ArrayList) CollectionsKt.toMutableList((Collection) measurement.points);
                    // Area tracks are closed by repeating the first point.
                    if (measurement.measurementMode == MeasurementMode.Area && mutableList.size() > 1) {
                        // For points A, B, C the track becomes A, B, C, A. A single point is left
                        // alone.
                        mutableList.add(CollectionsKt.first(mutableList));
                    }
                    // Each track gets its measurement, the loader, its zero-based position in the
                    // list and the possibly closed point list.
                    NavUiUtils.addChildElement(element, "trk", new GpxTrackWriter(measurement, fileLoader, i, mutableList));
                    i = i2;
                }
                break;
        }
        return unit;
    }
}
