package app.features;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.maps.model.LatLng;
import com.melralor.gps.area.calculator.ui.filter.FilterViewModelImpl;

import j$.time.Instant;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

import app.ads.AdManager;
import app.adreward.AdRewardPreloader;
import ads2.AdsViewModel;
import app.billing.AppUtils;
import app.cache.PreferenceKeys;
import app.compass.CompassViewModel;
import app.core.AltitudeCache;
import app.core.BannerAdHolder;
import app.core2.ContextFormatter;
import app.core2.ProductDetail;
import app.core2.ProductDetailsGroup;
import app.dynamiclink.AnalyticsTracker;
import app.feedback.FeedbackFragment;
import app.filter.FilterSummary;
import app.filter.model.DateCriterion;
import app.filter.model.FilterCriterion;
import app.filter.model.MapKind;
import app.filter.model.PhraseCriterion;
import app.filter.model.SortOrder;
import app.format.PriceFormatter;
import app.fragment.FragmentHost;
import app.geo.FailureMarker;
import app.geo.ResultWrapper;
import app.html.HtmlWrapper;
import app.image.ImageTarget;
import app.image.result.LoadItem;
import app.image.result.LoadSuccess;
import app.lifecycle.AppStartThrottle;
import app.lifecycle.CallLimiter;
import app.lifecycle.LifecycleManager;
import app.location.LatLng2;
import app.location.LocationResult;
import app.location.LocationSnapshot;
import app.math.IntMath;
import app.measurement.MeasurementCode;
import app.measurement.MeasurementItem;
import app.measurement.MeasurementList;
import app.measurement.MeasurementState;
import app.measurement.PriceComparison;
import app.measurement.PurchaseItem;
import app.model.RecommendationCache;
import app.nav.NavUiUtils;
import app.observer.ObserverHolder;
import app.prefs.EditablePrefs;
import app.prefs.PrefKeyMapper;
import app.ref.ActivityRef;
import app.route.AppRouteHandle;
import app.serial.SerialBuilder;
import app.serial.SerialClassDesc;
import app.serial.desc.SerialDescriptorHolder;
import app.serial.desc.SerialOwner;
import app.service.sync.SyncService;
import app.settings.RateRequester;
import app.storage2.FileLoader;
import app.sync.SyncResult;
import app.sync.SyncResultList;
import app.text.TextJoiner;
import app.time.LocalDay;
import app.time.Timestamp;
import app.ui.builder.RowBuilder;
import app.ui.rows.HeaderRow;
import app.ui.rows.ItemRow;
import app.ui.rows.SummaryRow;
import app.util.CoroutineUtils;
import app.util.ValueIterator;
import app.watchlist.stats.WearableConnectivityManager;
import maps.internal.listeners.LocationUtils;

/**
 * One Function1 class that serves many unrelated callbacks; index picks the branch and captured
 * holds that branch's receiver, whose type must match the index or the cast fails.
 */
public final class FeatureLambda implements Function1 {
    // fields
    public final int index;
    public final Object captured;

    // constructors

    public FeatureLambda(int index, Object captured) {
        this.index = index;
        this.captured = captured;
    }

    // methods

