/*
 * Defines the preference keys for the app's settings and turns a PrefsReader snapshot into typed
 * settings. The static initializer builds each key once from a localized string resource, so
 * loading the class needs LifecycleManager.instance to be set and fails otherwise. The readers
 * parse stored strings, often numeric codes, into enums, unit sets, search filters or reader
 * parameters, and usually fall back to a fixed default when a value is missing or not recognised.
 * readSettings and readTrackingConfig combine several readers, and logSettings reports a subset of
 * the values to AnalyticsEvents.
 */
package app.cache;

import app.billing.AppUtils;
import app.collections.ArrayUtils;
import app.collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.dynamiclink.AnalyticsEvents;
import kotlin.time.DurationUnit;
import app.lifecycle.LifecycleManager;
import app.location.model.MDistanceType;
import app.misc.MiscUtils;
import app.prefs.PrefKey;
import app.prefs.PrefsReader;
import kotlin.Result.Failure;
import kotlin.Pair;
import app.text.NumberParser;
import app.text.TextUtils;
import kotlinx.datetime.LocalDate;
import app.measurement.model.PhraseFilter;
import app.measurement.model.DateRangeFilter;
import app.measurement.model.AreaUnit;
import model.MapType;
import app.measurement.model.FilterCriterion;
import model.SortType;
import app.measurement.model.UnitMode;
import app.measurement.model.MeasurementUnits;
import app.util.CoroutineUtils;
import app.viewmodel.ViewModelStores;
import errors.NoWhenBranchException;
import location.reader.BluetoothSource;
import location.reader.FusedSource;
import location.reader.GpsSource;
import location.reader.LocationPriority;
import location.reader.LocationSource;
import location.reader.ReaderParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class PreferenceKeys
{
    /**
     * Holds a Boolean; readWorkInBackground treats a missing value as false.
     */
    public static final PrefKey workInBackground;

    /**
     * Holds a numeric code as a string; readUnitMode maps "1" to Imperial and anything else, a
     * missing value included, to Metric.
     */
    public static final PrefKey unitMode;

    public static final PrefKey mapTypeKey;

    /**
     * Holds a map type name in upper case, such as "HYBRID", which readMapType parses.
     */
    public static final PrefKey mapType;

    /**
     * Holds a sort name such as "A_TO_Z", which readSortType parses.
     */
    public static final PrefKey sortType;

    /**
     * Holds a Boolean that only logSettings reads here, taking a missing value as false.
     */
    public static final PrefKey keepScreenOn;

    /**
     * Read by readTrackingConfig only when trackingMode is 2; its text, or "null" when missing, is
     * passed to BluetoothSource.
     */
    public static final PrefKey customInterval;

    /**
     * Holds a code string: "1" picks a GpsSource, "2" a BluetoothSource, and anything else a
     * FusedSource, each built in readTrackingConfig.
     */
    public static final PrefKey trackingMode;

    /**
     * Holds a code string: "1" reads as Medium, "2" as Low, and anything else as High.
     */
    public static final PrefKey priority;

    /**
     * Only whether a value is stored is used, for logging; the number itself is never read here.
     */
    public static final PrefKey sosPhoneNumber;

    public static final PrefKey sosMessage;

    /**
     * Holds a set of strings, each encoding one filter as fields joined by ";".
     */
    public static final PrefKey searchFilters;

    /**
     * Holds a code string from "1" to "4" that readMinDistance turns into a distance.
     */
    public static final PrefKey minDistance;

    /**
     * These are stored sets of numeric code strings, and unit mode picks the metric or imperial
     * key. readAreaUnits reads this key and its imperial twin, and readDistanceUnits reads the two
     * "All" keys.
     */
    public static final PrefKey metricUnits;

    public static final PrefKey imperialUnits;

    public static final PrefKey metricAllUnits;

    public static final PrefKey imperialAllUnits;

    /** Whether the unit mode is still to be chosen from the device's country (unset counts as yes). */
    public static final PrefKey resolveUnitsKey;

    /** The reader settings stored in a preference snapshot (name the start code uses). */
    public static final ReaderParams toReaderParams(PrefsReader prefsReader)
    {
        // Delegates without change, so both names give identical results.
        return readTrackingConfig(prefsReader);
    }

    /**
     * Returns AreaUnit values for the current unit mode. Each string is parsed as an integer, and
     * codes 1, 2, 3, 4, 11, 12, 13 and 14 map to Foot, Yard, Acre, Mile, Meter, Ar, Hectare and
     * Kilometer. Other codes and non-numbers are skipped. For example the stored set {"11", "x",
     * "14"} gives {Meter, Kilometer}.
     */
    public static final Set readDistanceUnits(PrefsReader prefsReader)
    {
        Pair p = null;

        if (PreferenceKeys.readUnitMode(prefsReader) == UnitMode.Metric) {
            PrefKey prefKey1 = PreferenceKeys.metricAllUnits;

            Integer arrayId = Integer.valueOf(2130903059);

            p = new Pair(prefKey1, arrayId);
        }
        else {
            PrefKey prefKey2 = PreferenceKeys.imperialAllUnits;

            Integer arrayId = Integer.valueOf(2130903056);

            p = new Pair(prefKey2, arrayId);
        }

        // The set is read under the mode's key. An unset key reads as null and triggers the
        // string-array resource fallback for that mode, while a stored empty set does not.
        Object names = (Set) prefsReader.get((PrefKey) p.getFirst());

        if (names == null) {
            LifecycleManager manager = LifecycleManager.instance;
            if (manager == null) {
                // Reached only when the key is unset, because the resource fallback needs a live
                // LifecycleManager.
                throw new IllegalArgumentException("Required value was null.");
            }

            String[] stringArray = manager.getLocalizedContext().getResources().getStringArray(((Number) p.getSecond()).intValue());

            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");

            names = ArrayUtils.toList(stringArray);
        }

        Iterable listOfNames = (Iterable) names;

        ArrayList distanceUnits = new ArrayList();

        for (Object item : listOfNames) {
            String name = (String) item;

            // Text that is not an integer yields null here and maps to no unit.
            Integer maybeInt = NumberParser.parseIntOrNull(name);

            AreaUnit unit = null;

            if (maybeInt != null) {
                if (maybeInt != 1) {
                    if (maybeInt != 2) {
                        if (maybeInt != 3) {
                            if (maybeInt != 4) {
                                if (maybeInt != 11) {
                                    if (maybeInt != 12) {
                                        if (maybeInt != 13) {
                                            if (maybeInt != 14) {
                                                unit = null;
                                            }
                                            else {
                                                unit = AreaUnit.Kilometer;
                                            }
                                        }
                                        else {
                                            unit = AreaUnit.Hectare;
                                        }
                                    }
                                    else {
                                        unit = AreaUnit.Ar;
                                    }
                                }
                                else {
                                    unit = AreaUnit.Meter;
                                }
                            }
                            else {
                                unit = AreaUnit.Mile;
                            }
                        }
                        else {
                            unit = AreaUnit.Acre;
                        }
                    }
                    else {
                        unit = AreaUnit.Yard;
                    }
                }
                else {
                    unit = AreaUnit.Foot;
                }
            }

            if (unit != null) {
                distanceUnits.add(unit);
            }
        }

        // Repeated codes collapse into a single entry here.
        Set dSet = CollectionUtils.toSet(distanceUnits);

        // When no code mapped, a stored empty set included, the mode's default set from
        // ViewModelStores is returned instead.
        if (dSet.isEmpty()) {
            UnitMode mode = PreferenceKeys.readUnitMode(prefsReader);

            Set defSet = ViewModelStores.defaultDistanceUnits(mode);

            dSet = MiscUtils.toUnmodifiableSet(defSet);
        }

        return dSet;
    }

    /**
     * Splits each stored string on ";". "ContainsPhrase;text" becomes a PhraseFilter of the second
     * part, and "FromDate;from;to" becomes a DateRangeFilter with both dates parsed by
     * MiscUtils.parseLocalDate. For example "ContainsPhrase;lake" yields PhraseFilter("lake").
     */
    public static final Set readSearchFilters(PrefsReader prefsReader)
    {
        PrefKey key = PreferenceKeys.searchFilters;

        Object stored = (Set) prefsReader.get(key);

        Object entries = (Iterable) stored;

        // A missing key reads as an empty list, which gives an empty set.
        if (stored == null) {
            entries = (Iterable) CollectionsKt.emptyList();
        }

        ArrayList filters = new ArrayList();

        for (Object entry : (Iterable) entries) {
            String text = (String) entry;

            Object parsed;

            try {
                // Any throw in this block, from an unknown type, a missing part or an unparsable
                // date, is caught below.
                List parts = TextUtils.split(text, new String[]{";"});

                String type = (String) parts.get(0);

                if (Intrinsics.areEqual(type, "ContainsPhrase")) {
                    String phrase = (String) parts.get(1);

                    parsed = new PhraseFilter(phrase);
                }
                else {
                    if (!Intrinsics.areEqual(type, "FromDate")) {
                        throw new IllegalStateException("wrong key");
                    }

                    String fromStr = (String) parts.get(1);

                    LocalDate from = MiscUtils.parseLocalDate(fromStr);

                    String toStr = (String) parts.get(2);

                    LocalDate to = MiscUtils.parseLocalDate(toStr);

                    Pair range = new Pair(from, to);

                    parsed = new DateRangeFilter(from, to);
                }
            }
            catch (Throwable th) {
                // createFailure wraps the throwable so that the instanceof check below can
                // recognise it.
                parsed = CoroutineUtils.createFailure(th);
            }

            // Failures become null and are skipped, so a bad entry drops only itself and the rest
            // still load.
            if (parsed instanceof Failure) {
                parsed = null;
            }

            FilterCriterion f = (FilterCriterion) parsed;

            if (f != null) {
                filters.add(f);
            }
        }

        return CollectionUtils.toSet(filters);
    }

    /**
     * Returns MDistanceType values for the current unit mode. It reads the metric or imperial key
     * and falls back to the mode's string-array resource when that key is unset. Codes 1, 2, 3, 11
     * and 12 map to Foot, Yard, Mile, Meter and Kilometer, and other codes are skipped. An empty
     * outcome is replaced by the mode's default set from ViewModelStores.
     */
    public static final Set readAreaUnits(PrefsReader prefsReader)
    {
        Pair p = null;

        if (PreferenceKeys.readUnitMode(prefsReader) == UnitMode.Metric) {
            PrefKey prefKey1 = PreferenceKeys.metricUnits;

            Integer arrayId = Integer.valueOf(2130903053);

            p = new Pair(prefKey1, arrayId);
        }
        else {
            PrefKey prefKey2 = PreferenceKeys.imperialUnits;

            Integer arrayId = Integer.valueOf(2130903046);

            p = new Pair(prefKey2, arrayId);
        }

        Object names = (Set) prefsReader.get((PrefKey) p.getFirst());

        if (names == null) {
            LifecycleManager manager = LifecycleManager.instance;
            if (manager == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            String[] stringArray = manager.getLocalizedContext().getResources().getStringArray(((Number) p.getSecond()).intValue());

            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");

            names = ArrayUtils.toList(stringArray);
        }

        Iterable listOfNames = (Iterable) names;

        ArrayList areaUnits = new ArrayList();

        for (Object item : listOfNames) {
            String name = (String) item;

            Integer maybeInt = NumberParser.parseIntOrNull(name);

            MDistanceType unit = null;

            if (maybeInt != null) {
                if (maybeInt != 1) {
                    if (maybeInt != 2) {
                        if (maybeInt != 3) {
                            if (maybeInt != 11) {
                                if (maybeInt != 12) {
                                    unit = null;
                                }
                                else {
                                    unit = MDistanceType.Kilometer;
                                }
                            }
                            else {
                                unit = MDistanceType.Meter;
                            }
                        }
                        else {
                            unit = MDistanceType.Mile;
                        }
                    }
                    else {
                        unit = MDistanceType.Yard;
                    }
                }
                else {
                    unit = MDistanceType.Foot;
                }
            }

            if (unit != null) {
                areaUnits.add(unit);
            }
        }

        Set dSet = CollectionUtils.toSet(areaUnits);

        if (dSet.isEmpty()) {
            UnitMode mode = PreferenceKeys.readUnitMode(prefsReader);

            Set defSet = ViewModelStores.defaultAreaUnits(mode);

            dSet = MiscUtils.toUnmodifiableSet(defSet);
        }

        return dSet;
    }

    /**
     * For example a stored "abc" fails integer parsing and, like a missing value, yields High.
     */
    public static final LocationPriority readPriority(PrefsReader prefsReader)
    {
        String name = (String) prefsReader.get(PreferenceKeys.priority);

        Integer i = null;

        if (name != null) {
            i = NumberParser.parseIntOrNull(name);
        }

        LocationPriority maybePriority = null;

        if (i == null || i != 1) {
            if (i == null || i != 2) {
                maybePriority = LocationPriority.High;
            }
            else {
                maybePriority = LocationPriority.Low;
            }
        }
        else {
            maybePriority = LocationPriority.Medium;
        }

        return maybePriority;
    }

    public static final MapType readMapType(PrefsReader prefsReader)
    {
        // String.valueOf turns a missing value into the text "null". That text matches no case, so
        // it falls to Normal, as any unknown name does.
        String name = String.valueOf(prefsReader.get(PreferenceKeys.mapType));

        MapType type = null;

        switch (name) {
            case "NORMAL":
                type = MapType.Normal;
                break;

            case "TERRAIN":
                type = MapType.Terrain;
                break;

            case "SATELLITE":
                type = MapType.Satellite;
                break;

            case "HYBRID":
                type = MapType.Hybrid;
                break;

            default:
                type = null;
        }

        if (type == null) {
            type = MapType.Normal;
        }

        return type;
    }

    /**
     * Builds the MeasurementUnits from the distance set, the area set and the unit mode; both unit
     * sets are chosen through the same unit-mode key.
     */
    public static final MeasurementUnits readSettings(PrefsReader prefsReader)
    {
        Set distanceUnits = PreferenceKeys.readDistanceUnits(prefsReader);

        Set areaUnits = PreferenceKeys.readAreaUnits(prefsReader);

        UnitMode mode = PreferenceKeys.readUnitMode(prefsReader);

        return new MeasurementUnits(distanceUnits, areaUnits, mode);
    }

    /**
     * Codes "1" to "4" give 5, 10, 50 and 100, and anything else, a missing value included, gives
     * 1.0. For example "3" yields 50.0.
     */
    public static final double readMinDistance(PrefsReader prefsReader)
    {
        String name = (String) prefsReader.get(PreferenceKeys.minDistance);

        Integer i = null;

        if (name != null) {
            i = NumberParser.parseIntOrNull(name);
        }

        double dVal = 0.0;

        if (i == null || i != 1) {
            if (i == null || i != 2) {
                if (i == null || i != 3) {
                    if (i == null || i != 4) {
                        dVal = 1.0;
                    }
                    else {
                        dVal = 100.0;
                    }
                }
                else {
                    dVal = 50.0;
                }
            }
            else {
                dVal = 10.0;
            }
        }
        else {
            dVal = 5.0;
        }

        return dVal;
    }

    /**
     * Builds the reader parameters. The interval and minimum distance come from the ordinal of
     * readPriority, the source from trackingMode, and the background flag from
     * readWorkInBackground.
     */
    public static final ReaderParams readTrackingConfig(PrefsReader prefsReader)
    {
        int index = readPriority(prefsReader).ordinal();

        long dTime;

        // Ordinal 0 gives 1 second and 0 m, ordinal 1 gives 10 seconds and 5 m, and ordinal 2
        // gives 1 minute and 50 m. Any further ordinal throws NoWhenBranchException.
        if (index == 0) {
            dTime = ViewModelStores.durationOf(1, DurationUnit.SECONDS);
        }
        else if (index == 1) {
            dTime = ViewModelStores.durationOf(10, DurationUnit.SECONDS);
        }
        else if (index == 2) {
            dTime = ViewModelStores.durationOf(1, DurationUnit.MINUTES);
        }
        else {
            throw new NoWhenBranchException(0);
        }

        int index2 = readPriority(prefsReader).ordinal();

        double minDist = 0.0;

        if (index2 == 0) {
            minDist = 0.0;
        }
        else if (index2 == 1) {
            minDist = 5.0;
        }
        else if (index2 == 2) {
            minDist = 50.0;
        }
        else {
            throw new NoWhenBranchException(0);
        }

        // trackingMode is parsed like priority, so a missing or non-numeric value counts as
        // neither 1 nor 2.
        String name1 = (String) prefsReader.get(PreferenceKeys.trackingMode);

        Integer i2 = null;

        if (name1 != null) {
            i2 = NumberParser.parseIntOrNull(name1);
        }

        LocationSource source = null;

        if (i2 == null || i2 != 1) {
            if (i2 == null || i2 != 2) {
                // The fused and GPS sources carry the same priority value that chose the interval
                // above.
                LocationPriority p = readPriority(prefsReader);

                source = new FusedSource(p);
            }
            else {
                String address = (String) prefsReader.get(PreferenceKeys.customInterval);

                // String.valueOf passes the text "null" rather than a null reference when the key
                // is missing.
                source = new BluetoothSource(String.valueOf(address));
            }
        }
        else {
            LocationPriority p2 = readPriority(prefsReader);

            source = new GpsSource(p2);
        }

        boolean background = readWorkInBackground(prefsReader);

        return new ReaderParams(source, dTime, minDist, background);
    }

    public static final SortType readSortType(PrefsReader prefsReader)
    {
        // As in readMapType, a missing value becomes "null" and, like any unknown name, falls to
        // NewToOld.
        String name = String.valueOf(prefsReader.get(PreferenceKeys.sortType));

        SortType type = null;

        switch (name) {
            case "NEW_TO_OLD":
                type = SortType.NewToOld;
                break;

            case "OLD_TO_NEW":
                type = SortType.OldToNew;
                break;

            case "A_TO_Z":
                type = SortType.AToZ;
                break;

            case "Z_TO_A":
                type = SortType.ZToA;
                break;

            case "DISTANCE_ASC":
                type = SortType.DistanceAsc;
                break;

            case "DISTANCE_DESC":
                type = SortType.DistanceDesc;
                break;

            case "SIZE_ASC":
                type = SortType.SizeAsc;
                break;

            case "SIZE_DESC":
                type = SortType.SizeDesc;
                break;

            default:
                type = null;
        }

        if (type == null) {
            type = SortType.NewToOld;
        }

        return type;
    }

    /**
     * Resolves a string through LifecycleManager's localized context and throws
     * IllegalArgumentException when no manager instance is set.
     */
    public static final String getStringResource(int i)
    {
        LifecycleManager manager = LifecycleManager.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        String string = manager.getLocalizedContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

        return string;
    }

    public static final UnitMode readUnitMode(PrefsReader prefsReader)
    {
        String sym = (String) prefsReader.get(PreferenceKeys.unitMode);

        Integer maybeInt = null;

        if (sym != null) {
            maybeInt = NumberParser.parseIntOrNull(sym);
        }

        UnitMode result = null;

        // Only an integer equal to 1 selects Imperial; for example "2" or an unset key gives
        // Metric.
        if (maybeInt == null || maybeInt != 1) {
            result = UnitMode.Metric;
        }
        else {
            result = UnitMode.Imperial;
        }

        return result;
    }

    public static final boolean readWorkInBackground(PrefsReader prefsReader)
    {
        Boolean stored = (Boolean) prefsReader.get(PreferenceKeys.workInBackground);

        boolean background = false;

        if (stored != null) {
            background = stored.booleanValue();
        }

        return background;
    }

    /**
     * Sends eight settings to AnalyticsEvents: sort type, map type, whether an SOS phone number
     * and an SOS message exist, keep screen on, work in background, unit mode and minimum
     * distance. Enum names are taken from ordinals, so reordering an enum changes the logged
     * names. An ordinal outside the handled range throws NoWhenBranchException.
     */
    public static final void logSettings(PrefsReader prefsReader)
    {
        int sortOrdinal = PreferenceKeys.readSortType(prefsReader).ordinal();

        String sortType = null;

        switch (sortOrdinal) {
            case 0:
                sortType = "AToZ";
                break;

            case 1:
                sortType = "ZToA";
                break;

            case 2:
                sortType = "NewToOld";
                break;

            case 3:
                sortType = "OldToNew";
                break;

            case 4:
                sortType = "DistanceAsc";
                break;

            case 5:
                sortType = "DistanceDesc";
                break;

            case 6:
                sortType = "SizeAsc";
                break;

            case 7:
                sortType = "SizeDesc";
                break;

            default:
                throw new NoWhenBranchException(0);
        }

        AnalyticsEvents.instance.logSetting(sortType, "SortType");

        int index = PreferenceKeys.readMapType(prefsReader).ordinal();

        String mapTypeStr = null;

        if (index == 0) {
            mapTypeStr = "Normal";
        }
        else if (index == 1) {
            mapTypeStr = "Satellite";
        }
        else if (index == 2) {
            mapTypeStr = "Terrain";
        }
        else if (index == 3) {
            mapTypeStr = "Hybrid";
        }
        else {
            throw new NoWhenBranchException(0);
        }

        AnalyticsEvents.instance.logSetting(mapTypeStr, "MapType");

        // Only presence is logged, never the stored number or the message text.
        boolean hasPhone = (String) prefsReader.get(PreferenceKeys.sosPhoneNumber) != null;

        AnalyticsEvents.instance.logSetting(hasPhone, "HasSosPhoneNumber");

        boolean hasMessage = (String) prefsReader.get(PreferenceKeys.sosMessage) != null;

        AnalyticsEvents.instance.logSetting(hasMessage, "HasSosMessage");

        // A missing keepScreenOn value is logged as false.
        Boolean b2 = (Boolean) prefsReader.get(PreferenceKeys.keepScreenOn);

        boolean keep = false;

        if (b2 != null) {
            keep = b2.booleanValue();
        }

        AnalyticsEvents.instance.logSetting(keep, "HasKeepScreenOn");

        boolean background = PreferenceKeys.readWorkInBackground(prefsReader);

        AnalyticsEvents.instance.logSetting(background, "WorkInBackground");

        String modeStr = null;

        int modeOrdinal = PreferenceKeys.readUnitMode(prefsReader).ordinal();

        if (modeOrdinal == 0) {
            modeStr = "Metric";
        }
        else if (modeOrdinal == 1) {
            modeStr = "Imperial";
        }
        else {
            throw new NoWhenBranchException(0);
        }

        AnalyticsEvents.instance.logSetting(modeStr, "UnitMode");

        // The logged value is the mapped distance, such as 50.0 for code "3", not the stored code.
        double minDistance = PreferenceKeys.readMinDistance(prefsReader);

        AnalyticsEvents.instance.logSetting(minDistance, "MinDistanceToAddPoint");
    }

    static {
        // Keys are built in declaration order from localized string resources. The first
        // getStringResource call fails if LifecycleManager.instance is not yet set, and that
        // aborts loading this class.
        PrefKey worksInBg = AppUtils.newNameHolder(getStringResource(2132018263));
        workInBackground = worksInBg;

        worksInBg = AppUtils.newNameRef(getStringResource(2132018261));
        unitMode = worksInBg;

        worksInBg = AppUtils.newNameHolder(getStringResource(2132018241));
        mapTypeKey = worksInBg;

        worksInBg = AppUtils.newNameRef(getStringResource(2132018232));
        mapType = worksInBg;

        worksInBg = AppUtils.newNameRef(getStringResource(2132018234));
        sortType = worksInBg;

        worksInBg = AppUtils.newNameHolder(getStringResource(2132018245));
        keepScreenOn = worksInBg;

        worksInBg = AppUtils.newNameRef(getStringResource(2132018240));
        customInterval = worksInBg;

        worksInBg = AppUtils.newNameRef(getStringResource(2132018248));
        trackingMode = worksInBg;

        worksInBg = AppUtils.newNameRef(getStringResource(2132018246));
        priority = worksInBg;

        worksInBg = AppUtils.newNameRef(getStringResource(2132018258));
        sosPhoneNumber = worksInBg;

        worksInBg = AppUtils.newNameRef(getStringResource(2132018257));
        sosMessage = worksInBg;

        // The remaining key: whether units still follow the device's country.
        resolveUnitsKey = new PrefKey(getStringResource(2132018255));

        Object textAlign = getStringResource(2132018235);
        searchFilters = new PrefKey((String)textAlign);

        worksInBg = AppUtils.newNameRef(getStringResource(2132018237));
        minDistance = worksInBg;

        textAlign = getStringResource(2132018250);
        metricUnits = new PrefKey((String)textAlign);

        textAlign = getStringResource(2132018243);
        imperialUnits = new PrefKey((String)textAlign);

        textAlign = getStringResource(2132018249);
        metricAllUnits = new PrefKey((String)textAlign);

        textAlign = getStringResource(2132018242);
        imperialAllUnits = new PrefKey((String)textAlign);
    }
}
