/*
 * Static helpers for Android UI, coroutine continuations, Play Billing queries, Room schema reads
 * and component registration, each working on its own arguments and independent of the others.
 * Shared state comes only from static fields of other classes, such as the pending and active
 * RewardedAdWrapper instances or Reporter.instance. Several helpers catch a throwable into a
 * result object with CoroutineUtils.createFailure and then turn any Failure into null instead of
 * letting it propagate. The class is abstract and also declares four callbacks for subclasses,
 * which none of the static helpers call.
 */
package app.util;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import ads.MediationConfig;

import billing.BillingConnection;
import billing.BillingResponse;
import billing.BillingResponses;
import billing.PurchasesCallback;

import builders.MapBuilder;
import builders.SetBuilder;

import kotlin.io.CloseableKt;

import codec.DispatcherHolder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.NullableSerializer;
import codec.IntFlagValueAlt;
import codec.ParcelUtils;

import kotlin.collections.MapsKt;

import component.Component;
import component.Dependency;

import app.coroutines.BaseContinuation;
import continuation.ContextContinuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Result.Failure;
import kotlin.Pair;
import app.lang.Results;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import creator.FlagParcelCreator;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dialog.BaseDialog;

import kotlinx.coroutines.internal.DispatchedContinuation;

import drag.DragContext;
import drag.IntFlagValue;

import factory.ContextFactory;
import factory.ValueFactory;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.functional.Combiner2;
import kotlin.jvm.functions.Function1;

import handler.DefaultHandler;

import helpers.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import intrinsics.ContextStartContinuation;
import intrinsics.RestrictedStartContinuation;
import app.coroutine.RestrictedSuspendLambdaKt;
import intrinsics.StartContinuation;

import library.LibraryVersion;

import kotlin.collections.CollectionsKt;

import androidx.navigation.NavController;

import outcome.Outcome;

import kotlinx.datetime.LocalDate;

import app.location3.ListDialogFragment;

import query.PurchaseQuery;

import reflect.SuppressedAccess;

import report.Reporter;
import report.ReportingService;

import schema.ForeignKeySequence;
import androidx.room.util.TableInfo;

import sdk.ApiLevel;

import session.Session;

import state.LockState;
import state.QueryTask;




import version.VersionExtractor;

import androidx.navigation.Navigation;

import wearable.RequestClient;

import widget.RewardedAdWrapper;