    @Override
    public final Object invoke(Object arg) {
        // Empty default; only the HTML branch and the filter summary's initial phrase read it, and
        // both rely on it still being empty at that point.
        String line = "";
        Object result;
        switch (this.index) {
            case 0: {
                List features = (List) arg;
                SavedFeatureViewModel viewModel = (SavedFeatureViewModel) this.captured;
                Intrinsics.checkNotNullParameter(features, "features");
                // Builds the list as a header row followed by one row per item, in input order.
                RowBuilder heading = LocationUtils.newRowBuilder();
                LifecycleManager manager = LifecycleManager.instance;
                // The singleton must be set before this runs, or the list cannot be built.
                if (manager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                String title = TextJoiner.join(manager.getAppName(), "+");
                String subtitle = viewModel.getStringResource(2132017660);
                heading.add(new HeaderRow(title, subtitle));
                Iterable items = (Iterable) features;
                // Sized to the input when it is a collection, with 10 as the default otherwise.
                ArrayList itemRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (MeasurementItem item : (Iterable<MeasurementItem>) items) {
                    itemRows.add(new ItemRow(item));
                }

                heading.addAll(itemRows);
                result = LocationUtils.build(heading);
                break;
            }
            case 1: {
                PriceComparison comparison = null;
                ResultWrapper wrapped = (ResultWrapper) arg;
                SyncService service = (SyncService) this.captured;
                // A null wrapper and a wrapped failure are treated alike as no comparison.
                if (wrapped != null) {
                    Object value = wrapped.value;
                    comparison = (PriceComparison) (value instanceof FailureMarker ? null : value);
                }

                ContextFormatter formatter = service.formatter;
                SummaryRow summary;
                if (comparison == null) {
                    // Every text cell shows a dash and no comparison is attached.
                    summary = new SummaryRow("-", "-", "-", "-", "-", "-", null);
                } else {
                    MeasurementState earliest = comparison.earliest;
                    String earliestPrice = formatter.formatPrice(earliest);
                    MeasurementState latest = comparison.latest;
                    String latestPrice = formatter.formatPrice(latest);
                    Currency currency = latest.currency;
                    String amount = PriceFormatter.format(latest.amount, currency);
                    String symbol = currency.getSymbol();
                    Context context = formatter.context;
                    String unitPrice = amount + " " + symbol + " / " + context.getString(2132018610);
                    Intrinsics.checkNotNullExpressionValue(unitPrice, "toString(...)");
                    // Percent change from earliest to latest quantity; for example quantities 200
                    // and 150 give (1 - 0.75) * 100 = 25. An earliest quantity of zero makes the
                    // ratio infinite or NaN before rounding.
                    String change = context.getString(2132018192, Integer.valueOf(IntMath.roundToInt((1.0 - latest.quantity / earliest.quantity) * 100.0)));
                    Intrinsics.checkNotNullExpressionValue(change, "getString(...)");
                    String earliestState = formatter.describeState(earliest.state, earliest.stateCount);
                    String latestState = formatter.describeState(latest.state, latest.stateCount);
                    summary = new SummaryRow(earliestPrice, latestPrice, unitPrice, change, earliestState, latestState, comparison);
                }

                result = summary;
                break;
            }
            case 2: {
                EditablePrefs edit = (EditablePrefs) arg;
                AnalyticsTracker tracker = (AnalyticsTracker) this.captured;
                Intrinsics.checkNotNullParameter(edit, "$this$edit");
                LifecycleManager manager = LifecycleManager.instance;
                if (manager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                String versionCode = String.valueOf(manager.getVersionCode());
                edit.put(tracker.versionKey, versionCode);
                result = Unit.INSTANCE;
                break;
            }
            case 3: {
                EditablePrefs edit = (EditablePrefs) arg;
                PrefKeyMapper mapper = (PrefKeyMapper) this.captured;
                Intrinsics.checkNotNullParameter(edit, "$this$edit");
                // Writes null for every mapped key; the caller decides what a null value does to
                // the stored entry.
                Iterator keys = ((Set) mapper.keys).iterator();

                while (keys.hasNext()) {
                    edit.put(mapper.toPrefKey((String) keys.next()), null);
                }

                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                Set filters = (Set) arg;
                FilterViewModelImpl viewModel = (FilterViewModelImpl) this.captured;
                Intrinsics.checkNotNullParameter(filters, "filters");
                PriceFormatter formatter = viewModel.formatter;
                Context context = formatter.context;
                String anyStart = context.getString(2132017872);
                Intrinsics.checkNotNullExpressionValue(anyStart, "getString(...)");
                String anyEnd = context.getString(2132017851);
                Intrinsics.checkNotNullExpressionValue(anyEnd, "getString(...)");
                // Starts from the open-ended labels with an empty phrase and the full filter set;
                // each criterion then replaces only its own fields.
                FilterSummary summary = new FilterSummary(anyStart, anyEnd, line, filters);

                for (FilterCriterion filter : (Set<FilterCriterion>) filters) {
                    if (filter instanceof PhraseCriterion) {
                        // Mask 11 keeps only the phrase argument; the two dates are left
                        // unchanged.
                        summary = FilterSummary.copy$default(summary, (String) null, (String) null, ((PhraseCriterion) filter).getPhrase(), 11);
                        continue;
                    }

                    // Only phrase and date criteria are supported; any other kind throws.
                    if (!(filter instanceof DateCriterion)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    DateCriterion date = (DateCriterion) filter;
                    LocalDay start = (LocalDay) date.range().getFirst();
                    String from;
                    // A missing bound shows the same open-ended label as the initial summary.
                    if (start != null) {
                        from = start.toString();
                    } else {
                        from = context.getString(2132017872);
                        Intrinsics.checkNotNullExpressionValue(from, "getString(...)");
                    }

                    LocalDay end = (LocalDay) date.range().getSecond();
                    String to;
                    if (end != null) {
                        to = end.toString();
                    } else {
                        to = context.getString(2132017851);
                        Intrinsics.checkNotNullExpressionValue(to, "getString(...)");
                    }

                    // Mask 12 keeps the two dates; the phrase is left unchanged. With several
                    // criteria of one kind, the last one in set order wins.
                    summary = FilterSummary.copy$default(summary, from, to, (String) null, 12);
                }

                result = summary;
                break;
            }
            case 5: {
                EditablePrefs edit = (EditablePrefs) arg;
                Iterable filters = (Set) this.captured;
                Intrinsics.checkNotNullParameter(edit, "$this$edit");
                // Encodes each criterion as a string with a type tag and fields separated by
                // semicolons, so whatever reads them must split the same way.
                ArrayList encoded = new ArrayList(CollectionsKt.collectionSizeOrDefault(filters, 10));

                for (FilterCriterion filter : (Iterable<FilterCriterion>) filters) {
                    String entry;
                    if (filter instanceof PhraseCriterion) {
                        entry = TextJoiner.prefixed("ContainsPhrase;", ((PhraseCriterion) filter).getPhrase());
                    } else {
                        if (!(filter instanceof DateCriterion)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        DateCriterion date = (DateCriterion) filter;
                        Pair fromRange = date.range();
                        Pair toRange = date.range();
                        // A null bound is written as the text null.
                        entry = "FromDate;" + fromRange.getFirst() + ";" + toRange.getSecond();
                    }

                    encoded.add(entry);
                }

                // Duplicate encodings collapse into one entry because the result is stored as a
                // set.
                Set saved = CollectionsKt.toSet(encoded);
                edit.put(PreferenceKeys.filtersKey, saved);
                result = Unit.INSTANCE;
                break;
            }
            case 6: {
                EditablePrefs edit = (EditablePrefs) arg;
                SortOrder sortType = (SortOrder) this.captured;
                Intrinsics.checkNotNullParameter(sortType, "$sortType");
                Intrinsics.checkNotNullParameter(edit, "$this$edit");
                String sortName;
                // Maps by ordinal, so reordering SortOrder constants silently changes the names
                // written.
                switch (sortType.ordinal()) {
                    case 0:
                        sortName = "A_TO_Z";
                        break;
                    case 1:
                        sortName = "Z_TO_A";
                        break;
                    case 2:
                        sortName = "NEW_TO_OLD";
                        break;
                    case 3:
                        sortName = "OLD_TO_NEW";
                        break;
                    case 4:
                        sortName = "DISTANCE_ASC";
                        break;
                    case 5:
                        sortName = "DISTANCE_DESC";
                        break;
                    case 6:
                        sortName = "SIZE_ASC";
                        break;
                    case 7:
                        sortName = "SIZE_DESC";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                edit.put(PreferenceKeys.sortKey, sortName);
                result = Unit.INSTANCE;
                break;
            }
            case 7: {
                SyncResultList events = (SyncResultList) arg;
                WearableConnectivityManager manager = (WearableConnectivityManager) this.captured;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // Each event is passed to onDataChanged one at a time, in iterator order.
                Intrinsics.checkNotNull(events);
                ValueIterator iterator = new ValueIterator(events);

                while (iterator.hasNext()) {
                    manager.onDataChanged((SyncResult) iterator.next());
                }

                result = Unit.INSTANCE;
                break;
            }
            case 8: {
                LocationResult location = (LocationResult) arg;
                CompassViewModel viewModel = (CompassViewModel) this.captured;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                LatLng2 target = viewModel.targetLatLng;
                Integer bearing = null;
                // The bearing stays null unless target, location, snapshot and position are all
                // present.
                if (target != null && location != null) {
                    LocationSnapshot snapshot = location.snapshot;
                    if (snapshot != null) {
                        LatLng2 position = snapshot.position;
                        if (position != null) {
                            Location from = new Location("");
                            from.setLatitude(position.latitude);
                            from.setLongitude(position.longitude);
                            Location to = new Location("");
                            to.setLatitude(target.latitude);
                            to.setLongitude(target.longitude);
                            // Taking the absolute value maps negative bearings onto positive ones:
                            // -90 degrees gives 90, which does not lie along the same direction as
                            // 270.
                            bearing = IntMath.roundToInt(Math.abs((double) from.bearingTo(to)));
                        }
                    }
                }

                result = bearing;
                break;
            }
            case 9: {
                int position = (Integer) arg;
                SerialClassDesc descriptor = (SerialClassDesc) this.captured;
                // Describes one element as name and serial name; the position must be within both
                // arrays.
                result = descriptor.names[position] + ": " + descriptor.descriptors[position].serialName();
                break;
            }
            case 10: {
                SerialBuilder builder = (SerialBuilder) arg;
                SerialOwner owner = (SerialOwner) this.captured;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                result = Unit.INSTANCE;
                break;
            }
            case 11: {
                int position = (Integer) arg;
                SerialDescriptorHolder holder = (SerialDescriptorHolder) this.captured;
                result = holder.names[position] + ": " + holder.getDescriptor(position).serialName();
                break;
            }
            case 12: {
                BannerAdHolder banner = (BannerAdHolder) arg;
                AltitudeCache cache = (AltitudeCache) this.captured;
                Intrinsics.checkNotNullParameter(cache, "this$0");
                Intrinsics.checkNotNullParameter(banner, "it");
                // Detaches this holder from the cache once its callback fires.
                cache.locales.remove(banner);
                result = Unit.INSTANCE;
                break;
            }
            case 13: {
                Throwable error = (Throwable) arg;
                AdManager manager = (AdManager) this.captured;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // Clears the reference on completion, whether the job ended normally or with an
                // error, so a new load can start.
                manager.loadJob = null;
                result = Unit.INSTANCE;
                break;
            }
            case 14: {
                EditablePrefs edit = (EditablePrefs) arg;
                CallLimiter limiter = (CallLimiter) this.captured;
                Intrinsics.checkNotNullParameter(limiter, "this$0");
                Intrinsics.checkNotNullParameter(edit, "$this$edit");
                Boolean firstTime = Boolean.FALSE;
                edit.put(limiter.firstTimeKey, firstTime);
                result = Unit.INSTANCE;
                break;
            }
            case 15: {
                Throwable error = (Throwable) arg;
                LifecycleManager manager = (LifecycleManager) this.captured;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Log.d("halo_lifecycle_lib", String.join(" ", new CharSequence[]{"Finished app start"}));
                // Clearing this ref marks that the app start has finished.
                manager.appStartRef = null;
                result = Unit.INSTANCE;
                break;
            }
            case 16: {
                Throwable error = (Throwable) arg;
                AppStartThrottle throttle = (AppStartThrottle) this.captured;
                Intrinsics.checkNotNullParameter(throttle, "this$0");
                // Cleared on completion so the throttle no longer sees a pending job.
                throttle.pendingJob = null;
                result = Unit.INSTANCE;
                break;
            }
            case 17: {
                boolean enabled = (Boolean) arg;
                AdsViewModel viewModel = (AdsViewModel) this.captured;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                AdRewardPreloader preloader = viewModel.preloadManager;
                if (enabled) {
                    preloader.start();
                } else {
                    preloader.stop();
                }

                result = Unit.INSTANCE;
                break;
            }
            case 18: {
                boolean confirmed = (Boolean) arg;
                FeedbackFragment fragment = (FeedbackFragment) this.captured;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Tracking happens before the submit, so the event is recorded even if the submit
                // fails.
                if (confirmed) {
                    fragment.eventHelper.tracker.track(new ImageTarget(28));
                    try {
                        fragment.submitFeedback();
                    } catch (Throwable error) {
                        // A submit failure is logged instead of being propagated to the caller.
                        CoroutineUtils.logError(error);
                    }
                }

                result = Unit.INSTANCE;
                break;
            }
            case 19: {
                EditablePrefs edit = (EditablePrefs) arg;
                Timestamp value = (Timestamp) this.captured;
                Intrinsics.checkNotNullParameter(value, "$value");
                Intrinsics.checkNotNullParameter(edit, "$this$edit");
                Long millis = value.toMillis();
                edit.put(RecommendationCache.timeKey, millis);
                result = Unit.INSTANCE;
                break;
            }
            case 20: {
                boolean visible = (Boolean) arg;
                ObserverHolder holder = (ObserverHolder) this.captured;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Shows only while visible and the owner is at least CREATED; any other case
                // hides.
                if (visible && ((ActivityRef) holder.owner).activity.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    holder.onActivityShow();
                } else {
                    holder.onActivityHide();
                }

                result = Unit.INSTANCE;
                break;
            }
            case 21: {
                boolean visible = (Boolean) arg;
                ObserverHolder holder = (ObserverHolder) this.captured;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Same rule for a fragment host, read from its lifecycle registry.
                if (visible && ((FragmentHost) holder.owner).lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    holder.onShow();
                } else {
                    holder.onHide();
                }

                result = Unit.INSTANCE;
                break;
            }
            case 22: {
                Context context = (Context) arg;
                ImageTarget target = (ImageTarget) this.captured;
                Intrinsics.checkNotNullParameter(context, "it");
                LoadSuccess loaded = (LoadSuccess) target.load(context);
                // The cast above already throws for any other result type, so this check never
                // triggers.
                if (!(loaded instanceof LoadSuccess)) {
                    throw new NoWhenBranchMatchedException();
                }

                Iterable items = (Iterable) loaded.items;
                ArrayList measurements = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

                for (LoadItem item : (Iterable<LoadItem>) items) {
                    Intrinsics.checkNotNullParameter(item, "<this>");
                    MeasurementCode code = new MeasurementCode(item.getCode());
                    measurements.add(new MeasurementItem(item.getName(), item.getValue(), code));
                }

                result = new MeasurementList(measurements);
                break;
            }
            case 23: {
                EditablePrefs edit = (EditablePrefs) arg;
                RateRequester requester = (RateRequester) this.captured;
                Intrinsics.checkNotNullParameter(requester, "this$0");
                Intrinsics.checkNotNullParameter(edit, "$this$edit");
                String keyName = requester.context.getString(2132018261);
                Intrinsics.checkNotNullExpressionValue(keyName, "getString(...)");
                // Stores the value "1" under a key name read from resources.
                edit.put(AppUtils.newNameRef(keyName), "1");
                result = Unit.INSTANCE;
                break;
            }
            case 24: {
                ProductDetailsGroup details = (ProductDetailsGroup) arg;
                List purchases = (List) this.captured;
                Intrinsics.checkNotNullParameter(purchases, "$purchases");
                Intrinsics.checkNotNullParameter(details, "productDetails");
                Iterable offers = details.items;
                // No offers give an empty list instead of null.
                if (offers != null) {
                    ArrayList purchaseItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(offers, 10));

                    for (ProductDetail offer : (Iterable<ProductDetail>) offers) {
                        Purchase match = null;
                        for (Object candidate : (Iterable) purchases) {
                            // Matches a purchase by its first SKU against the product id; the
                            // first match wins and null means no purchase.
                            if (Intrinsics.areEqual(CollectionsKt.firstOrNull((List) ((Purchase) candidate).getSkus()), details.getProductId())) {
                                match = (Purchase) candidate;
                                break;
                            }
                        }

                        purchaseItems.add(new PurchaseItem(details, offer, match));
                    }

                    result = purchaseItems;
                } else {
                    result = EmptyList.INSTANCE;
                }

                break;
            }
            case 25: {
                EditablePrefs edit = (EditablePrefs) arg;
                AppRouteHandle handle = (AppRouteHandle) this.captured;
                Intrinsics.checkNotNullParameter(handle, "this$0");
                Intrinsics.checkNotNullParameter(edit, "$this$edit");
                MapKind mapType = handle.mapKind;
                Intrinsics.checkNotNullParameter(mapType, "mapType");
                String typeName;
                // Maps by ordinal, so MapKind order must stay aligned with these names.
                switch (mapType.ordinal()) {
                    case 0:
                        typeName = "NORMAL";
                        break;
                    case 1:
                        typeName = "SATELLITE";
                        break;
                    case 2:
                        typeName = "TERRAIN";
                        break;
                    case 3:
                        typeName = "HYBRID";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                edit.put(PreferenceKeys.mapTypeKey, typeName);
                result = Unit.INSTANCE;
                break;
            }
            case 26: {
                String text = (String) arg;
                HtmlWrapper wrapper = (HtmlWrapper) this.captured;
                Intrinsics.checkNotNullParameter(wrapper, "this$0");
                // Null text gives the empty string instead of an empty paragraph; the text is
                // inserted without escaping.
                if (text != null) {
                    line = "<p>" + text + "</p>";
                    Intrinsics.checkNotNullExpressionValue(line, "toString(...)");
                }

                result = line;
                break;
            }
            case 27: {
                Element element = (Element) arg;
                FileLoader loader = (FileLoader) this.captured;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(element, "$this$putChild");
                String name = loader.context.getString(2132017861);
                Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                NavUiUtils.putStringAttribute(element, "name", name);
                // Stamps the element with the current time.
                Instant now = Instant.now();
                Intrinsics.checkNotNullExpressionValue(now, "instant(...)");
                NavUiUtils.putStringAttribute(element, "time", new Timestamp(now).toString());
                result = Unit.INSTANCE;
                break;
            }
            default: {
                Element parent = (Element) arg;
                // Writes one trkpt child per point, in list order, with latitude and longitude as
                // decimal strings.
                ArrayList points = (ArrayList) this.captured;
                Intrinsics.checkNotNullParameter(parent, "$this$putChild");

                for (LatLng point : (Iterable<LatLng>) points) {
                    Element trackPoint = parent.getOwnerDocument().createElement("trkpt");
                    parent.appendChild(trackPoint);
                    Intrinsics.checkNotNullParameter(point, "$point");
                    Intrinsics.checkNotNullParameter(trackPoint, "$this$putChild");
                    NavUiUtils.putAttribute(trackPoint, "lat", String.valueOf(point.latitude));
                    NavUiUtils.putAttribute(trackPoint, "lon", String.valueOf(point.longitude));
                }

                result = Unit.INSTANCE;
                break;
            }
        }

        return result;
    }
}
