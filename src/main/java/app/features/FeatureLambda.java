/*
 * Implements many small one-argument callbacks in one class: the constructor picks a branch by
 * number and stores the one object that branch works on, and invoke casts both its argument and
 * that object to the types the chosen branch expects. Several branches write settings through an
 * EditablePrefs editor and return Unit. Others build UI rows, purchase summaries, filter
 * summaries, GPX-style XML nodes or debug strings. Some clear a pending job or start reference
 * when a job finishes. Nothing is shared between calls except the two final fields, so one
 * instance can be invoked repeatedly with the same captured object.
 */
package app.features;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.maps.model.LatLng;
import com.melralor.gps.area.calculator.ui.filter.FilterViewModelImpl;

import java.time.Instant;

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
import app.adreward.FeatureUnlockController;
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
import app.feedback.FeedbackSheet;
import uimodel.FilterInput;
import app.measurement.model.DateRangeFilter;
import app.measurement.model.FilterCriterion;
import model.MapType;
import app.measurement.model.PhraseFilter;
import model.SortType;
import app.format.PriceFormatter;
import androidx.fragment.app.Fragment;
import app.geo.FailureMarker;
import app.geo.ResultWrapper;
import app.html.HtmlWrapper;
import app.ui.actions.ImageTarget;
import sync.ActionItem;
import sync.ActionPanel;
import app.lifecycle.AppStartThrottle;
import app.lifecycle.CallLimiter;
import app.lifecycle.LifecycleManager;
import app.location.model.LatLng2;
import app.location.model.LocationResult;
import app.location.model.LocationSnapshot;
import kotlin.math.MathKt;
import paywall.Icon2;
import paywall.IntegratedFeatures;
import paywall.PurchaseState;
import paywall.PurchaseStatePair;
import app.measurement.PurchaseItem;
import app.model.RecommendationCache;
import app.navui.NavUiUtils;
import app.observer.ObserverHolder;
import app.prefs.EditablePrefs;
import app.prefs.PrefKeyMapper;
import androidx.fragment.app.FragmentActivity;

import app.route.AppRouteHandle;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import app.serial.SerialClassDesc;
import app.serial.desc.SerialDescriptorHolder;
import kotlinx.serialization.internal.ObjectSerializer;
import app.service.sync.SyncService;
import country.CountryResolver;
import app.storage2.FileLoader;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import app.text.TextJoiner;
import kotlinx.datetime.LocalDate;
import app.ui.rows.HeaderRow;
import app.ui.rows.ItemRow;
import app.ui.rows.SummaryRow;
import paywall.Feature;
import app.util.CoroutineUtils;
import app.watchlist.stats.WearableConnectivityManager;
import maps.internal.listeners.LocationUtils;

/**
 * Each instance stands for exactly one callback; the pairing of index and captured type is fixed
 * by whoever constructs it, and a mismatched pair fails with ClassCastException inside invoke.
 */
public final class FeatureLambda implements Function1 {
    // fields
    public final int index;
    /**
     * Holds the object the selected branch closes over, such as a view model, a set of filters, an
     * enum value or a list of points; its type differs per index.
     */
    public final Object captured;

    // constructors

    public FeatureLambda(int index, Object captured) {
        this.index = index;
        this.captured = captured;
    }

    // methods