import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.sdk.openadsdk.api.PAGRequest;
import com.google.android.gms.internal.play_billing.B_2;
import com.google.android.gms.internal.play_billing.S_2;
import com.google.android.gms.internal.play_billing.o0_2;
import com.google.android.gms.internal.play_billing.y_2;
import com.google.android.gms.maps.model.LatLng;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class AppHelpersKt {
    /**
     * Each call replaces the context's handler with a new DefaultHandler built around a fresh
     * IntFlagValue, so no state carries over from an earlier handler.
     */
    public static void installDefaultHandler(DragContext context) {
        context.setHandler(new DefaultHandler(new IntFlagValue()));
    }

    /**
     * Bit 2 of defaultsMask marks second as omitted, so null is passed in its place; for example
     * mask 2 or 3 drops second, while mask 0 or 1 forwards it. The third request argument is
     * always null.
     */
    public static Object requestDefault(RequestClient manager, String first, String second, SuspendLambda continuation, int defaultsMask) {
        return manager.request(first, (defaultsMask & 2) != 0 ? null : second, null, continuation);
    }

    /**
     * Collections.singleton gives an immutable one-element set and accepts a null element.
     */
    public static Set setOf(Object element) {
        Set set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "singleton(...)");
        return set;
    }

    /**
     * From API 26 the platform tooltip is used. On older versions a pending RewardedAdWrapper
     * anchored to this view is cleared first, so it cannot act with stale text. Empty or null text
     * hides the active wrapper for this view and removes the long-click and hover listeners. Other
     * text creates a new RewardedAdWrapper, which is not stored here.
     */
    public static void setTooltipText(View view, CharSequence text) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(text);
        } else {
            RewardedAdWrapper pending = RewardedAdWrapper.pending;
            if (pending != null && pending.anchor == view) {
                RewardedAdWrapper.setPending(null);
            }
            if (TextUtils.isEmpty(text)) {
                RewardedAdWrapper active = RewardedAdWrapper.active;
                if (active != null && active.anchor == view) {
                    active.hide();
                }
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                view.setOnHoverListener(null);
            } else {
                new RewardedAdWrapper(view, text);
            }
        }
    }

    /**
     * Does nothing when adString or the config's watermark is null or empty. Otherwise the
     * watermark is written under its fixed key into the request's existing extra-info map,
     * replacing any earlier value, or into a new HashMap when none exists, and the map is set back
     * on the request.
     */
    public static void addWatermark(PAGRequest request, String adString, MediationConfig config) {
        if (TextUtils.isEmpty(adString)) {
            return;
        }
        String watermark = config.watermark;
        if (TextUtils.isEmpty(watermark)) {
            return;
        }
        Map<String, Object> extraInfo = request.getExtraInfo();
        if (extraInfo == null) {
            extraInfo = new HashMap<>();
        }
        extraInfo.put("admob_watermark", watermark);
        request.setExtraInfo(extraInfo);
    }

    /**
     * Does nothing when the fragment is not added. The arguments bundle carries the title, a copy
     * of items (so later changes to the caller's list do not reach it) and additionalArgs.
     * getViewLifecycleOwner throws when the fragment has no view, and that failure is caught so
     * the fragment becomes the owner instead.
     */
    public static void showPickerDialog(Fragment fragment, String tag, String title, ArrayList items, Bundle additionalArgs) {
        try {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Pair titlePair = new Pair("title", title);
            ArrayList itemsCopy = new ArrayList<>(items);
            Bundle arguments = CoroutineUtils.bundleOf(titlePair, new Pair("items", itemsCopy), new Pair("additionalArgs", additionalArgs));
            if (fragment.isAdded()) {
                FragmentManager manager = fragment.getParentFragmentManager();
                Object owner;
                try {
                    owner = fragment.getViewLifecycleOwner();
                } catch (Throwable e) {
                    owner = CoroutineUtils.createFailure(e);
                }
                // Fall back to the fragment itself when its view lifecycle owner is unavailable
                LifecycleOwner lifecycleOwner = (LifecycleOwner) (Results.exceptionOrNull(owner) == null ? owner : fragment);
                // An existing dialog under this tag is cast to ListDialogFragment, which throws
                // ClassCastException for any other type. It is shown again with its existing
                // arguments. The new bundle only reaches a freshly created dialog.
                Fragment existing = manager.findFragmentByTag(tag);
                BaseDialog dialog;
                if (existing != null) {
                    dialog = (ListDialogFragment) existing;
                } else {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.showDialog(manager, lifecycleOwner, tag);
                } else {
                    // The dialog is created through its no-argument constructor by reflection, and
                    // it receives the arguments before showDialog runs.
                    Object created = ListDialogFragment.class.getDeclaredConstructor().newInstance();
                    BaseDialog newDialog = (BaseDialog) created;
                    newDialog.setArguments(arguments);
                    newDialog.showDialog(manager, lifecycleOwner, tag);
                    Intrinsics.checkNotNullExpressionValue(created, "apply(...)");
                }
            }
        } catch (Throwable e) {
            // Any throwable, including checked reflection exceptions, reaches the caller as the
            // same object, not wrapped in a RuntimeException.
            throw rethrow(e);
        }
    }

    /**
     * Prints the full stack trace, including causes and suppressed exceptions, into an in-memory
     * writer. Flushing before reading makes sure every printed line has reached the StringWriter.
     */
    public static String stackTraceToString(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        String text = writer.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    /**
     * Parses with the ISO date format. Any exception from parsing becomes a Failure and then null,
     * so malformed or empty input never throws.
     */
    public static final LocalDate parseOrNull(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Object result;
        try {
            result = LocalDate.Companion.parse(value, LocalDate.Formats.INSTANCE.getISO());
        } catch (Throwable e) {
            result = CoroutineUtils.createFailure(e);
        }
        return (LocalDate) (result instanceof Failure ? null : result);
    }

    /**
     * When the completion's context is EmptyCoroutineContext, it is wrapped in a
     * RestrictedStartContinuation; otherwise a StartContinuation carries that context. The block
     * then runs at once on the calling thread with the receiver and that wrapper, and whatever it
     * returns is passed straight back to the caller.
     */
    public static Object startUninterceptedOrReturn(Combiner2 block, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        CoroutineContext context = completion.getContext();
        BaseContinuation continuation = context == EmptyCoroutineContext.INSTANCE ? new RestrictedStartContinuation(completion) : new StartContinuation(completion, context);
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
        return block.invoke(receiver, continuation);
    }

    /**
     * Every call returns a new ParcelUtils around the shared FlagParcelCreator instance.
     */
    public static final ParcelUtils newParcelUtils() {
        FlagParcelCreator creator = FlagParcelCreator.INSTANCE;
        return new ParcelUtils(creator);
    }

    public static final IntFlagValueAlt newIntFlagValueAlt() {
        DispatcherHolder holder = DispatcherHolder.INSTANCE;
        FlagParcelCreator creator = FlagParcelCreator.INSTANCE;
        return new IntFlagValueAlt();
    }

    /**
     * The callback starts enabled and passes itself to onBack, so the handler can disable or
     * remove it. With an owner, AndroidX ties the registration to that lifecycle, active only
     * while started and removed when destroyed. Without one, it stays registered until removed.
     */
    public static void addBackCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Function1 onBack) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack.invoke(this);
            }
        };
        if (owner != null) {
            dispatcher.addCallback(owner, callback);
        } else {
            dispatcher.addCallback(callback);
        }
    }

    /**
     * Adding a throwable to itself is skipped, because Throwable.addSuppressed rejects
     * self-suppression with IllegalArgumentException. When ApiLevel.version is below 19, the
     * reflected method is used if present and nothing happens otherwise. A null version takes the
     * direct call. Reflection failures are rethrown unwrapped.
     */
    public static void addSuppressed(Throwable throwable, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(throwable, "<this>");
            Intrinsics.checkNotNullParameter(exception, "exception");
            if (throwable != exception) {
                Integer version = ApiLevel.version;
                if (version != null && version.intValue() < 19) {
                    Method method = SuppressedAccess.addSuppressedMethod;
                    if (method != null) {
                        method.invoke(throwable, exception);
                    }
                } else {
                    throwable.addSuppressed(exception);
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The backing map is built first, then its size decides the result: size 0 returns the shared
     * SetBuilder.EMPTY, while size 3, for example, returns the same builder.
     */
    public static SetBuilder buildSet(SetBuilder builder) {
        MapBuilder backing = builder.backing;
        backing.build();
        return backing.size <= 0 ? SetBuilder.EMPTY : builder;
    }

    /**
     * Only the first count entries are checked. For elements [a, null, b] and count 2 the message
     * is "at index 1"; with count 1 nothing is thrown. A count above the array length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void checkElementsNotNull(int count, Object[] elements) {
        for (int index = 0; index < count; index++) {
            if (elements[index] == null) {
                throw new NullPointerException(new StringBuilder(20).append("at index ").append(index).toString());
            }
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkProvidesNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * The LibraryVersion is built once per call from the given strings and handed to the factory,
     * so the component needs no dependencies. Type and factory are set on the builder before
     * build() is called.
     */
    public static Component createVersionComponent(String name, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(name, version);
        LockState builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new ValueFactory(19, libraryVersion);
        return builder.build();
    }

    /**
     * Delegates to the block's own create when it is a BaseContinuation. Otherwise it uses the
     * same empty-context test as startUninterceptedOrReturn to pick a restricted lambda or a
     * ContextStartContinuation that keeps the context. It returns the continuation without running
     * the block.
     */
    public static Continuation createUnintercepted(Continuation receiver, Continuation completion, Combiner2 block) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Continuation created;
        if (block instanceof BaseContinuation) {
            created = ((BaseContinuation) block).create(receiver, completion);
        } else {
            CoroutineContext context = completion.getContext();
            created = context == EmptyCoroutineContext.INSTANCE ? RestrictedSuspendLambdaKt.restrictedSuspendLambda(receiver, completion, block) : new ContextStartContinuation(completion, context, block, receiver);
        }
        return created;
    }

    /**
     * Walks from the fragment up through its parents and stops at the first NavHostFragment found,
     * either the fragment itself or the primary navigation fragment of its parent manager. When
     * the walk finds none, it looks up the view tree, and it throws IllegalStateException if no
     * usable view exists.
     */
    public static final NavController findNavController(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        NavController controller;
        for (Fragment current = fragment; current != null; current = current.getParentFragment()) {
            if (current instanceof NavHostFragment) {
                controller = ((NavHostFragment) current).getNavController();
                return controller;
            }
            // Checking the manager's primary navigation fragment finds a NavHostFragment that is a
            // sibling of the current fragment rather than one of its ancestors.
            Fragment primary = current.getParentFragmentManager().getPrimaryNavigationFragment();
            if (primary instanceof NavHostFragment) {
                controller = ((NavHostFragment) primary).getNavController();
                return controller;
            }
        }
        View view = fragment.getView();
        if (view != null) {
            controller = Navigation.findNavController(view);
        } else {
            // A DialogFragment may have no view of its own, for example when its content comes
            // from onCreateDialog, so its dialog window's decor view is searched instead.
            View decorView = null;
            DialogFragment dialogFragment;
            if (fragment instanceof DialogFragment) {
                dialogFragment = (DialogFragment) fragment;
            } else {
                dialogFragment = null;
            }
            if (dialogFragment != null) {
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        decorView = window.getDecorView();
                    }
                }
            }
            if (decorView == null) {
                throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
            }
            controller = Navigation.findNavController(decorView);
        }
        return controller;
    }

    /**
     * Unlike createVersionComponent, the version is produced later by the extractor. The required
     * Context dependency lets the container supply a Context to the ContextFactory when the
     * component is resolved.
     */
    public static Component createContextVersionComponent(String name, VersionExtractor extractor) {
        LockState builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.add(Dependency.required(Context.class));
        builder.factory = new ContextFactory(1, extractor, name);
        return builder.build();
    }

    /**
     * For a real id, getResourceName returns the "package:type/entry" form. An id the resources
     * cannot resolve falls back to its decimal text, for example 16777216 becomes "16777216".
     */
    public static String resourceIdToName(Context context, int id) {
        Intrinsics.checkNotNullParameter(context, "context");
        String name;
        // Ids up to 0xFFFFFF are not resource ids
        if (id <= 16777215) {
            name = String.valueOf(id);
        } else {
            try {
                name = context.getResources().getResourceName(id);
            } catch (Resources.NotFoundException e) {
                name = String.valueOf(id);
            }
            Intrinsics.checkNotNullExpressionValue(name, "try {\n                  \u2026tring()\n                }");
        }
        return name;
    }

    /**
     * Wraps only serializers whose descriptor is not already nullable, so calling this twice never
     * wraps a serializer twice.
     */
    public static final KSerializer nullable(KSerializer serializer) {
        return !serializer.getDescriptor().isNullable() ? new NullableSerializer(serializer) : serializer;
    }

    /**
     * For a Failure result, the error is logged at debug level and sent to the reporter with empty
     * extras, then null is returned. A success returns its value unchanged.
     */
    public static final Object logFailure(Object result) {
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            Log.d("halo_map_area", error.toString(), error);
            ReportingService.Companion.getClass();
            Reporter.instance.report(error, MapsKt.emptyMap());
        }
        return result instanceof Failure ? null : result;
    }

    /**
     * For content URIs the provider's display-name column is read, and the cursor is closed on
     * both success and error. An empty cursor, a missing column, a query exception or a null
     * display name all fall back to the URI path. Other schemes use the path directly, and a null
     * path returns null.
     */
    public static final String fileName(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        boolean isContent = Intrinsics.areEqual(uri.getScheme(), "content");
        String name = null;
        String path;
        if (isContent) {
            Object displayName;
            try {
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor == null) {
                    displayName = null;
                } else {
                    try {
                        if (!cursor.moveToFirst()) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(cursor, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(cursor, null);
                }
            } catch (Throwable e) {
                displayName = CoroutineUtils.createFailure(e);
            }
            path = (String) (displayName instanceof Failure ? null : displayName);
            if (path == null) {
                path = uri.getPath();
            }
        } else {
            path = uri.getPath();
        }
        if (path == null) {
            return null;
        }
        // Without a separator the whole path is returned. Otherwise the text after it is returned;
        // for example, index 3 in a 9-character path gives the last 5 characters.
        int separatorIndex = path.lastIndexOf('/');
        Number number = separatorIndex;
        if (separatorIndex < 0) {
            number = null;
        }
        if (number != null) {
            name = path.substring(number.intValue() + 1);
            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
        } else {
            name = path;
        }
        return name;
    }

    /**
     * Uses LatLng equality and returns the first matching index, or null when the point is absent.
     */
    public static final Integer indexOfOrNull(List list, LatLng point) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        int indexOf = list.indexOf(point);
        return indexOf >= 0 ? Integer.valueOf(indexOf) : null;
    }

    /**
     * Caches the intercepted continuation on the first call, so later calls reuse the same
     * wrapper. Without an interceptor, the continuation itself is cached. Inputs that are not
     * ContextContinuation are returned unchanged. The interceptor is cast to CoroutineDispatcher, so any
     * other interceptor type throws ClassCastException.
     */
    public static Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContextContinuation impl;
        if (continuation instanceof ContextContinuation) {
            impl = (ContextContinuation) continuation;
        } else {
            impl = null;
        }
        if (impl != null) {
            continuation = impl.intercepted;
            if (continuation == null) {
                ContinuationInterceptor interceptor = (ContinuationInterceptor) impl.getContext().get(ContinuationInterceptor.Key);
                Continuation result;
                if (interceptor != null) {
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) interceptor;
                    result = new DispatchedContinuation(dispatcher, impl);
                } else {
                    result = impl;
                }
                impl.intercepted = result;
                continuation = result;
            }
        }
        return continuation;
    }

    /**
     * Every bit of source must be set on the event. For source 0b0110, an event source of 0b0111
     * is true, but 0b0010 is false. Source 0 always matches.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }

    /**
     * A deferred value is completed through the callback and awaited at the end, which suspends
     * the caller until a result arrives. A connection that is not ready, or an empty product type,
     * completes it at once with an error response. Otherwise the query task runs with a 30000 ms
     * timeout whose action reports the timeout result. If executeAsync returns null, the timeout
     * result is reported immediately.
     */
    public static final Object queryPurchases(BillingConnection client, PurchaseQuery query, Continuation continuation) {
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(null);
        PurchasesCallback callback = new PurchasesCallback();
        callback.deferred = deferred;
        if (!client.isReady()) {
            BillingResponse response = BillingResponses.disconnected;
            client.logResult(2, 9, response);
            y_2 emptyList = B_2.b;
            callback.onResult(response, S_2.e);
        } else {
            String productType = query.productType;
            if (TextUtils.isEmpty(productType)) {
                o0_2.f("BillingClient", "Please provide a valid product type.");
                BillingResponse response = BillingResponses.invalidProductType;
                client.logResult(50, 9, response);
                y_2 emptyList = B_2.b;
                callback.onResult(response, S_2.e);
            } else if (BillingConnection.executeAsync(new QueryTask(client, productType, callback), 30000L, () -> callback.onResult(client.getTimeoutResult(), S_2.e), client.getHandler(), client.getExecutor()) == null) {
                BillingResponse response = client.getTimeoutResult();
                client.logResult(25, 9, response);
                y_2 emptyList = B_2.b;
                callback.onResult(response, S_2.e);
            }
        }
        return deferred.await(continuation);
    }

    /**
     * Reads from the cursor's current position to the end, so rows before that position are
     * skipped. The cursor is not closed here. The list is sorted by the natural ordering of
     * ForeignKeySequence, so the result does not depend on row order.
     */
    public static final List readForeignKeySequences(Cursor cursor) {
        int idColumnIndex = cursor.getColumnIndex("id");
        int seqColumnIndex = cursor.getColumnIndex("seq");
        int fromColumnIndex = cursor.getColumnIndex("from");
        int toColumnIndex = cursor.getColumnIndex("to");
        List builder = CollectionsKt.createListBuilder();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(idColumnIndex);
            int sequence = cursor.getInt(seqColumnIndex);
            String from = cursor.getString(fromColumnIndex);
            Intrinsics.checkNotNullExpressionValue(from, "cursor.getString(fromColumnIndex)");
            String to = cursor.getString(toColumnIndex);
            Intrinsics.checkNotNullExpressionValue(to, "cursor.getString(toColumnIndex)");
            builder.add(new ForeignKeySequence(id, sequence, from, to));
        }
        return CollectionsKt.sorted(CollectionsKt.build(builder));
    }

    public static final TableInfo.Index readIndex(SupportSQLiteDatabase database, String name, boolean unique) {
        Cursor cursor = database.query("PRAGMA index_xinfo(`" + name + "`)");
        TableInfo.Index index;
        try {
            int seqnoColumnIndex = cursor.getColumnIndex("seqno");
            int cidColumnIndex = cursor.getColumnIndex("cid");
            int nameColumnIndex = cursor.getColumnIndex("name");
            int descColumnIndex = cursor.getColumnIndex("desc");
            if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                index = null;
            } else {
                TreeMap<Integer, String> columnsMap = new TreeMap<>();
                TreeMap<Integer, String> ordersMap = new TreeMap<>();
                while (cursor.moveToNext()) {
                    // Negative column ids belong to the row id, not to indexed columns
                    if (cursor.getInt(cidColumnIndex) < 0) {
                        continue;
                    }
                    int seqno = cursor.getInt(seqnoColumnIndex);
                    String columnName = cursor.getString(nameColumnIndex);
                    String order = cursor.getInt(descColumnIndex) > 0 ? "DESC" : "ASC";
                    Integer key = seqno;
                    Intrinsics.checkNotNullExpressionValue(columnName, "columnName");
                    columnsMap.put(key, columnName);
                    ordersMap.put(seqno, order);
                }
                Collection columns = columnsMap.values();
                Intrinsics.checkNotNullExpressionValue(columns, "columnsMap.values");
                List columnList = CollectionsKt.toList((Iterable) columns);
                Collection orders = ordersMap.values();
                Intrinsics.checkNotNullExpressionValue(orders, "ordersMap.values");
                List orderList = CollectionsKt.toList((Iterable) orders);
                index = new TableInfo.Index(name, unique, columnList, orderList);
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        CloseableKt.closeFinally(cursor, null);
        return index;
    }

    /**
     * Subclass callbacks for a session, a success value, an error and an outcome; nothing in this
     * class invokes them.
     */
    public abstract void onSession(Session session);

    public abstract void onSuccess(Object value);

    public abstract void onError(Throwable error);

    public abstract void onOutcome(Outcome outcome);

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
