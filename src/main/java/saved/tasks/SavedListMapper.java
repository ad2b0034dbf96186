/*
 * Builds the item list for the saved screen from five inputs: the raw measurements, the latest
 * location result, the sort choice, the active filters and the measurement units. The filters
 * narrow the list one after another. The remaining entries are then sorted by the chosen
 * comparator, and the view model's mapper turns each one into an item, using the location and the
 * units as well. A null measurement list yields null rather than an empty list.
 */
package saved.tasks;

import com.google.android.gms.maps.model.LatLng;
import com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl;

import app.location.model.LatLng2;
import app.location.model.LocationResult;
import app.location.model.LocationSnapshot;
import app.measurement.model.DateRangeFilter;
import app.measurement.model.FilterCriterion;
import app.measurement.model.MeasurementRef;
import app.measurement.model.MeasurementUnits;
import app.measurement.model.PhraseFilter;
import model.SortType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import collections.CollectionUtils;
import collections.ListUtils;
import distance.LocationComparator;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;
import sorting.SortComparator;

public final class SavedListMapper implements Function5 {
    /**
     * Supplies inputDialogHelper, appHelper and mapper; the first two are only null-checked here.
     */
    public final SavedViewModelImpl viewModel;

    public SavedListMapper(SavedViewModelImpl savedViewModelImpl) {
        this.viewModel = savedViewModelImpl;
    }

    /**
     * Arguments arrive untyped in the order measurements, location, sort type, filters, units; an
     * argument of the wrong type fails its cast.
     */
    public final ArrayList invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        return mapMeasurements(this.viewModel, (List) obj, (LocationResult) obj2, (SortType) obj3, (Set) obj4, (MeasurementUnits) obj5);
    }

    private static final ArrayList mapMeasurements(SavedViewModelImpl viewModel, List measurements, LocationResult locationResultData, SortType currentSortType, final Set filters, MeasurementUnits measurementUnits) {
        Iterable iterable;
        List base;
        Intrinsics.checkNotNullParameter(currentSortType, "currentSortType");
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intrinsics.checkNotNullParameter(measurementUnits, "measurementUnits");
        // A null list yields null, while an empty list passes through every step and yields an
        // empty result.
        if (measurements == null) {
            return null;
        }
        // getClass on a null field throws, so a missing helper fails here before any filtering.
        viewModel.inputDialogHelper.getClass();
        // Each filter replaces measurements with a narrowed copy, so filters combine as AND,
        // applied in the set's iteration order.
        Iterator it = filters.iterator();
        while (it.hasNext()) {
            FilterCriterion filter = (FilterCriterion) it.next();
            if (filter instanceof PhraseFilter) {
                Iterable<Object> iterable2 = measurements;
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable2) {
                    Boolean bool = null;
                    // Phrase and name are both lowercased with Locale.ROOT, so the match ignores
                    // case and device language: the phrase field matches the name North Field.
                    String lowerCase = ((PhraseFilter) filter).phrase.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String name = ((MeasurementRef) obj).getName();
                    if (name != null) {
                        String lowerCase2 = name.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                        bool = Boolean.valueOf(lowerCase2.contains(lowerCase));
                    }
                    // A null name leaves bool null, and a list holding only null never contains
                    // TRUE, so any phrase filter drops unnamed measurements.
                    if (ListUtils.listOf(bool).contains(Boolean.TRUE)) {
                        arrayList.add(obj);
                    }
                }
                measurements = arrayList;
            } else {
                // A criterion that is neither a phrase filter nor a date range filter throws.
                if (!(filter instanceof DateRangeFilter)) {
                    throw new NoWhenBranchMatchedException();
                }
                Iterable<Object> iterable3 = measurements;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : iterable3) {
                    Pair range = ((DateRangeFilter) filter).toDateRange();
                    kotlinx.datetime.Instant timestamp = ((MeasurementRef) obj2).getCreateDate();
                    // Creation instants are compared as calendar dates in the device's current
                    // time zone, so the same measurement can fall on a different day when the zone
                    // changes.
                    LocalDate localDateValue = TimeZoneKt.toLocalDateTime(timestamp, TimeZone.Companion.currentSystemDefault()).getDate();
                    // Skip entries before the range start or after the range end
                    Comparable comparable = (Comparable) range.getFirst();
                    // A null bound leaves that side of the range open. Equal dates compare as 0,
                    // so both bounds are inclusive: for a range from day S to day E, items created
                    // on S or E stay, and one created the day before S is dropped.
                    if (comparable != null && comparable.compareTo(localDateValue) > 0) {
                        continue;
                    }
                    Comparable comparable2 = (Comparable) range.getSecond();
                    if (comparable2 != null && comparable2.compareTo(localDateValue) < 0) {
                        continue;
                    }
                    arrayList2.add(obj2);
                }
                measurements = arrayList2;
            }
        }
        viewModel.appHelper.getClass();
        LatLng latLng = null;
        // The location point is used only when the result, its coordinate and its latLng are all
        // present; otherwise the distance comparators receive null.
        if (locationResultData != null) {
            LocationSnapshot locationSnapshot = locationResultData.coordinate;
            if (locationSnapshot != null) {
                LatLng2 point = locationSnapshot.latLng;
                if (point != null) {
                    latLng = new LatLng(point.latitude, point.longitude);
                }
            }
        }
        // Only ordinals 0 to 7 have a case; any other ordinal throws NoWhenBranchMatchedException,
        // so a new sort type needs a case here.
        switch (currentSortType.ordinal()) {
            case 0:
                base = CollectionUtils.sortedWith(measurements, new SortComparator(15));
                break;
            case 1:
                base = CollectionUtils.sortedWith(measurements, new SortComparator(18));
                break;
            case 2:
                base = CollectionUtils.sortedWith(measurements, new SortComparator(19));
                break;
            case 3:
                base = CollectionUtils.sortedWith(measurements, new SortComparator(16));
                break;
            case 4:
                // Ordinals 4 and 5 are the only orders that depend on the user location.
                base = CollectionUtils.sortedWith(measurements, new LocationComparator(latLng, 0));
                break;
            case 5:
                base = CollectionUtils.sortedWith(measurements, new LocationComparator(latLng, 1));
                break;
            case 6:
                base = CollectionUtils.sortedWith(measurements, new SortComparator(17));
                break;
            case 7:
                base = CollectionUtils.sortedWith(measurements, new SortComparator(20));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        iterable = base;
        // The initial capacity is the collection size, or 10 when the input is not a Collection.
        ArrayList arrayList3 = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            // Items keep the sorted order; each one receives the full location result and the
            // units, not only the extracted point.
            arrayList3.add(viewModel.mapper.toItem((MeasurementRef) it2.next(), locationResultData, measurementUnits));
        }
        return arrayList3;
    }
}
