/*
 * Packs many small callbacks into one Function2. kind picks a branch, and target holds the
 * captured listener, fragment, view model or lambda, cast to the type that branch expects. Most
 * branches take a DialogAction and a result Bundle, filter on the Positive, Neutral or Negative
 * action, read a typed bundle entry and forward it. A missing or wrongly typed required entry
 * throws IllegalArgumentException. Case 3 returns a Double, case 7 returns a CompassData, and the
 * rest return Unit. Case 23 calls into another DialogActionHandler held as target.
 */
package app.location3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.elevation.ElevationViewModel;

import kotlin.Unit;

import app.lifecycle.LifecycleManager;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.W;

import com.melralor.gps.area.calculator.ui.map.MapFragment;
import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedFragment;

import java.time.Month;

import model.SortType;
import app.measurement.model.MeasurementMode;
import app.measurement.model.MeasurementSummary;
import app.measurement.model.MapMode;
import app.measurement.model.MapState;
import app.measurement.model.LocationState;
import app.measurement.model.MapModeKind;
import app.measurement.model.MeasurementModeParser;

import java.util.List;

import app.dialog.DialogAction;
import app.dialog.Negative;
import app.dialog.Neutral;
import app.dialog.Positive;

import saved.tasks.SavedFragmentListener;
import saved.tasks.SavedFragmentCallback;

import app.location.model.CoordinateFormat;
import app.location.model.LatLng2;
import app.location.model.LatLng3;
import app.location.model.LocationResult;
import app.location.model.LocationSnapshot;

import units.MeasurementUnits;


import app.compass.CompassData;
import app.compass.CompassViewModel;

import app.locationproblems.LocationProblem;
import app.locationproblems.StatusItem;

import app.location.LocationProblemsFragment;
import app.location.LocationProblemsViewModel;

import app.dynamiclink.AnalyticsEvents;
import app.dynamiclink.FirebaseBridge;

import app.measure.ActionRunner;

import ads2.AdsDialogCallback;

import app.detail.save.DetailedLatLngClickHandler;

import model.TextInfo;

import app.map.tasks.MapFragmentAction;


import app.model.AppInfo;

import exporting.ExporterType;

import app.recommendation.RecommendationFragment;

import app.selection.SelectedValueListener;

