/*
 * Bundles several unrelated one-argument callbacks into one Function1 class, choosing the body by
 * caseIndex and reading its captured objects from receiver, argument1 and argument2. Cases 0 and 1
 * write string values into an EditablePrefs editor, case 2 reacts to action ids for a saved
 * MeasurementSummary, case 3 draws tick lines on a Canvas, and every other index fills a DOM
 * Element from a Measurement. The type of each captured field and of the invoke argument differs
 * per case, so the caseIndex given to the constructor must match the objects passed or invoke
 * fails with a ClassCastException. Every branch returns Unit.
 */
package app.dynamiclink;

import app.util2.AppHelper;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import app.compass.CircleParams;
import app.location.model.LatLng2;
import app.navigation.DeepLinkBuilder;
import app.keyprefs.KeyPrefixer;
import app.billing.AppUtils;
import app.measurement.model.Measurement;
import app.measurement.model.MeasurementSummary;
import androidx.fragment.app.Fragment;
import saved.tasks.SavedRoutingKt;
import app.prefs.EditablePrefs;
import app.storage2.FileLoader;
import maps.internal.listeners.LocationUtils;
import app.navui.NavUiUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;

import com.quanoria.android.apps.gps.compass.lib.android.ui.compass.CompassView;
import com.melralor.gps.area.calculator.R;
import com.melralor.gps.area.calculator.ui.saved.SavedFragment;

import settings.actions.BoundaryAction;

import java.io.File;
import java.util.Set;

import org.w3c.dom.Element;