    @Override
    public final Object invoke(Object arg) {
        // Shared by two branches: branch 4 uses it as the starting phrase of a new FilterInput,
        // and branch 26 returns it unchanged, still empty, when its text is null.
        String line = "";
        Object result;
        switch (this.index) {
            // Turns the saved feature list into screen rows: one header row followed by one
            // ItemRow per Feature, in list order.
            case 0: {
                List features = (List) arg;
                SavedFeatureViewModel viewModel = (SavedFeatureViewModel) this.captured;
                Intrinsics.checkNotNullParameter(features, "features");
                List heading = LocationUtils.newRowBuilder();
                // The header needs the app name, so this branch throws if the lifecycle singleton
                // has not been set yet.
                LifecycleManager manager = LifecycleManager.instance;
                if (manager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                String title = TextJoiner.join(manager.getAppName(), "+");
                String subtitle = viewModel.getStringResource(2132017660);
                heading.add(new HeaderRow(title, subtitle));
                Iterable items = (Iterable) features;
                // Sizes the row list to the input's size, or 10 when the input is not a
                // Collection.
                ArrayList itemRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (Feature item : (Iterable<Feature>) items) {
                    itemRows.add(new ItemRow(item));
                }

                heading.addAll(itemRows);
                result = LocationUtils.build(heading);
                break;
            }
            // Builds the price comparison row from a wrapped monthly/annual pair; a null wrapper
            // or a FailureMarker value yields a row of dashes with no pair attached.
            case 1: {
                PurchaseStatePair comparison = null;
                ResultWrapper wrapped = (ResultWrapper) arg;
                SyncService service = (SyncService) this.captured;
                if (wrapped != null) {
                    Object value = wrapped.value;
                    comparison = (PurchaseStatePair) (value instanceof FailureMarker ? null : value);
                }

                ContextFormatter formatter = service.formatter;
                SummaryRow summary;
                if (comparison == null) {
                    summary = new SummaryRow("-", "-", "-", "-", "-", "-", null);
                } else {
                    // The local names are misleading: earliest holds the monthly plan and latest
                    // holds the annual plan.
                    PurchaseState earliest = comparison.monthly;
                    String earliestPrice = formatter.formatPrice(earliest);
                    PurchaseState latest = comparison.annual;

                    String latestPrice = formatter.formatPrice(latest);
                    Currency currency = latest.currency;
                    String amount = PriceFormatter.format(latest.priceMonthly, currency);
                    String symbol = currency.getSymbol();
                    Context context = (Context) formatter.second;
                    // Unit price is the annual plan's monthly amount, a space, the currency
                    // symbol, then " / " and a localized suffix.
                    String unitPrice = amount + " " + symbol + " / " + context.getString(2132018610);
                    Intrinsics.checkNotNullExpressionValue(unitPrice, "toString(...)");
                    // Saving percentage is 1 minus annual-per-month over monthly price, times 100,
                    // rounded; for example 7.5 against 10 gives (1 - 0.75) * 100 = 25.
                    String change = context.getString(2132018192, Integer.valueOf(MathKt.roundToInt((1.0 - latest.priceMonthly / earliest.priceMonthly) * 100.0)));
                    Intrinsics.checkNotNullExpressionValue(change, "getString(...)");
                    String earliestState = formatter.describe(earliest.state, earliest.numberOfFreeTrialDays);
                    String latestState = formatter.describe(latest.state, latest.numberOfFreeTrialDays);
                    summary = new SummaryRow(earliestPrice, latestPrice, unitPrice, change, earliestState, latestState, comparison);
                }

                result = summary;
                break;
            }
            // Summarizes the active search filters into one FilterInput, starting from localized
            // "any" bounds and an empty phrase, then overwriting fields filter by filter.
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
                Context context = viewModel.getAppContext();
                String anyStart = context.getString(2132017872);
                Intrinsics.checkNotNullExpressionValue(anyStart, "getString(...)");
                String anyEnd = context.getString(2132017851);
                Intrinsics.checkNotNullExpressionValue(anyEnd, "getString(...)");
                FilterInput summary = new FilterInput(anyStart, anyEnd, line, filters);

                // Set iteration order decides precedence: if two filters of the same kind are
                // present, the one visited last wins.
                for (FilterCriterion filter : (Set<FilterCriterion>) filters) {
                    if (filter instanceof PhraseFilter) {
                        // copy$default mask 11 is binary 1011, so fields 0, 1 and 3 keep their
                        // current values and only field 2, the phrase, is replaced.
                        summary = FilterInput.copy$default(summary, (String) null, (String) null, ((PhraseFilter) filter).phrase, 11);
                        continue;
                    }

                    if (!(filter instanceof DateRangeFilter)) {
                        // Only phrase and date-range filters are handled; any other
                        // FilterCriterion subtype throws here.
                        throw new NoWhenBranchMatchedException();
                    }

                    DateRangeFilter date = (DateRangeFilter) filter;
                    LocalDate start = date.start;
                    String from;
                    // An open-ended range shows the same localized placeholder as the initial
                    // summary instead of a date.
                    if (start != null) {
                        from = start.toString();
                    } else {
                        from = context.getString(2132017872);
                        Intrinsics.checkNotNullExpressionValue(from, "getString(...)");
                    }

                    LocalDate end = date.end;
                    String to;
                    if (end != null) {
                        to = end.toString();
                    } else {
                        to = context.getString(2132017851);
                        Intrinsics.checkNotNullExpressionValue(to, "getString(...)");
                    }

                    // Mask 12 is binary 1100, so fields 2 and 3 are kept and only the from and to
                    // texts (fields 0 and 1) are replaced.
                    summary = FilterInput.copy$default(summary, from, to, (String) null, 12);

                }

                result = summary;
                break;
            }
            // Persists the captured filter set as a set of strings under the search-filters
            // preference key, one encoded entry per filter.
            case 5: {
                EditablePrefs edit = (EditablePrefs) arg;
                Iterable filters = (Set) this.captured;
                Intrinsics.checkNotNullParameter(edit, "$this$edit");
                ArrayList encoded = new ArrayList(CollectionsKt.collectionSizeOrDefault(filters, 10));

                for (FilterCriterion filter : (Iterable<FilterCriterion>) filters) {
                    String entry;
                    if (filter instanceof PhraseFilter) {
                        entry = TextJoiner.prefixed("ContainsPhrase;", ((PhraseFilter) filter).phrase);
                    } else {
                        if (!(filter instanceof DateRangeFilter)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        DateRangeFilter date = (DateRangeFilter) filter;
                        // String concatenation writes a missing start or end as the text "null",
                        // so a reader of this entry must accept that token.
                        entry = "FromDate;" + date.start + ";" + date.end;
                    }

                    encoded.add(entry);
                }

                // Converting to a set drops duplicate encodings, so two identical filters are
                // stored once.
                Set saved = CollectionsKt.toSet(encoded);
                edit.put(PreferenceKeys.searchFilters, saved);
                result = Unit.INSTANCE;
                break;
            }
            // Stores the sort order by name rather than ordinal, so the saved value survives
            // reordering of the enum as long as this mapping is kept in step.
            case 6: {
                EditablePrefs edit = (EditablePrefs) arg;
                SortType sortType = (SortType) this.captured;
                Intrinsics.checkNotNullParameter(sortType, "$sortType");
                Intrinsics.checkNotNullParameter(edit, "$this$edit");
                String sortName;
                // The switch follows the enum's declaration order; adding a SortType constant
                // without a case here makes this branch throw.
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

                edit.put(PreferenceKeys.sortType, sortName);

                result = Unit.INSTANCE;
                break;
            }
            // Forwards every changed data item in the buffer to the connectivity manager, one call
            // per item, in buffer order.
            case 7: {
                DataItemBuffer events = (DataItemBuffer) arg;
                WearableConnectivityManager manager = (WearableConnectivityManager) this.captured;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNull(events);
                Iterator iterator = events.iterator();

                while (iterator.hasNext()) {
                    manager.onDataChanged((DataItem) iterator.next());
                }

                result = Unit.INSTANCE;
                break;
            }
            // Computes a compass bearing from the current position to the saved target, or null if
            // the target, the location, its coordinate or its coordinates are missing.
            case 8: {
                LocationResult location = (LocationResult) arg;
                CompassViewModel viewModel = (CompassViewModel) this.captured;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                LatLng2 target = viewModel.targetLatLng;
                Integer bearing = null;
                if (target != null && location != null) {
                    LocationSnapshot snapshot = location.coordinate;
                    if (snapshot != null) {
                        LatLng2 position = snapshot.latLng;
                        if (position != null) {
                            Location from = new Location("");
                            from.setLatitude(position.latitude);
                            from.setLongitude(position.longitude);
                            Location to = new Location("");
                            to.setLatitude(target.latitude);
                            to.setLongitude(target.longitude);
                            // bearingTo gives -180..180 degrees; a full turn added maps it onto
                            // 0..359, so a target due west reads 270.
                            bearing = MathKt.roundToInt(from.bearingTo(to) + 360.0) % 360;
                        }
                    }
                }

                result = bearing;
                break;
            }
            // Produces a debug string for one element of a serial descriptor, such as name, a
            // colon and the element's serial name; an index outside the names array throws.
            case 9: {
                int position = (Integer) arg;
                SerialClassDesc descriptor = (SerialClassDesc) this.captured;
                result = descriptor.names[position] + ": " + descriptor.descriptors[position].serialName();
                break;
            }
            case 10: {
                // Only checks its arguments and adds no elements, so the resulting descriptor has
                // none.
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) arg;
                ObjectSerializer owner = (ObjectSerializer) this.captured;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                result = Unit.INSTANCE;
                break;
            }
            // Same formatting as branch 9, but the element descriptor comes from getDescriptor on
            // the holder instead of a direct array read.
            case 11: {
                int position = (Integer) arg;
                SerialDescriptorHolder holder = (SerialDescriptorHolder) this.captured;
                result = holder.names[position] + ": " + holder.getDescriptor(position).serialName();
                break;
            }
            case 12: {
                // Removes the given banner holder from the collection returned by getLocales, so
                // it is no longer tracked there.
                BannerAdHolder banner = (BannerAdHolder) arg;
                AltitudeCache cache = (AltitudeCache) this.captured;
                Intrinsics.checkNotNullParameter(cache, "this$0");
                Intrinsics.checkNotNullParameter(banner, "it");
                cache.getLocales().remove(banner);
                result = Unit.INSTANCE;
                break;
            }
            // Runs when the ad load job ends; it clears the job reference and ignores the
            // Throwable passed in.
            case 13: {
                Throwable error = (Throwable) arg;
                AdManager manager = (AdManager) this.captured;
                Intrinsics.checkNotNullParameter(manager, "this$0");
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
            // Runs when app start finishes; it logs and clears appStartRef so the manager no
            // longer holds that start.
            case 15: {
                Throwable error = (Throwable) arg;
                LifecycleManager manager = (LifecycleManager) this.captured;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Log.d("halo_lifecycle_lib", String.join(" ", new CharSequence[]{"Finished app start"}));
                manager.appStartRef = null;
                result = Unit.INSTANCE;
                break;
            }
            // Clears the throttle's pending job when it completes, whatever the Throwable
            // argument.
            case 16: {
                Throwable error = (Throwable) arg;
                AppStartThrottle throttle = (AppStartThrottle) this.captured;
                Intrinsics.checkNotNullParameter(throttle, "this$0");
                throttle.pendingJob = null;
                result = Unit.INSTANCE;
                break;
            }
            // Starts the unlock flow when the flag is true and dismisses it otherwise, so every
            // emission leads to exactly one of the two calls.
            case 17: {
                boolean enabled = (Boolean) arg;
                AdsViewModel viewModel = (AdsViewModel) this.captured;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                FeatureUnlockController preloader = viewModel.preloadManager;
                if (enabled) {
                    preloader.launchUnlock();
                } else {
                    preloader.dismiss();
                }

                result = Unit.INSTANCE;
                break;
            }
            // On confirmation, applies an edit to the store before dismissing the sheet; a refusal
            // changes nothing.
            case 18: {
                boolean confirmed = (Boolean) arg;
                FeedbackSheet fragment = (FeedbackSheet) this.captured;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (confirmed) {
                    fragment.store.store.applyEdits(new ImageTarget(28));
                    try {
                        fragment.dismiss();
                    } catch (Throwable error) {
                        // A failure from dismiss is caught and wrapped, and the wrapped result is
                        // discarded, so the callback still returns Unit.
                        CoroutineUtils.createFailure(error);

                    }
                }

                result = Unit.INSTANCE;
                break;
            }
            // Records the captured instant as epoch milliseconds under the recommendation
            // load-date key.
            case 19: {
                EditablePrefs edit = (EditablePrefs) arg;
                kotlinx.datetime.Instant value = (kotlinx.datetime.Instant) this.captured;
                Intrinsics.checkNotNullParameter(value, "$value");
                Intrinsics.checkNotNullParameter(edit, "$this$edit");
                Long millis = value.toEpochMilliseconds();
                edit.put(RecommendationCache.loadDateKey, millis);
                result = Unit.INSTANCE;
                break;
            }
            // Treats the owner as an activity: it reports shown only when visible and the
            // lifecycle is at least CREATED, and hidden in every other case, including visible
            // before creation.
            case 20: {
                boolean visible = (Boolean) arg;
                ObserverHolder holder = (ObserverHolder) this.captured;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (visible && ((FragmentActivity) holder.owner).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    holder.onActivityShow();
                } else {
                    holder.onActivityHide();
                }

                result = Unit.INSTANCE;
                break;
            }
            // Fragment counterpart of branch 20, with the same rule but calling onShow and onHide.
            case 21: {
                boolean visible = (Boolean) arg;
                ObserverHolder holder = (ObserverHolder) this.captured;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (visible && ((Fragment) holder.owner).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    holder.onShow();
                } else {
                    holder.onHide();
                }

                result = Unit.INSTANCE;
                break;
            }
            case 22: {
                // Loads an action panel through the captured target and converts each of its items
                // into a Feature carrying title, description and an icon built from the item's
                // icon id.
                Context context = (Context) arg;
                ImageTarget target = (ImageTarget) this.captured;
                Intrinsics.checkNotNullParameter(context, "it");
                ActionPanel loaded = (ActionPanel) target.transform(context);
                if (!(loaded instanceof ActionPanel)) {
                    throw new NoWhenBranchMatchedException();
                }

                Iterable items = (Iterable) loaded.items;
                ArrayList measurements = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

                for (ActionItem item : (Iterable<ActionItem>) items) {
                    Intrinsics.checkNotNullParameter(item, "<this>");
                    Icon2 code = new Icon2(item.iconId);
                    measurements.add(new Feature(item.title, item.description, code));
                }

                result = new IntegratedFeatures(measurements);
                break;
            }
            // Marks a flag by writing the string "1" under a preference key whose name comes from
            // a localized resource.
            case 23: {
                EditablePrefs edit = (EditablePrefs) arg;
                CountryResolver requester = (CountryResolver) this.captured;
                Intrinsics.checkNotNullParameter(requester, "this$0");
                Intrinsics.checkNotNullParameter(edit, "$this$edit");
                String keyName = requester.context.getString(2132018261);
                Intrinsics.checkNotNullExpressionValue(keyName, "getString(...)");
                edit.put(AppUtils.newNameRef(keyName), "1");
                result = Unit.INSTANCE;
                break;
            }
            // Pairs each offer in the product group with the first purchase whose first SKU equals
            // the group's product id, or null when none matches; a group with no items yields an
            // empty list.
            case 24: {
                ProductDetailsGroup details = (ProductDetailsGroup) arg;
                List purchases = (List) this.captured;
                Intrinsics.checkNotNullParameter(purchases, "$purchases");
                Intrinsics.checkNotNullParameter(details, "productDetails");
                Iterable offers = details.items;
                if (offers != null) {
                    ArrayList purchaseItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(offers, 10));

                    for (ProductDetail offer : (Iterable<ProductDetail>) offers) {
                        Purchase match = null;
                        // Linear scan per offer, so the cost grows with offers times purchases.
                        for (Object candidate : (Iterable) purchases) {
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
            // Saves the map type by name; like branch 6, a new MapType constant without a case
            // here throws.
            case 25: {
                EditablePrefs edit = (EditablePrefs) arg;
                AppRouteHandle handle = (AppRouteHandle) this.captured;
                Intrinsics.checkNotNullParameter(handle, "this$0");
                Intrinsics.checkNotNullParameter(edit, "$this$edit");
                MapType mapType = handle.mapKind;
                Intrinsics.checkNotNullParameter(mapType, "mapType");
                String typeName;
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
            // Wraps non-null text in a paragraph tag without escaping it; null text yields an
            // empty string.
            case 26: {
                String text = (String) arg;
                HtmlWrapper wrapper = (HtmlWrapper) this.captured;
                Intrinsics.checkNotNullParameter(wrapper, "this$0");
                if (text != null) {
                    line = "<p>" + text + "</p>";
                    Intrinsics.checkNotNullExpressionValue(line, "toString(...)");
                }

                result = line;
                break;
            }
            // Fills an XML element with a localized name attribute and a time attribute holding
            // the current moment in kotlinx Instant's text form.
            case 27: {
                Element element = (Element) arg;
                FileLoader loader = (FileLoader) this.captured;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(element, "$this$putChild");
                String name = loader.context.getString(2132017861);
                Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                NavUiUtils.putStringAttribute(element, "name", name);
                Instant now = Instant.now();
                Intrinsics.checkNotNullExpressionValue(now, "instant(...)");
                NavUiUtils.putStringAttribute(element, "time", new kotlinx.datetime.Instant(now).toString());

                result = Unit.INSTANCE;
                break;
            }
            // Every index not listed above, from 28 up, lands here: for each captured point it
            // appends a trkpt child to the parent and sets its lat and lon attributes.
            default: {
                Element parent = (Element) arg;
                ArrayList points = (ArrayList) this.captured;
                Intrinsics.checkNotNullParameter(parent, "$this$putChild");

                for (LatLng point : (Iterable<LatLng>) points) {
                    // Children are created from the parent's owner document, so the parent must
                    // already be attached to a Document.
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

        // Branches that only perform side effects return Unit, matching what a Kotlin
        // Unit-returning callback expects.
        return result;
    }
}