import maps.internal.listeners.LocationUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActionHandler implements Function2 {
    /**
     * Must match the real type of target. A mismatch fails with ClassCastException only when
     * invoke runs, not at construction.
     */
    public final int kind;
    /**
     * Shared by all branches but cast differently in each, so the owner chooses its type through
     * kind.
     */
    public final Object target;

    public DialogActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Positive positiveAction = Positive.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object captured = this.target;
        switch (this.kind) {
            case 0:
                DialogAction dateAction = (DialogAction) first;
                Bundle dateBundle = (Bundle) second;
                Function1 completion = (Function1) captured;
                Intrinsics.checkNotNullParameter(completion, "$completion");
                Intrinsics.checkNotNullParameter(dateAction, "<unused var>");
                Intrinsics.checkNotNullParameter(dateBundle, "bundle");
                Object okClick = dateBundle.get("okClick");
                // A missing or non-Boolean okClick counts as not confirmed. The completion is then
                // never called, and the date keys are not read.
                if (Intrinsics.areEqual((Boolean) (okClick instanceof Boolean ? okClick : null), Boolean.TRUE)) {
                    Object dateCompanion = kotlinx.datetime.LocalDate.Companion;
                    Object year = dateBundle.get("year");
                    Integer yearValue = (Integer) (year instanceof Integer ? year : null);
                    if (yearValue == null) {
                        throw new IllegalArgumentException("Bundle.getValue(year) returned null");
                    }
                    int intValue = yearValue.intValue();
                    Object monthValue = dateBundle.get("month");
                    Month month = (Month) (monthValue instanceof Month ? monthValue : null);
                    if (month == null) {
                        throw new IllegalArgumentException("Bundle.getValue(month) returned null");
                    }
                    Object day = dateBundle.get("dayOfMonth");
                    Integer dayValue = (Integer) (day instanceof Integer ? day : null);
                    if (dayValue == null) {
                        throw new IllegalArgumentException("Bundle.getValue(dayOfMonth) returned null");
                    }
                    // The month number is ordinal plus 1, so JANUARY, with ordinal 0, becomes 1.
                    // This matches the 1 to 12 scale that the picker fragment writes.
                    completion.invoke(new kotlinx.datetime.LocalDate(intValue, month.ordinal() + 1, dayValue.intValue()));
                }
                return unit;
            case 1:
                DialogAction selectionAction = (DialogAction) first;
                Bundle selectionBundle = (Bundle) second;
                SelectedValueListener selectedValueListener = (SelectedValueListener) captured;
                Intrinsics.checkNotNullParameter(selectionAction, "<unused var>");
                Intrinsics.checkNotNullParameter(selectionBundle, "bundle");
                Object selectedValue = selectionBundle.get("selectedValue");
                if (!(selectedValue instanceof String)) {
                    selectedValue = null;
                }
                String selectedText = (String) selectedValue;
                // A missing selectedValue is silently skipped here, whereas most other branches
                // throw when an entry is missing.
                if (selectedText != null) {
                    selectedValueListener.i(selectedText);
                }
                return unit;
            case 2:
                DialogAction choiceAction = (DialogAction) first;
                Bundle choiceBundle = (Bundle) second;
                SavedFragmentListener savedFragmentListener = (SavedFragmentListener) captured;
                Intrinsics.checkNotNullParameter(choiceAction, "action");
                Intrinsics.checkNotNullParameter(choiceBundle, "bundle");
                // Only Positive applies the sort choice. Any other button leaves the listener
                // uncalled.
                if (choiceAction.equals(positiveAction)) {
                    Object currentSelection = choiceBundle.get("currentSelection");
                    // An index outside SortType's range throws ArrayIndexOutOfBoundsException in
                    // the lookup below.
                    Integer selectionIndex = (Integer) (currentSelection instanceof Integer ? currentSelection : null);
                    if (selectionIndex == null) {
                        throw new IllegalArgumentException("Bundle.getValue(currentSelection) returned null");
                    }
                    // The stored index is a position in SortType's constants, so
                    // reordering that enum changes which value an old index selects.
                    savedFragmentListener.invoke(SortType.values()[selectionIndex.intValue()]);
                }
                return unit;
            case 3:
                double doubleValue = ((Double) first).doubleValue();
                boolean booleanValue = ((Boolean) second).booleanValue();
                ElevationViewModel elevationViewModel = (ElevationViewModel) captured;
                Intrinsics.checkNotNullParameter(elevationViewModel, "this$0");
                double ratio;
                // When the flag is false and the value reaches maxElevation, the result is the
                // excess as a share of the value. For example, 120 against a max of 100 gives 20 /
                // 120, about 0.167. A value below the max, or a true flag, gives 0.0.
                if (!booleanValue) {
                    double max = elevationViewModel.maxElevation;
                    if (!(doubleValue < max)) {
                        ratio = (doubleValue - max) / doubleValue;
                    } else {
                        ratio = 0.0d;
                    }
                } else {
                    ratio = 0.0d;
                }
                return Double.valueOf(ratio);
            case 4:
                String filterAction = (String) first;
                Bundle filterBundle = (Bundle) second;
                SavedFragmentListener filterListener = (SavedFragmentListener) captured;
                Intrinsics.checkNotNullParameter(filterAction, "<unused var>");
                Intrinsics.checkNotNullParameter(filterBundle, "bundle");
                Object filters = filterBundle.get("filters");
                List filterList = (List) (filters instanceof List ? filters : null);
                if (filterList != null) {
                    // The list becomes a set, so duplicate filters collapse into one entry before
                    // the listener sees them.
                    filterListener.invoke(CollectionsKt.toSet((Iterable) filterList));
                } else {
                    throw new IllegalArgumentException("Bundle.getValue(filters) returned null");
                }
                return unit;
            case 5:
                MeasurementMode measurementMode = (MeasurementMode) first;
                MapMode mapMode = (MapMode) second;
                MapFragment mapFragment = (MapFragment) captured;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                Intrinsics.checkNotNullParameter(measurementMode, "measurementMode");
                Intrinsics.checkNotNullParameter(mapMode, "mapMode");
                // A restore happens only while the map manager is not ready. It seeds empty point
                // lists, so a map that is already ready keeps its current points.
                if (!mapFragment.getMapManager().isReady()) {
                    EmptyList emptyPoints = EmptyList.INSTANCE;
                    mapFragment.getMapManager().restoreState(new MapState(mapMode, measurementMode, emptyPoints, emptyPoints));
                }
                return unit;
            case 6:
                View view = (View) first;
                TextInfo textInfo = (TextInfo) second;
                SavedDetailedFragment savedDetailedFragment = (SavedDetailedFragment) captured;
                Intrinsics.checkNotNullParameter(savedDetailedFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(textInfo, "latLngString");
                // launch returns at once. DetailedLatLngClickHandler.run does the work inside the
                // launched coroutine, so this returns Unit before that work finishes.
                BuildersKt.launch(W.f(savedDetailedFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DetailedLatLngClickHandler(textInfo, savedDetailedFragment, view).run((kotlin.coroutines.Continuation) continuation));
                return unit;
            case 7:
                LocationResult locationResult = (LocationResult) first;
                MeasurementUnits measurementUnits = (MeasurementUnits) second;
                CompassViewModel compassViewModel = (CompassViewModel) captured;
                Intrinsics.checkNotNullParameter(measurementUnits, "measurementUnits");
                // Builds the compass display. Every coordinate or distance that cannot be produced
                // shows as "-".
                CoordinateFormat coordinateFormat = CoordinateFormat.Default;
                String distanceText = "-";
                format.AngleFormatter typedHelper = compassViewModel.mapHelper;
                LocationSnapshot snapshot;
                LatLng2 currentCoordinates;
                LatLng3 currentText;
                // A null at any step, whether the result, its coordinate or its latLng, gives the
                // placeholder pair ("-", "-") for the current position.
                if (locationResult != null && (snapshot = locationResult.coordinate) != null && (currentCoordinates = snapshot.latLng) != null) {
                    typedHelper.getClass();
                    currentText = coordinateFormat.format(currentCoordinates);
                } else {
                    currentText = new LatLng3("-", "-");
                }
                LatLng2 destination = compassViewModel.targetLatLng;
                LatLng3 destinationText;
                if (destination != null) {
                    typedHelper.getClass();
                    destinationText = coordinateFormat.format(destination);
                } else {
                    destinationText = new LatLng3("-", "-");
                }
                // A distance exists only when both the current position and the target are known.
                // Otherwise distanceText stays "-". The distance unit chosen by the user formats
                // the value.
                if (locationResult != null) {
                    LocationSnapshot resultSnapshot = locationResult.coordinate;
                    if (resultSnapshot != null) {
                        LatLng2 resultCoordinates = resultSnapshot.latLng;
                        if (resultCoordinates != null) {
                            Number distance;
                            if (destination != null) {
                                distance = destination.distanceTo(resultCoordinates);
                            } else {
                                distance = null;
                            }
                            if (distance != null) {
                                distanceText = measurementUnits.distanceUnit.format(distance.doubleValue());
                            }
                        }
                    }
                }
                // The view model holds no context: the label comes from the app's localized context.
                String distanceLabel = LifecycleManager.instance.getLocalizedContext().getString(2132017509) + ": ";
                // The last flag is true only when a target is set, even if the current position is
                // unknown.
                return new CompassData(currentText, destinationText, distanceLabel, distanceText, destination != null);
            case 8:
                View clickedView = (View) first;
                StatusItem statusItem = (StatusItem) second;
                LocationProblemsFragment locationProblemsFragment = (LocationProblemsFragment) captured;
                Intrinsics.checkNotNullParameter(locationProblemsFragment, "this$0");
                Intrinsics.checkNotNullParameter(clickedView, "<unused var>");
                Intrinsics.checkNotNullParameter(statusItem, "locationProblemView");
                LocationProblemsViewModel locationProblemsViewModel = locationProblemsFragment.getViewModel();
                LocationProblem problem = statusItem.problem;
                locationProblemsViewModel.onProblemClick(problem);
                // The view model is notified first. After that, each of the five LocationProblem
                // ordinals is mapped to its own analytics event name. Any further constant would
                // reach the NoWhenBranchMatchedException, and reordering the enum changes which
                // event an ordinal logs.
                int ordinal = problem.ordinal();
                String eventName;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                eventName = "FixNoLocationClick";
                            } else {
                                eventName = "FixNoInternetConnectionClick";
                            }
                        } else {
                            eventName = "FixGpsDisabledClick";
                        }
                    } else {
                        eventName = "NoPreciseLocationPermission";
                    }
                } else {
                    eventName = "FixNoLocationPermissionClick";
                }
                FirebaseBridge.Companion.getClass();
                AnalyticsEvents.analytics.logEvent(eventName, kotlin.collections.MapsKt.emptyMap());
                return unit;
            case 9:
                DialogAction neutralCheckAction = (DialogAction) first;
                Bundle neutralBundle = (Bundle) second;
                ActionRunner actionRunner = (ActionRunner) captured;
                Intrinsics.checkNotNullParameter(neutralCheckAction, "action");
                Intrinsics.checkNotNullParameter(neutralBundle, "<unused var>");
                // Only Neutral runs the action. Positive and Negative do nothing here.
                if (neutralCheckAction.equals(Neutral.INSTANCE)) {
                    actionRunner.compute();
                }
                return unit;
            case 10:
                DialogAction adsAction = (DialogAction) first;
                Bundle adsBundle = (Bundle) second;
                AdsDialogCallback adsDialogCallback = (AdsDialogCallback) captured;
                Intrinsics.checkNotNullParameter(adsAction, "<unused var>");
                Intrinsics.checkNotNullParameter(adsBundle, "<unused var>");
                // Runs for every action, and the bundle is never read.
                adsDialogCallback.invoke();
                return unit;
            case 11:
                DialogAction featureAction = (DialogAction) first;
                Bundle featureBundle = (Bundle) second;
                Function1 featureLambda = (Function1) captured;
                Intrinsics.checkNotNullParameter(featureAction, "action");
                Intrinsics.checkNotNullParameter(featureBundle, "<unused var>");
                // Reports true only for Positive. Negative, Neutral and any other action all give
                // false, so the lambda is always called.
                featureLambda.invoke(Boolean.valueOf(featureAction.equals(positiveAction)));
                return unit;
            case 12:
                DialogAction resultAction = (DialogAction) first;
                Bundle resultBundle = (Bundle) second;
                ((Function0) captured).invoke();
                return unit;
            case 13:
                DialogAction secondFeatureAction = (DialogAction) first;
                Bundle secondFeatureBundle = (Bundle) second;
                Function1 secondFeatureLambda = (Function1) captured;
                Intrinsics.checkNotNullParameter(secondFeatureAction, "action");
                Intrinsics.checkNotNullParameter(secondFeatureBundle, "<unused var>");
                // Same rule as kind 11: true for Positive and false for anything else.
                secondFeatureLambda.invoke(Boolean.valueOf(secondFeatureAction.equals(positiveAction)));
                return unit;
            case 14:
                DialogAction thirdFeatureAction = (DialogAction) first;
                Bundle thirdFeatureBundle = (Bundle) second;
                Function1 thirdFeatureLambda = (Function1) captured;
                Intrinsics.checkNotNullParameter(thirdFeatureAction, "action");
                Intrinsics.checkNotNullParameter(thirdFeatureBundle, "<unused var>");
                // Same rule again: the lambda always runs, with true only for Positive.
                thirdFeatureLambda.invoke(Boolean.valueOf(thirdFeatureAction.equals(positiveAction)));
                return unit;
            case 15:
                View appView = (View) first;
                AppInfo appInfo = (AppInfo) second;
                RecommendationFragment recommendationFragment = (RecommendationFragment) captured;
                Intrinsics.checkNotNullParameter(recommendationFragment, "this$0");
                Intrinsics.checkNotNullParameter(appView, "<unused var>");
                Intrinsics.checkNotNullParameter(appInfo, "appInfo");
                String appLink = appInfo.firebaseUrl;
                if (appLink == null) {
                    appLink = "market://details?id=" + appInfo.domain;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(appLink));
                Intrinsics.checkNotNullParameter(appLink, "appLink");
                FirebaseBridge.Companion.getClass();
                // When no Firebase URL is given, the store link is built from the app's domain.
                // The chosen link is logged before the view intent starts.
                AnalyticsEvents.analytics.logEvent("OpenRecommendedApp", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("AppLink", appLink)));
                LocationUtils.startActivityFrom(recommendationFragment, intent);
                return unit;
            case 16:
                DialogAction confirmAction = (DialogAction) first;
                Bundle confirmBundle = (Bundle) second;
                Function1 confirmationListener = (Function1) captured;
                Intrinsics.checkNotNullParameter(confirmAction, "action");
                Intrinsics.checkNotNullParameter(confirmBundle, "<unused var>");
                // Unlike kinds 11, 13 and 14, an action that is neither Negative nor Positive,
                // such as Neutral, does not call the listener at all.
                if (confirmAction.equals(Negative.INSTANCE)) {
                    confirmationListener.invoke(Boolean.FALSE);
                } else if (confirmAction.equals(positiveAction)) {
                    confirmationListener.invoke(Boolean.TRUE);
                }
                return unit;
            case 17:
                DialogAction listAction = (DialogAction) first;
                Bundle listBundle = (Bundle) second;
                SavedFragmentListener listListener = (SavedFragmentListener) captured;
                Intrinsics.checkNotNullParameter(listAction, "action");
                Intrinsics.checkNotNullParameter(listBundle, "additionalArgs");
                if (listAction.equals(positiveAction)) {
                    // Only Positive reads routing_data. The list is passed on unchanged, so
                    // duplicates and order are kept.
                    Object listRoutingData = listBundle.get("routing_data");
                    List routingList = (List) (listRoutingData instanceof List ? listRoutingData : null);
                    if (routingList != null) {
                        listListener.invoke(routingList);
                    } else {
                        throw new IllegalArgumentException("Bundle.getValue(routing_data) returned null");
                    }
                }
                return unit;
            case 18:
                String text = (String) first;
                Bundle textBundle = (Bundle) second;
                MapFragmentAction mapFragmentAction = (MapFragmentAction) captured;
                Intrinsics.checkNotNullParameter(textBundle, "<unused var>");
                // The text is forwarded without any null check, and the bundle is never read.
                mapFragmentAction.invoke(text);
                return unit;
            case 19:
                String summaryText = (String) first;
                Bundle summaryBundle = (Bundle) second;
                SavedFragmentCallback savedFragmentCallback = (SavedFragmentCallback) captured;
                Intrinsics.checkNotNullParameter(summaryBundle, "additionalArgs");
                Object summaryRoutingData = summaryBundle.get("routing_data");
                // The text is forwarded together with a MeasurementSummary, which is required in
                // routing_data. There is no action filter, so every call with a summary reaches
                // the callback.
                MeasurementSummary measurementSummary = (MeasurementSummary) (summaryRoutingData instanceof MeasurementSummary ? summaryRoutingData : null);
                if (measurementSummary != null) {
                    savedFragmentCallback.invoke(measurementSummary, summaryText);
                    return unit;
                }
                throw new IllegalArgumentException("Bundle.getValue(routing_data) returned null");
            case 20:
                DialogAction runAction = (DialogAction) first;
                Bundle runBundle = (Bundle) second;
                ActionRunner positiveRunner = (ActionRunner) captured;
                Intrinsics.checkNotNullParameter(runAction, "action");
                Intrinsics.checkNotNullParameter(runBundle, "<unused var>");
                if (runAction.equals(positiveAction)) {
                    // Same as kind 9, except that Positive, not Neutral, runs the action.
                    positiveRunner.compute();
                }
                return unit;
            case 21:
                int optionIndex = ((Integer) first).intValue();
                Bundle optionBundle = (Bundle) second;
                SavedFragmentCallback optionCallback = (SavedFragmentCallback) captured;
                Intrinsics.checkNotNullParameter(optionBundle, "additionalArgs");
                // optionIndex is a position in ExporterType's constants, so the order of that enum
                // defines what each index means.
                ExporterType option = ExporterType.values()[optionIndex];
                // The ExporterType lookup above runs first, so a bad index throws before missing
                // routing data would be reported.
                Object optionRoutingData = optionBundle.get("routing_data");
                List optionList = (List) (optionRoutingData instanceof List ? optionRoutingData : null);
                if (optionList != null) {
                    optionCallback.invoke(optionList, option);
                    return unit;
                }
                throw new IllegalArgumentException("Bundle.getValue(routing_data) returned null");
            case 22:
                DialogAction secondRunAction = (DialogAction) first;
                Bundle secondRunBundle = (Bundle) second;
                ActionRunner secondRunner = (ActionRunner) captured;
                Intrinsics.checkNotNullParameter(secondRunAction, "action");
                Intrinsics.checkNotNullParameter(secondRunBundle, "<unused var>");
                if (secondRunAction.equals(positiveAction)) {
                    // Same as kind 20: only Positive runs compute.
                    secondRunner.compute();
                }
                return unit;
            case 23:
                int modeIndex = ((Integer) first).intValue();
                Bundle modeBundle = (Bundle) second;
                DialogActionHandler dialogActionHandler = (DialogActionHandler) captured;
                Intrinsics.checkNotNullParameter(modeBundle, "additionalArgs");
                MeasurementModeParser measurementModeParser = MeasurementMode.Companion;
                Object modeRoutingData = modeBundle.get("routing_data");
                String modeName = (String) (modeRoutingData instanceof String ? modeRoutingData : null);
                if (modeName != null) {
                    measurementModeParser.getClass();
                    // A mode name that does not parse falls back to MeasurementMode.Area rather
                    // than failing.
                    MeasurementMode parse = MeasurementModeParser.parse(modeName);
                    if (parse == null) {
                        parse = MeasurementMode.Area;
                    }
                    // The index selects from a fixed list of three: 0 gives LocationState(false),
                    // 1 gives DEFAULT and 2 gives ALTERNATE. Any other index throws
                    // IndexOutOfBoundsException.
                    dialogActionHandler.invoke(parse, java.util.Arrays.asList(new MapMode[]{new LocationState(false), MapModeKind.DEFAULT, MapModeKind.ALTERNATE}).get(modeIndex));
                    return unit;
                }
                throw new IllegalArgumentException("Bundle.getValue(routing_data) returned null");
            // Every kind not listed above, including negative values and values from 24 up, lands
            // here.
            default:
                DialogAction summaryAction = (DialogAction) first;
                Bundle summaryArgs = (Bundle) second;
                SavedFragmentListener summaryListener = (SavedFragmentListener) captured;
                Intrinsics.checkNotNullParameter(summaryAction, "action");
                Intrinsics.checkNotNullParameter(summaryArgs, "additionalArgs");
                // Only Positive forwards the summary. Other actions return without reading
                // routing_data.
                if (summaryAction.equals(positiveAction)) {
                    Object routingData = summaryArgs.get("routing_data");
                    MeasurementSummary summary = (MeasurementSummary) (routingData instanceof MeasurementSummary ? routingData : null);
                    if (summary != null) {
                        summaryListener.invoke(summary);
                    } else {
                        throw new IllegalArgumentException("Bundle.getValue(routing_data) returned null");
                    }
                }
                return unit;
        }
    }
}