public final class MenuActionHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch of invoke: 0 to 3 pick their own cases, and any other value runs the
     * default Element branch, including the 4 set by the three-argument constructor.
     */
    public final int caseIndex;
    public final Object receiver;
    public final Object argument1;
    public final Object argument2;

    /**
     * Fixes caseIndex at 4 for the default branch; the measurement is stored as argument2 and the
     * string as argument1, matching the order in which that branch reads them back.
     */
    public MenuActionHandler(FileLoader fileLoader, Measurement measurement, String str) {
        this.caseIndex = 4;
        this.receiver = fileLoader;
        this.argument2 = measurement;
        this.argument1 = str;
    }

    /**
     * General form for cases 0 to 3: obj becomes the receiver, obj2 and obj3 become argument1 and
     * argument2, and i picks the branch.
     */
    public MenuActionHandler(Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.receiver = obj;
        this.argument1 = obj2;
        this.argument2 = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj2 = this.argument1;
        Object obj3 = this.argument2;
        Object obj4 = this.receiver;
        switch (this.caseIndex) {
            // Writes the value under the tracker's prefix joined to the key, for example prefix
            // "p_" and key "theme" give "p_theme", passed through AppUtils.newNameRef. The key is
            // then added to the tracker's keys set, and the set is stored under keysName only when
            // add returns true, so repeating a key rewrites the value but leaves the stored set
            // alone.
            case 0:
                EditablePrefs edit = (EditablePrefs) obj;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) obj4;
                // Each checkNotNullParameter call throws a NullPointerException if the captured
                // value or the editor is null, before anything is written.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsTracker, "this$0");
                String str = (String) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$key");
                String str2 = (String) obj3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$value");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(edit, "$this$edit");
                edit.put(AppUtils.newNameRef(analyticsTracker.prefix + str), str2);
                Set set = analyticsTracker.keys;
                if (set.add(str)) {
                    edit.put(analyticsTracker.keysName, set);
                }
                return unit;
            // Same write as case 0, but the stored name comes from keyPrefixer.keyFor and no set
            // of keys is kept.
            case 1:
                EditablePrefs edit2 = (EditablePrefs) obj;
                KeyPrefixer keyPrefixer = (KeyPrefixer) obj4;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyPrefixer, "this$0");
                String str3 = (String) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "$key");
                String str4 = (String) obj3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "$value");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(edit2, "$this$edit");
                edit2.put(keyPrefixer.keyFor(str3), str4);
                return unit;
            // obj is an id compared against the R.id action ids; an id that matches none of the
            // branches does nothing. Each recognised id first logs its own event name with an
            // empty parameter map, then acts.
            case 2:
                int intValue = ((Integer) obj).intValue();
                MeasurementSummary measurementSummary = (MeasurementSummary) obj2;
                java.util.Map emptyMap = java.util.Collections.emptyMap();
                SavedFragment savedFragment = (SavedFragment) obj4;
                LatLng2 target = null;
                if (intValue == R.id.action_delete) {
                    AnalyticsEvents.instance.getClass();
                    AnalyticsEvents.instance.logEvent("DeleteDataClick", emptyMap);
                    Fragment navigationHost = savedFragment;
                    String string = navigationHost.requireContext().getString(2132018159);
                    String string2 = navigationHost.requireContext().getString(2132017369);
                    String string3 = navigationHost.requireContext().getString(2132017487);
                    // The summary is bundled into the dialog arguments under "routing_data", so
                    // the dialog carries the item it concerns; the rename dialog below uses the
                    // same key.
                    dialogs.ConfirmDialog.show(navigationHost.getParentFragmentManager(), "DeleteConfirmDialog", null, string, string3, string2, null, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("routing_data", measurementSummary)), 68);
                } else if (intValue == R.id.action_rename) {
                    AnalyticsEvents.instance.getClass();
                    AnalyticsEvents.instance.logEvent("RenameDataClick", emptyMap);
                    Fragment navigationHost2 = savedFragment;
                    String string4 = navigationHost2.requireContext().getString(2132017556);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    String string5 = navigationHost2.requireContext().getString(2132017959);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    // The input is pre-filled with the summary's current name.
                    analytics.bridge.InputDialogHelper.showInputDialog(navigationHost2, "RenameDialog", string4, string5, measurementSummary.name, 0, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("routing_data", measurementSummary)), 96);
                } else if (intValue == R.id.action_export) {
                    AnalyticsEvents.instance.getClass();
                    AnalyticsEvents.instance.logEvent("ExportDataClick", emptyMap);
                    AppHelper billingManager = savedFragment.appHelper;
                    // appHelper is a late-initialised property: reading it before it is set throws
                    // instead of yielding null. deepLinkBuilder is read the same way in the share
                    // and navigate branches.
                    if (billingManager == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billing");
                        throw null;
                    }
                    // When isEnabled is true, the single summary is exported at once as a
                    // one-element list; otherwise the routing opens its "Export" destination
                    // instead.
                    if (billingManager.isEnabled()) {
                        SavedRoutingKt.export(savedFragment.getRouting(), java.util.Collections.singletonList(measurementSummary));
                    } else {
                        savedFragment.getRouting().open("Export");
                    }
                } else if (intValue == R.id.action_share) {
                    AnalyticsEvents.instance.getClass();
                    AnalyticsEvents.instance.logEvent("SharePhotoClick", emptyMap);
                    File file = (File) obj3;
                    // With a null file nothing is shared, but the click event has already been
                    // logged.
                    if (file != null) {
                        DeepLinkBuilder intentGenerator = savedFragment.deepLinkBuilder;
                        if (intentGenerator == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("intentGenerator");
                            throw null;
                        }
                        LocationUtils.startActivityFrom(savedFragment, intentGenerator.createShareIntent(file));
                    }
                } else if (intValue == R.id.action_navigate) {
                    AnalyticsEvents.instance.getClass();
                    AnalyticsEvents.instance.logEvent("NavigateClick", emptyMap);
                    // A summary without a centerLocation logs the click and does nothing else.
                    if (measurementSummary.centerLocation != null) {
                        LatLng2 latLng = new LatLng2(measurementSummary.centerLocation.latitude, measurementSummary.centerLocation.longitude);
                        DeepLinkBuilder intentGenerator2 = savedFragment.deepLinkBuilder;
                        if (intentGenerator2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("intentGenerator");
                            throw null;
                        }
                        // Builds a geo URI that queries the coordinates; for example latitude 48.2
                        // and longitude 16.37 give "geo:0,0?q=48.2,16.37".
                        String str5 = "geo:0,0?q=" + latLng.latitude + "," + latLng.longitude;
                        Intent action = new Intent();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str5, "$link");
                        action.setAction("android.intent.action.VIEW");
                        action.setData(Uri.parse(str5));
                        // The VIEW intent is limited to one package and wrapped in a chooser
                        // titled with a string from intentGenerator2's context; the chooser, not
                        // the bare intent, is started from the fragment.
                        action.setPackage("com.google.android.apps.maps");
                        Intent createChooser = Intent.createChooser(action, ((Context) intentGenerator2.context).getString(2132017392));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(...)");
                        LocationUtils.startActivityFrom(savedFragment, createChooser);
                    }
                } else if (intValue == R.id.action_compass) {
                    AnalyticsEvents.instance.getClass();
                    AnalyticsEvents.instance.logEvent("SavedNavigateCompassClick", emptyMap);
                    Fragment navigationHost3 = savedFragment;
                    // target stays null when there is no centerLocation, so the compass
                    // destination still opens, with a null "targetLatLng" argument.
                    if (measurementSummary.centerLocation != null) {
                        target = new LatLng2(measurementSummary.centerLocation.latitude, measurementSummary.centerLocation.longitude);
                    }
                    NavHostFragment.findNavController(navigationHost3).navigate(R.id.compassFragment, BundleKt.bundleOf(new kotlin.Pair("targetLatLng", target)));
                } else if (intValue == R.id.action_radar) {
                    AnalyticsEvents.instance.getClass();
                    AnalyticsEvents.instance.logEvent("SavedTerrainRadarClick", emptyMap);
                    Fragment navigationHost4 = savedFragment;
                    // Same null fallback for the radar destination, passed under the "latLng" key
                    // instead.
                    if (measurementSummary.centerLocation != null) {
                        target = new LatLng2(measurementSummary.centerLocation.latitude, measurementSummary.centerLocation.longitude);
                    }
                    NavHostFragment.findNavController(navigationHost4).navigate(R.id.terrainRadarFragment, BundleKt.bundleOf(new kotlin.Pair("latLng", target)));
                }
                return unit;
            case 3:
                // obj is an int passed straight to getTickLinePoints together with the circle
                // parameters and 0.7f; the returned points are drawn as line segments with the
                // view's redPaint.
                int intValue2 = ((Integer) obj).intValue();
                Canvas canvas = (Canvas) obj4;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "$canvas");
                CompassView compassView = (CompassView) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compassView, "this$0");
                CircleParams circleParams = (CircleParams) obj3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circleParams, "$layoutParams");
                canvas.drawLines(compassView.getTickLinePoints(circleParams, intValue2, 0.7f), compassView.redPaint);
                return unit;
            default:
                // obj is the element being filled; open and visibility are always written as "1",
                // the description comes from fileLoader.documents.describe, and name is written
                // only when it is non-null.
                Element element = (Element) obj;
                FileLoader fileLoader = (FileLoader) obj4;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileLoader, "this$0");
                Measurement measurement = (Measurement) obj3;
                String str6 = (String) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "$this$putChild");
                NavUiUtils.putValue(element, "open", "1");
                NavUiUtils.putValue(element, "visibility", "1");
                NavUiUtils.putValue(element, "description", fileLoader.documents.describe(measurement));
                NavUiUtils.putValue(element, "measurementMode", measurement.measurementMode.getValue());
                String str7 = measurement.name;
                if (str7 != null) {
                    NavUiUtils.putValue(element, "name", str7);
                }
                // Each child element is created from the element's owner document and then
                // appended; TimeStamp gets a "when" value from createDate.toString().
                Element createElement = element.getOwnerDocument().createElement("TimeStamp");
                element.appendChild(createElement);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createElement, "$this$putChild");
                NavUiUtils.putValue(createElement, "when", measurement.createDate.toString());
                Element createElement2 = element.getOwnerDocument().createElement("Polygon");
                element.appendChild(createElement2);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createElement2, "$this$putChild");
                // The outer boundary content is built by BoundaryAction from the string held in
                // argument1 and the constant 3.
                NavUiUtils.putChild(createElement2, "outerBoundaryIs", new BoundaryAction(str6, 3));
                return unit;
        }
    }
}
