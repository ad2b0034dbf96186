/*
 * Holds two slots, primary and secondary, whose contents are set up by the constructor used, and
 * lets each group of methods read them as its own pair: a Room work database with an insertion
 * adapter, a measurement mode with a route editor for map point editing, a fragment manager with a
 * callback list, a billing config with an event logger, and other pairs for insets, action modes,
 * crash reports and flows. Each method casts the slots to the types it expects, so an instance
 * only works with the methods that match how it was built. The map editing methods share one rule:
 * each point maps to its marker and the line leaving it, if any.
 */
package app.support;

import ads.binder.BinderProxy;
import ads.internal.client.AdData;
import ads.internal.client.AdSessionHelper;

import analytics.bridge.InputDialogHelper;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.E_2;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase_Impl;

import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.app.AppCompatActivity;
import app.appcompat.FadeOutListener;
import app.appcompat.ThemeValue;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.collection.SimpleArrayMap;
import app.billing.ParamsBuilder;
import app.billing.ProductCheck;
import app.billing.ProductDetailsParams;
import app.billingflow.PurchaseFlowParams;
import app.billinglog.EventLogger;
import app.billingparams.UpdateParams;
import app.collections.CollectionUtils;
import kotlin.collections.IntIterator;
import app.collections.ListUtils;
import app.compat.SupportHook;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.crash.CrashController;
import app.crash.CrashFileFilter;
import app.crash.ListenerCallback;
import app.crashfiles.CrashFiles;
import app.crashfiles.ReportPersistence;
import app.destinations.TransportTarget;
import app.emoji.GlyphMetadata;
import app.emoji.GlyphSpan;
import app.emoji.LockState;
import app.emoji.SpanFilter;
import app.transport.PayloadEncoding;
import app.events.AnalyticsEventReceiver;
import java.util.concurrent.Executor;
import app.failures.NoWhenBranchException;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow.TransformingCollector;
import app.fragments.DialogHost;
import app.fragments.FragmentHost;
import app.fragments.FragmentLifecycleCallbacks;
import app.functional.ContextProvider;
import app.futures.ResultFuture;
import app.util2.AppHelper;
import kotlin.Pair;
import kotlin.Unit;
import app.map.RouteEditor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import app.mapsbinder.MarkerDelegate;
import app.mapsbinder.ParcelCodec;
import app.measurement.BroadcastSender;
import app.measurement.model.AddPointAction;
import app.measurement.model.MapAction;
import app.measurement.model.MeasurementMode;
import app.measurement.model.MovePointAction;
import app.measurement.model.RemovePointAction;
import app.measurements.data.InsertionAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuWrapperICS;
import app.prefs.PrefKey;
import kotlin.ranges.IntRange;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.room.RoomSQLiteQueryFactory;
import app.room.UpdateParamsBuilder;
import app.runtime.NullChecks;
import app.tabs.FilePagerAdapter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.tasks.DataCollectionHelper;
import app.taskutil.CoroutineUtils;
import app.transport.TransportHub;
import app.util.AppHelpersKt;
import androidx.core.view.OnApplyWindowInsetsListener;
import app.viewcompat.ViewGroupCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import ui.walk.ViewTagHolder;
import androidx.core.view.WindowInsetsCompat;
import app.work.FailureState;
import app.work.OperationHandle;
import app.work.SuccessState;
import app.workdata.WorkRecord;
import app.workstate.OperationState;

import com.google.android.gms.internal.play_billing.B_2;
import com.google.android.gms.internal.play_billing.S_2;
import com.google.android.gms.internal.play_billing.U1;
import com.google.android.gms.internal.play_billing.W1;
import com.google.android.gms.internal.play_billing.a2_2;
import com.google.android.gms.internal.play_billing.e2_2;
import com.google.android.gms.internal.play_billing.k2_2;
import com.google.android.gms.internal.play_billing.l2_2;
import com.google.android.gms.internal.play_billing.o0_2;
import com.google.android.gms.internal.play_billing.o2_2;
import com.google.android.gms.internal.play_billing.p2_2;
import com.google.android.gms.internal.play_billing.y_2;
import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.Continuation;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements several unrelated interfaces at once. Each interface method reads primary and
 * secondary with its own casts, so only the methods that match the constructor that built the
 * instance will work on it.
 */
public class DataHolder2 implements OnApplyWindowInsetsListener, OperationHandle, SupportHook, Flow, SpanFilter, SuccessContinuation, ParamsBuilder {

    /**
     * First slot. Its runtime type depends on the constructor, and filter may fill it lazily with
     * a LockState. The no-argument constructor leaves it null.
     */
    public Object primary;
    /**
     * Second slot. It is null after the one-argument and no-argument constructors, and
     * setComplicationData or setDelegate replace it later when those are called.
     */
    public Object secondary;

    /**
     * Fills only the first slot, so methods that need secondary, such as getDelegatePoints, throw
     * on this instance until secondary is set.
     */
    public DataHolder2(Object obj) {
        this.primary = obj;
        this.secondary = null;
    }

    /**
     * The clear*Bounds methods empty the caller's rect in place. The alignment getters all answer
     * centered, and the gravity getters center on both axes.
     */
    public void clearStartBounds(Rect rect) { rect.setEmpty(); }
    public Layout.Alignment getStartAlignment() { return Layout.Alignment.ALIGN_CENTER; }

    public void clearEndBounds(Rect rect) { rect.setEmpty(); }
    public int getEndGravity() { return Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL; }

    public Layout.Alignment getTopAlignment() { return Layout.Alignment.ALIGN_CENTER; }

    public void clearTopBounds(Rect rect) { rect.setEmpty(); }
    public int getTopGravity() { return Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL; }

    /**
     * Reads one preference as a Long using a pooled one-argument query. It returns null both when
     * no row has this key and when the row's long_value column is NULL, so callers cannot tell
     * those two cases apart.
     */
    public Long loadLongPreference(String key) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQueryFactory.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        RoomDatabase roomDatabase = (WorkDatabase_Impl) this.primary;
        // Room's assertion throws if this runs on the main thread, before any cursor is opened.
        roomDatabase.assertNotMainThread();
        Cursor cursor = roomDatabase.query(query);
        try {
            // Example: a row holding 42 gives Long 42; no row, or a row holding NULL, gives null.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            // The cursor is closed and the query released even when reading throws. After release
            // the query goes back to the pool and must not be touched again.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the route editor's point list; if secondary is null, the throwUninitialized call or
     * the throw after it ends the call. Callers cast the result to ArrayList and add, remove and
     * set entries on it directly, so it must be an ArrayList, and consecutive entries are the
     * points joined by lines.
     */
    public List getDelegatePoints() {
        RouteEditor delegate = (RouteEditor) this.secondary;
        if (delegate == null) {
            NullChecks.throwUninitialized("delegate");
            throw null;
        }
        return delegate.getPoints();
    }

    /**
     * Returns the editor's map from each point to a Pair of its marker and the line drawn from it
     * to the next point, or null where no line leaves it. The cast means the editor must supply a
     * LinkedHashMap.
     */
    public LinkedHashMap getDelegateMarkers() {
        RouteEditor delegate = (RouteEditor) this.secondary;
        if (delegate == null) {
            NullChecks.throwUninitialized("delegate");
            throw null;
        }
        return (LinkedHashMap) delegate.getMarkers();
    }

    public void clearLeftBounds(Rect rect) { rect.setEmpty(); }
    public Layout.Alignment getLeftAlignment() { return Layout.Alignment.ALIGN_CENTER; }

    public void clearRightBounds(Rect rect) { rect.setEmpty(); }
    public int getLeftGravity() { return Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL; }

    public Layout.Alignment getRightAlignment() { return Layout.Alignment.ALIGN_CENTER; }

    public void clearBottomBounds(Rect rect) { rect.setEmpty(); }
    public int getBottomGravity() { return Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL; }

    public void clearBounds(Rect rect) { rect.setEmpty(); }

    /**
     * Lists the distinct tags of one work spec. A null id is bound as SQL NULL, and
     * work_spec_id=NULL matches no row, so the result is an empty list rather than an error.
     */
    public ArrayList loadTagsForWorkSpec(String str) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQueryFactory.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        RoomDatabase roomDatabase = (WorkDatabase_Impl) this.primary;
        roomDatabase.assertNotMainThread();
        Cursor cursor = roomDatabase.query(query);
        try {
            // Presizing to the row count avoids growing the list while copying. Each row
            // contributes column 0 as a String.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Answers whether none of this work spec's prerequisites is in a state other than 2. The SQL
     * itself yields 1 or 0, which is mapped to true or false; an empty cursor would leave the
     * answer false.
     */
    public boolean hasNoUnfinishedPrerequisites(String str) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        boolean result = false;
        RoomSQLiteQuery query = RoomSQLiteQueryFactory.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        RoomDatabase roomDatabase = (WorkDatabase_Impl) this.primary;
        roomDatabase.assertNotMainThread();
        Cursor cursor = roomDatabase.query(query);
        try {
            if (cursor.moveToFirst()) {
                // Example: two dependency rows, one prerequisite in state 2 and one in state 0,
                // make COUNT(*) 1, so the expression is 0 and the answer is false. With no
                // dependency rows, or a null id that matches nothing, the answer is true.
                if (cursor.getInt(0) == 0) {
                    result = false;
                } else {
                    result = true;
                }
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts one record through the adapter in secondary, inside a transaction on the database in
     * primary.
     */
    public void insertWorkInfo(WorkRecord record) {
        RoomDatabase roomDatabase = (WorkDatabase_Impl) this.primary;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            ((InsertionAdapter) this.secondary).insert(record);
            // The transaction is marked successful only after insert returns. If insert throws,
            // endTransaction in finally rolls the transaction back instead of committing it.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Ends an action mode in order: tells the wrapped callback the mode is destroyed, stops any
     * pending popup, fades the bar view out, clears the active mode, then refreshes insets and the
     * back callback on the theme value in secondary.
     */
    public void finishActionMode(androidx.appcompat.view.ActionMode mode) {
        AdSessionHelper adSessionHelper = (AdSessionHelper) this.primary;
        // Wrapping through the helper in primary gives the callback the framework ActionMode type
        // it expects for the support mode.
        SupportActionModeWrapper wrapper = adSessionHelper.wrapActionMode(mode);
        ((ActionMode.Callback) adSessionHelper.callback).onDestroyActionMode(wrapper);
        ThemeValue themeValue = (ThemeValue) this.secondary;
        // The show-popup runnable may still be queued on the decor view. Removing it keeps a popup
        // from appearing after the mode has ended.
        if (themeValue.actionModePopup != null) {
            themeValue.window.getDecorView().removeCallbacks(themeValue.showPopupRunnable);
        }
        if (themeValue.actionModeView != null) {
            ViewPropertyAnimatorCompat running = themeValue.fadeAnimator;
            // A running fade is cancelled first, so the new fade does not compete with it over the
            // same view's alpha.
            if (running != null) {
                running.cancel();
            }
            ViewPropertyAnimatorCompat fadeOut = ViewTagHolder.animate(themeValue.actionModeView);
            fadeOut.alpha(0.0f);
            themeValue.fadeAnimator = fadeOut;
            // Storing the new animator lets a later call cancel it.
            fadeOut.setListener(new FadeOutListener(2, this));
        }
        themeValue.actionMode = null;
        ViewGroup viewGroup = themeValue.subDecor;
        WeakHashMap weakHashMap = ViewTagHolder.viewTags;
        ViewGroupCompat.requestApplyInsets(viewGroup);
        themeValue.updateBackCallback();
    }

    /**
     * Logs each analytics message at verbose level when that level is enabled, then forwards named
     * events to one of two receivers.
     */
    public void logAnalyticsMessage(int id, Bundle bundle) {
        Locale locale = Locale.US;
        String message = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Messages without a name are dropped after logging. A missing params bundle is replaced
        // by an empty one, so the lookup below always has a bundle to read.
        String string = bundle.getString("name");
        if (string != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            AnalyticsEventReceiver receiver;
            // Routing example: params with _o equal to clx go to primary, and any other value, or
            // none, go to secondary. A null receiver silently drops the event.
            if ("clx".equals(params.getString("_o"))) {
                receiver = (AnalyticsEventReceiver) this.primary;
            } else {
                receiver = (AnalyticsEventReceiver) this.secondary;
            }
            if (receiver != null) {
                receiver.onEvent(string, params);
            }
        }
    }

    /**
     * Prepares an action mode: refreshes insets, then asks the wrapped callback, passing it a Menu
     * view of the support MenuBuilder.
     */
    public boolean prepareActionMode(androidx.appcompat.view.ActionMode mode, MenuBuilder menuModel) {
        ThemeValue themeValue = (ThemeValue) this.secondary;
        ViewGroup viewGroup = themeValue.subDecor;
        WeakHashMap weakHashMap = ViewTagHolder.viewTags;
        ViewGroupCompat.requestApplyInsets(viewGroup);
        AdSessionHelper adSessionHelper = (AdSessionHelper) this.primary;
        SupportActionModeWrapper wrapper = adSessionHelper.wrapActionMode(mode);
        SimpleArrayMap menus = (SimpleArrayMap) adSessionHelper.menus;
        // Wrappers are cached per MenuBuilder in the helper's menus map, so repeated prepares of
        // the same menu reuse one MenuWrapperICS instead of creating a new one each time.
        Menu menu = (Menu) menus.get(menuModel);
        if (menu == null) {
            menu = new MenuWrapperICS((Context) adSessionHelper.context, menuModel);
            menus.put(menuModel, menu);
        }
        return ((ActionMode.Callback) adSessionHelper.callback).onPrepareActionMode(wrapper, menu);
    }

    /**
     * Drops the line leaving a point but keeps its marker. A null point does nothing, and a point
     * with no map entry throws. applyEditAction calls this when the shape stops closing back to
     * the first point.
     */
    public void removeMarkerAt(LatLng latLng) {
        if (latLng == null) return;

        Object object = getDelegateMarkers().get(latLng);
        if (object == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Pair pair = (Pair) object;

        Polyline polyline = (Polyline) pair.getSecond();
        if (polyline != null) {
            polyline.remove();
        }

        // Overwriting the existing key keeps the entry's place in the LinkedHashMap order and
        // leaves the Pair with a null line.
        getDelegateMarkers().put(latLng, new Pair(pair.getFirst(), null));
    }

    /**
     * Applies one add, remove or move action to the point list, the marker map and the drawn map
     * objects. It keeps each point's line running to the next point and, in area mode with more
     * than two points, from the last point back to the first. Any other action type throws
     * NoWhenBranchException.
     */
    public void applyEditAction(MapAction mapEditingAction) {
        if (mapEditingAction instanceof AddPointAction) {
            AddPointAction addPointAction = (AddPointAction) mapEditingAction;
            LatLng nextPoint = addPointAction.nextPoint;
            LatLng point = addPointAction.point;
            // A null nextPoint appends. The current last point's line is first redirected to the
            // new point; with an empty list, lastOrNull gives null and updateSegment does nothing.
            if (nextPoint == null) {
                updateSegment((LatLng) CollectionUtils.lastOrNull(getDelegatePoints()), point);
                ((ArrayList) getDelegatePoints()).add(point);
                Polyline polyline;
                // The size is checked after the add. Example in area mode with A, B, C: adding D
                // reshapes C's closing line from C to A into C to D, the list grows to four
                // points, and D gets a new closing line D to A.
                if (((ArrayList) getDelegatePoints()).size() > 2 && isAreaMode()) {
                    RouteEditor delegate = (RouteEditor) this.secondary;
                    if (delegate == null) {
                        NullChecks.throwUninitialized("delegate");
                        throw null;
                    }
                    polyline = delegate.addPolyline(point, (LatLng) CollectionUtils.first(getDelegatePoints()));
                } else {
                    polyline = null;
                }
                Map markers = getDelegateMarkers();
                RouteEditor delegate = (RouteEditor) this.secondary;
                if (delegate == null) {
                    NullChecks.throwUninitialized("delegate");
                    throw null;
                }
                Marker marker = delegate.addMarker(point);
                markers.put(point, new Pair(marker, polyline));
            } else {
                // Otherwise the point is inserted before nextPoint, which must already be in the
                // list or this throws.
                Integer index = AppHelpersKt.indexOfOrNull(getDelegatePoints(), nextPoint);
                if (index == null) {
                    String message = "points.indexOfOrNull(action.nextPoint) " + mapEditingAction;
                    throw new IllegalArgumentException(message.toString());
                }
                int position = index.intValue();
                // At the front, the predecessor wraps to the last index, because in area mode the
                // last point's closing line is the one that enters the first point.
                int previous = position != 0 ? position - 1 : ((ArrayList) getDelegatePoints()).size() - 1;
                // In line mode nothing enters the first point, so inserting there redirects no
                // line. Example: A, B, C with X inserted before B gives position 1, A's line
                // becomes A to X, the list becomes A, X, B, C, and X gets a line to B.
                if (isAreaMode() || position != 0) {
                    updateSegment((LatLng) ((ArrayList) getDelegatePoints()).get(previous), point);
                }
                ((ArrayList) getDelegatePoints()).add(position, point);
                Map markers = getDelegateMarkers();
                RouteEditor delegate = (RouteEditor) this.secondary;
                if (delegate == null) {
                    NullChecks.throwUninitialized("delegate");
                    throw null;
                }
                Marker marker = delegate.addMarker(point);
                RouteEditor lineDelegate = (RouteEditor) this.secondary;
                if (lineDelegate == null) {
                    NullChecks.throwUninitialized("delegate");
                    throw null;
                }
                Polyline polyline = lineDelegate.addPolyline(point, nextPoint);
                markers.put(point, new Pair(marker, polyline));
            }
        } else if (mapEditingAction instanceof RemovePointAction) {
            RemovePointAction removePointAction = (RemovePointAction) mapEditingAction;
            LatLng nextPoint = removePointAction.nextPoint;
            LatLng point = removePointAction.point;
            // A null nextPoint means the last point is removed. The list's last entry is taken off
            // and must equal the action's point, or this throws.
            if (nextPoint == null) {
                List points = getDelegatePoints();
                int lastIndex = ListUtils.lastIndex(getDelegatePoints());
                if (!NullChecks.areEqual(point, (LatLng) ((ArrayList) points).remove(lastIndex))) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // The point's marker and line Pair must exist in the map.
                Object removed = getDelegateMarkers().remove(point);
                if (removed == null) {
                    String message = "pointsMarkersPolylines.remove(action.point) " + mapEditingAction;
                    throw new IllegalArgumentException(message.toString());
                }
                Pair pair = (Pair) removed;
                Marker marker = (Marker) pair.getFirst();
                marker.getClass();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    BinderProxy proxy = (MarkerDelegate) marker.delegate;
                    // The marker's delegate is sent transaction code 1 with a freshly obtained
                    // request parcel. A RemoteException is rethrown wrapped in
                    // NoWhenBranchException.
                    proxy.transactVoid(proxy.obtainRequestParcel(), 1);
                } catch (RemoteException e) {
                    throw new NoWhenBranchException(e);
                }
                Polyline polyline = (Polyline) pair.getSecond();
                if (polyline != null) {
                    polyline.remove();
                }
                // Area example with A, B, C, D: removing D also removed its closing line, and C's
                // line C to D is reshaped to C to A. With two or fewer points left, or in line
                // mode, the new last point just loses its outgoing line; an empty list makes
                // removeMarkerAt a no-op.
                if (((ArrayList) getDelegatePoints()).size() > 2 && isAreaMode()) {
                    updateSegment((LatLng) CollectionUtils.lastOrNull(getDelegatePoints()), (LatLng) CollectionUtils.first(getDelegatePoints()));
                } else {
                    removeMarkerAt((LatLng) CollectionUtils.lastOrNull(getDelegatePoints()));
                }
            } else {
                // A non-null nextPoint removes a point from inside the list or from its start. The
                // point must be present or this throws.
                Integer index = AppHelpersKt.indexOfOrNull(getDelegatePoints(), point);
                if (index == null) {
                    String message = "points.indexOfOrNull(action.point) " + mapEditingAction;
                    throw new IllegalArgumentException(message.toString());
                }
                int position = index.intValue();
                LatLng removedPoint = (LatLng) ((ArrayList) getDelegatePoints()).remove(position);
                Object removed = getDelegateMarkers().remove(removedPoint);
                if (removed == null) {
                    String message = "pointsMarkersPolylines.remove(removedPoint) " + mapEditingAction;
                    throw new IllegalArgumentException(message.toString());
                }
                Pair pair = (Pair) removed;
                Marker marker = (Marker) pair.getFirst();
                marker.getClass();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    BinderProxy proxy = (MarkerDelegate) marker.delegate;
                    proxy.transactVoid(proxy.obtainRequestParcel(), 1);
                } catch (RemoteException e) {
                    throw new NoWhenBranchException(e);
                }
                Polyline polyline = (Polyline) pair.getSecond();
                if (polyline != null) {
                    polyline.remove();
                }
                // A predecessor's line is redirected past the removed point to nextPoint. Removing
                // the first point fixes the closing line instead: in area mode, A, B, C, D minus A
                // leaves B, C, D, and D's line D to A becomes D to B.
                if (position != 0) {
                    updateSegment((LatLng) ((ArrayList) getDelegatePoints()).get(position - 1), nextPoint);
                } else if (((ArrayList) getDelegatePoints()).size() > 2 && isAreaMode()) {
                    updateSegment((LatLng) CollectionUtils.last(getDelegatePoints()), (LatLng) CollectionUtils.first(getDelegatePoints()));
                } else {
                    removeMarkerAt((LatLng) CollectionUtils.last(getDelegatePoints()));
                }
            }
        } else {
            // Any action that is not add, remove or move ends here with an exception.
            if (!(mapEditingAction instanceof MovePointAction)) {
                throw new NoWhenBranchException(0);
            }
            // Move: the point keeps its list index. Its map entry is taken off under fromPoint and
            // put back under toPoint, which moves it to the end of the LinkedHashMap's iteration
            // order.
            List points = getDelegatePoints();
            MovePointAction movePointAction = (MovePointAction) mapEditingAction;
            LatLng fromPoint = movePointAction.fromPoint;
            Integer index = AppHelpersKt.indexOfOrNull(points, fromPoint);
            if (index == null) {
                String message = "points.indexOfOrNull(action.fromPoint) " + mapEditingAction;
                throw new IllegalArgumentException(message.toString());
            }
            int position = index.intValue();
            ArrayList pointList = (ArrayList) getDelegatePoints();
            LatLng toPoint = movePointAction.toPoint;
            pointList.set(position, toPoint);
            Map markers = getDelegateMarkers();
            Object entry = getDelegateMarkers().remove(fromPoint);
            if (entry == null) {
                String message = "pointsMarkersPolylines.remove(action.fromPoint) " + mapEditingAction;
                throw new IllegalArgumentException(message.toString());
            }
            Marker marker = (Marker) ((Pair) entry).getFirst();
            marker.getClass();
            // A null target throws here, before the marker's delegate is called.
            if (toPoint == null) {
                throw new IllegalArgumentException("latlng cannot be null - a position is required.");
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                BinderProxy proxy = (MarkerDelegate) marker.delegate;
                Parcel parcel = proxy.obtainRequestParcel();
                ParcelCodec.writeParcelable(parcel, toPoint);
                // The new position is written into the request parcel and sent with transaction
                // code 3. setStoredPosition then records it on the Java side as well.
                proxy.transactVoid(parcel, 3);
            } catch (RemoteException e) {
                throw new NoWhenBranchException(e);
            }
            marker.setStoredPosition(toPoint);
            markers.put(toPoint, entry);
            // Outgoing line: it runs to the next point if one exists; otherwise, in area mode with
            // more than two points, it is the closing line to the first point.
            IntRange range = ListUtils.indices(getDelegatePoints());
            int nextIndex = position + 1;
            if (range.contains(nextIndex)) {
                updateSegment(toPoint, (LatLng) ((ArrayList) getDelegatePoints()).get(nextIndex));
            } else if (((ArrayList) getDelegatePoints()).size() > 2 && isAreaMode()) {
                updateSegment(toPoint, (LatLng) CollectionUtils.first(getDelegatePoints()));
            }
            // Incoming line: it comes from the previous point, or at index 0 from the last point
            // in area mode. Example: in area mode, moving A to A' in A, B, C redraws A' to B and
            // turns C's closing line into C to A'.
            IntRange previousRange = ListUtils.indices(getDelegatePoints());
            int previousIndex = position - 1;
            if (previousRange.contains(previousIndex)) {
                updateSegment((LatLng) ((ArrayList) getDelegatePoints()).get(previousIndex), toPoint);
            } else if (((ArrayList) getDelegatePoints()).size() > 2 && isAreaMode()) {
                updateSegment((LatLng) CollectionUtils.last(getDelegatePoints()), toPoint);
            }
        }
    }

    /**
     * Returns the LockState that filter creates lazily. It stays null until filter adds a span, so
     * a caller may get null.
     */
    @Override
    public Object getValue() {
        return (LockState) this.primary;
    }

    /**
     * Stores the complication data in secondary, replacing whatever the constructor put there.
     */
    public void setComplicationData(ComplicationData complicationData) {
        this.secondary = complicationData;
    }

    /**
     * Builds purchase flow parameters from the product list in primary and the update builder in
     * secondary, validating both.
     */
    public PurchaseFlowParams buildPurchaseParams() {
        boolean hasOldPurchase = false;
        ArrayList products = (ArrayList) this.primary;
        // A null or empty product list throws before anything else. Each product is then passed to
        // ProductCheck.
        boolean hasProducts = products != null && !products.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        ((ArrayList) this.primary).forEach(new ProductCheck());
        PurchaseFlowParams params = new PurchaseFlowParams();
        // The flag is true only when the first product's details have a non-empty name.
        params.firstProductFlag = hasProducts && !((ProductDetailsParams) ((ArrayList) this.primary).get(0)).details.getName().isEmpty();
        UpdateParamsBuilder updateBuilder = (UpdateParamsBuilder) this.secondary;
        // The external transaction id passed here is null, which TextUtils.isEmpty treats as
        // empty, so the outcome depends on purchaseToken alone. An empty token throws unless
        // tokenOptional is set; a non-empty token passes.
        if (!TextUtils.isEmpty(updateBuilder.purchaseToken) || !TextUtils.isEmpty(null)) {
            hasOldPurchase = true;
        }
        boolean noExternalId = TextUtils.isEmpty(null);
        if (hasOldPurchase && !noExternalId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        if (!updateBuilder.tokenOptional && !hasOldPurchase && noExternalId) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        UpdateParams updateParams = new UpdateParams(6);
        updateParams.token = updateBuilder.purchaseToken;
        params.updateParams = updateParams;
        params.extras = new ArrayList<>();
        ArrayList productList = (ArrayList) this.primary;
        B_2 immutableProducts;
        if (productList != null) {
            immutableProducts = B_2.o(productList);
        } else {
            y_2 emptyHolder = B_2.b;
            immutableProducts = S_2.e;
        }
        params.products = immutableProducts;
        return params;
    }

    /**
     * Writes only the bottom edge of the rect in primary and leaves the other edges as they were.
     */
    public void setBottomEdge(int edge) {
        ((Rect) this.primary).bottom = edge;
    }

    /**
     * Creates an empty marker file, named by the string in primary, in the crash files' root
     * directory. File.createNewFile returns false without error if the file already exists. An
     * IOException is logged with the name and not rethrown.
     */
    public void createMarkerFile() {
        String str = (String) this.primary;

        try {
            CrashFiles files = (CrashFiles) this.secondary;
            files.getClass();
            new File((File) files.rootDir, str).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(str), e);
        }
    }

    /**
     * Publishes a new operation state. It stores the state in the holder in primary, may post
     * runnable j to the main thread, and completes the future in secondary when the state is a
     * success or a failure.
     */
    public void setLoadState(OperationState state) {
        boolean notify;

        E_2 liveData = (E_2) this.primary;
        // The check and the store happen together under the lock on field a, so a concurrent call
        // cannot slip in between them.
        synchronized (liveData.a) {
            notify = liveData.f == E_2.k;
            liveData.f = state;
        }

        // Runnable j is posted only when f held k before this call. If another state was already
        // waiting, the new one replaces it and no second post is made.
        if (notify) {
            ArchTaskExecutor.getInstance().postToMainThread(liveData.j);
        }

        // A success completes the future with the state, and a failure completes it with the
        // failure's error. Any other state leaves the future pending.
        if (state instanceof SuccessState) {
            ((ResultFuture) this.secondary).set((SuccessState) state);
        } else if (state instanceof FailureState) {
            FailureState failure = (FailureState) state;
            ((ResultFuture) this.secondary).setException(failure.error);
        }
    }

    /**
     * Wraps a matched glyph range in a GlyphSpan. When the value 4 is set in the metadata flags,
     * the range is skipped with no span. Returns true in every case.
     */
    @Override
    public boolean filter(CharSequence sequence, int start, int end, GlyphMetadata metadata) {
        if ((metadata.flags & 4) > 0) {
            return true;
        }
        // The LockState is created once, from the first sequence seen: a Spannable is used as is,
        // and anything else is copied into a SpannableString. Later calls add spans to that same
        // object even when they are given another sequence.
        if ((LockState) this.primary == null) {
            this.primary = new LockState(sequence instanceof Spannable ? (Spannable) sequence : new SpannableString(sequence));
        }
        ((InputDialogHelper) this.secondary).getClass();
        GlyphSpan span = new GlyphSpan(metadata);
        ((LockState) this.primary).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * Writes only the right edge of the rect in primary.
     */
    public void setRightEdge(int edge) {
        ((Rect) this.primary).right = edge;
    }

    /**
     * Dispatch pattern shared by the dispatch methods: the fragment argument is checked, then the
     * event goes to the parent manager's callbacks with onlyRecursive set to true, so each
     * ancestor forwards to its own parent before walking its own list. The list is a
     * CopyOnWriteArrayList, so the loop walks a snapshot that later registration changes do not
     * disturb.
     */
    public void dispatchAttached(FragmentHost f, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        FragmentHost parent = ((DialogHost) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchAttached(f, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            // Forwarded calls arrive with onlyRecursive true and skip every entry in this list.
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
        }
    }

    /**
     * Sets the right and bottom edges of the rect in primary, then stores the complication data in
     * secondary. Primary must be a Rect, or the first step throws.
     */
    public void setBoundsAndData(int right, int bottom, ComplicationData complicationData) {
        setRightEdge(right);
        setBottomEdge(bottom);
        setComplicationData(complicationData);
    }

    /**
     * Uses the same parent-first forwarding as dispatchAttached, for the created event.
     */
    public void dispatchCreated(FragmentHost f, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        DialogHost manager = (DialogHost) this.primary;
        AppCompatActivity activity = manager.hostCallbacks.activity;
        FragmentHost parent = manager.parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchCreated(f, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
        }
    }

    /**
     * Points the line leaving latlng1 at latlng2. A null start does nothing, and a start with no
     * map entry throws. The line begins at the marker's position, not at latlng1 itself.
     */
    public void updateSegment(LatLng latlng1, LatLng latlng2) {
        if (latlng1 == null) return;

        Object obj = getDelegateMarkers().get(latlng1);
        if (obj == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Pair pair = (Pair) obj;
        Polyline polyline = (Polyline) pair.getSecond();
        Object marker = pair.getFirst();

        // An existing line is reshaped in place. Otherwise a new line is added and stored in the
        // entry, so the map keeps the same marker paired with its new line.
        if (polyline != null) {
            polyline.setPoints(ListUtils.listOf(new LatLng[]{((Marker) marker).getPosition(), latlng2}));
        } else {
            Map map = getDelegateMarkers();
            RouteEditor delegate = (RouteEditor) this.secondary;
            if (delegate == null) {
                NullChecks.throwUninitialized("delegate");
                throw null;
            }
            LatLng position = ((Marker) marker).getPosition();
            NullChecks.checkExpression(position, "getPosition(...)");
            Polyline created = delegate.addPolyline(position, latlng2);
            map.put(latlng1, new Pair(marker, created));
        }
    }

    /**
     * Uses the same forwarding for the pre-created event.
     */
    public void dispatchPreCreated(FragmentHost f, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        FragmentHost parent = ((DialogHost) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchPreCreated(f, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
        }
    }

    /**
     * Builds a billing log message from the config in primary plus this event and hands it to the
     * logger in secondary. A null event is ignored. Any Throwable thrown while building or logging
     * is caught and logged, so a logging failure never reaches the caller.
     */
    public void logBillingEvent(U1 u1) {
        if (u1 == null) return;
        try {
            k2_2 builder = l2_2.t();
            builder.e((e2_2) this.primary);
            builder.d();
            l2_2.n((l2_2) builder.b, u1);
            ((EventLogger) this.secondary).log((l2_2) builder.b());
        } catch (Throwable e) {
            o0_2.g("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Swaps the delegate while holding the lock on primary. Primary must not be null, since
     * synchronizing on null throws NullPointerException; variant 4 of the int constructor fills
     * primary with a plain Object.
     */
    public void setDelegate(AdData delegate) {
        synchronized (this.primary) {
            this.secondary = delegate;
        }
    }

    /**
     * Uses the same forwarding for the started event.
     */
    public void dispatchStarted(FragmentHost f, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        FragmentHost parent = ((DialogHost) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchStarted(f, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
        }
    }

    /**
     * Uses the same forwarding for the resumed event.
     */
    public void dispatchResumed(FragmentHost f, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        FragmentHost parent = ((DialogHost) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchResumed(f, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
        }
    }

    /**
     * Follows the same logging path as logBillingEvent, attaching this event through l2_2.o. A
     * null event is ignored, and failures are only logged.
     */
    public void logBillingEventWithResult(W1 w1) {
        if (w1 == null) return;
        try {
            k2_2 builder = l2_2.t();
            builder.e((e2_2) this.primary);
            builder.d();
            l2_2.o((l2_2) builder.b, w1);
            ((EventLogger) this.secondary).log((l2_2) builder.b());
        } catch (Throwable e) {
            o0_2.g("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Continues a crash-reporting task with the send decision; a null Boolean fails when unboxed.
     * False deletes cached reports and resolves the unsent-reports task. True releases the data
     * collection task and chains the send onto the task in primary.
     */
    @Override
    public Task then(Object value) {
        Boolean flag = (Boolean) value;
        boolean send = flag;
        CrashController controller = (CrashController) this.secondary;
        Task task;
        if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            CrashFileFilter filter = CrashController.CRASH_FILE_FILTER;
            // In the root directory, only files accepted by the crash file filter are deleted. The
            // sessions, reports and priority directories are emptied of all their listed files.
            for (File file : (List<File>) CrashFiles.asList(((File) controller.fileStore.rootDir).listFiles(filter))) {
                file.delete();
            }
            CrashFiles files = ((ReportPersistence) controller.reportingCoordinator.persistence).files;
            ReportPersistence.deleteAll(CrashFiles.asList(((File) files.sessionsDir).listFiles()));
            ReportPersistence.deleteAll(CrashFiles.asList(((File) files.reportsDir).listFiles()));
            ReportPersistence.deleteAll(CrashFiles.asList(((File) files.priorityDir).listFiles()));
            // Resolving the unsent-reports task with null and returning an already-completed task
            // lets anything waiting on either continue at once after the deletion.
            controller.unsentReportsTask.trySetResult(null);
            task = CoroutineUtils.forResult(null);
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
            }
            boolean sendChecked = flag;
            // The data collection task is then resolved with trySetResult, which does nothing if
            // the task is already complete, so a repeated true decision does not fail.
            DataCollectionHelper dataCollection = controller.dataCollection;
            if (!sendChecked) {
                dataCollection.getClass();
                throw new IllegalStateException("An invalid data collection token was used.");
            }
            ((TaskCompletionSource) dataCollection.dataCollectionTask).trySetResult(null);
            Executor executor = controller.executors.common;
            ListenerCallback callback = new ListenerCallback(0, this);
            // The ListenerCallback runs on the common executor only after the task in primary
            // succeeds. If that task fails, the returned task fails too.
            task = ((Task) this.primary).onSuccessTask(executor, callback);
        }
        return task;
    }

    /**
     * Follows the same logging path, attaching the event with l2_2.p. This method has no null
     * check, so a null event reaches the builder, and any failure it causes is only logged.
     */
    public void logBillingEventType(a2_2 event) {
        try {
            k2_2 builder = l2_2.t();
            builder.e((e2_2) this.primary);
            builder.d();
            l2_2.p((l2_2) builder.b, event);
            l2_2 message = (l2_2) builder.b();
            ((EventLogger) this.secondary).log(message);
        } catch (Throwable e) {
            o0_2.g("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Uses the same forwarding for the paused event.
     */
    public void dispatchPaused(FragmentHost f, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        FragmentHost parent = ((DialogHost) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchPaused(f, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
        }
    }

    /**
     * Follows the same logging path with l2_2.r. Here the logger is read before the message is
     * built.
     */
    public void logBillingEventSubtype(o2_2 event) {
        try {
            EventLogger logger = (EventLogger) this.secondary;
            k2_2 builder = l2_2.t();
            builder.e((e2_2) this.primary);
            builder.d();
            l2_2.r((l2_2) builder.b, event);
            logger.log((l2_2) builder.b());
        } catch (Throwable e) {
            o0_2.g("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Collects the upstream flow in primary through a TransformingCollector built around the
     * downstream collector and the context provider in secondary.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        TransformingCollector transformingCollector =
                new TransformingCollector(collector, (ContextProvider) this.secondary, 2);

        Object result = ((Flow) this.primary).collect(transformingCollector, continuation);

        // COROUTINE_SUSPENDED must be passed back unchanged so that the caller suspends. Any other
        // result means collection has finished, which is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
            return result;

        return Unit.INSTANCE;
    }

    /**
     * Follows the same logging path for a purchase, attached with l2_2.s. A null purchase is
     * ignored.
     */
    public void logBillingPurchase(p2_2 purchase) {
        if (purchase == null) {
            return;
        }

        try {
            k2_2 builder = l2_2.t();
            builder.e((e2_2) this.primary);
            builder.d();
            l2_2.s((l2_2) builder.b, purchase);
            ((EventLogger) this.secondary).log((l2_2) builder.b());
        } catch (Throwable e) {
            o0_2.g("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Uses the same forwarding for the stopped event.
     */
    public void dispatchStopped(FragmentHost f, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        DialogHost manager = (DialogHost) this.primary;
        AppCompatActivity activity = manager.hostCallbacks.activity;
        FragmentHost parent = manager.parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchStopped(f, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
        }
    }

    /**
     * Applies insets to this view, then lets every pager child see the same insets, and reports
     * back per side only what all the children left unconsumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = ViewTagHolder.onApplyWindowInsets(v, insets);
        // If the view's own handling consumed everything, the children are not visited.
        if (applied.isConsumed()) {
            return applied;
        }
        // The rect in primary is seeded with the insets, then lowered side by side to the smallest
        // value any child returned.
        int left = applied.getSystemWindowInsetLeft();
        Rect rect = (Rect) this.primary;
        rect.left = left;
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        ViewGroup pager = (ViewPager) this.secondary;
        int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child receives the same applied insets, not what the previous child left.
            // Example: with a top inset of 60, one child returns 0 and another 60, so the rect top
            // becomes 0 and the result reports top 0.
            WindowInsetsCompat childInsets = ViewTagHolder.dispatchApplyWindowInsets(pager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        // Only the system window insets are replaced. The rect in primary still holds the final
        // values after the call.
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Uses the same forwarding for the save-state event.
     */
    public void dispatchSaveInstanceState(FragmentHost f, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        FragmentHost parent = ((DialogHost) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchSaveInstanceState(f, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
        }
    }

    /**
     * Uses the same forwarding for the destroyed event.
     */
    public void dispatchDestroyed(FragmentHost f, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        FragmentHost parent = ((DialogHost) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchDestroyed(f, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
        }
    }

    /**
     * Uses the same forwarding, passing the saved-state bundle up unchanged.
     */
    public void dispatchActivityCreated(FragmentHost f, Bundle bundle, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        FragmentHost parent = ((DialogHost) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchActivityCreated(f, bundle, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
        }
    }

    /**
     * Uses the same forwarding for the detached event.
     */
    public void dispatchDetached(FragmentHost f, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        FragmentHost parent = ((DialogHost) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchDetached(f, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
        }
    }

    /**
     * Uses the same forwarding for the destroy-view event.
     */
    public void dispatchDestroyView(FragmentHost f, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        FragmentHost parent = ((DialogHost) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchDestroyView(f, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
        }
    }

    /**
     * Besides the usual forwarding, each listener registered for exactly this fragment is
     * unregistered, and the created view is attached to the listener's container.
     */
    public void dispatchViewCreated(FragmentHost f, View v, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        NullChecks.checkParameter(v, "v");
        FragmentHost parent = ((DialogHost) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchViewCreated(f, v, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
            DialogHost manager = (DialogHost) this.primary;
            // This is an identity comparison, so only a listener bound to this fragment instance
            // acts.
            if (f == (FragmentHost) listener.fragment) {
                DataHolder2 dispatcher = manager.lifecycleCallbacks;
                dispatcher.getClass();
                // One-shot listener: unregister it once its view has been created.
                synchronized ((CopyOnWriteArrayList) dispatcher.secondary) {
                    // The scan runs under the list's lock and stops at the first holder that
                    // carries this listener, so only one entry is removed. If the manager's
                    // dispatcher is this object, the outer loop keeps walking its snapshot
                    // undisturbed.
                    int size = ((CopyOnWriteArrayList) dispatcher.secondary).size();
                    for (int i = 0; i < size; i++) {
                        if (((FragmentLifecycleCallbacks) ((CopyOnWriteArrayList) dispatcher.secondary).get(i)).listener == listener) {
                            ((CopyOnWriteArrayList) dispatcher.secondary).remove(i);
                            break;
                        }
                    }
                }

                FilePagerAdapter adapter = (FilePagerAdapter) listener.pagerAdapter;
                FrameLayout container = (FrameLayout) listener.container;

                adapter.getClass();
                // The view is placed into the listener's container through the adapter's static
                // helper.
                FilePagerAdapter.attachView(v, container);
            }
        }
    }

    /**
     * Uses the same forwarding for the post-destroyed event.
     */
    public void dispatchPostDestroyed(FragmentHost f, boolean onlyRecursive) {
        NullChecks.checkParameter(f, "f");
        FragmentHost parent = ((DialogHost) this.primary).parent;
        if (parent != null) {
            parent.getParentManager().lifecycleCallbacks.dispatchPostDestroyed(f, true);
        }
        for (FragmentLifecycleCallbacks holder : (CopyOnWriteArrayList<FragmentLifecycleCallbacks>) this.secondary) {
            if (onlyRecursive) {
                holder.getClass();
                continue;
            }
            BroadcastSender listener = holder.listener;
        }
    }

    /**
     * Recreates a marker and a line for every point in list order, replacing each map entry. In
     * line mode, A, B, C gives A to B, B to C and no line from C; area mode adds the closing line
     * C to A.
     */
    public void updateAllSegments() {
        Iterator iterator = ListUtils.indices(getDelegatePoints()).iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            LatLng point = (LatLng) ((ArrayList) getDelegatePoints()).get(index);
            LatLng nextPoint = (LatLng) CollectionUtils.getOrNull(index + 1, getDelegatePoints());

            // Any point that has a successor gets a line to it.
            if (nextPoint != null) {
                Map map = getDelegateMarkers();
                RouteEditor delegate1 = (RouteEditor) this.secondary;
                if (delegate1 == null) {
                    NullChecks.throwUninitialized("delegate");
                    throw null;
                }
                Marker marker = delegate1.addMarker(point);
                RouteEditor delegate2 = (RouteEditor) this.secondary;
                if (delegate2 == null) {
                    NullChecks.throwUninitialized("delegate");
                    throw null;
                }
                Polyline polyline = delegate2.addPolyline(point, nextPoint);
                map.put(point, new Pair(marker, polyline));
                continue;
            }

            Polyline polyline;
            // Only the last point reaches here. The mode is read only when there are more than two
            // points, so a null mode throws only in that case.
            if (((ArrayList) getDelegatePoints()).size() > 2) {
                MeasurementMode mode = (MeasurementMode) this.primary;
                if (mode == null) {
                    NullChecks.throwUninitialized("measurementMode");
                    throw null;
                }
                if (mode == MeasurementMode.Area) {
                    RouteEditor delegate = (RouteEditor) this.secondary;
                    if (delegate == null) {
                        NullChecks.throwUninitialized("delegate");
                        throw null;
                    }
                    polyline = delegate.addPolyline(point, (LatLng) CollectionUtils.first(getDelegatePoints()));
                } else {
                    polyline = null;
                }
            } else {
                polyline = null;
            }

            Map map = getDelegateMarkers();
            RouteEditor delegate3 = (RouteEditor) this.secondary;
            if (delegate3 == null) {
                NullChecks.throwUninitialized("delegate");
                throw null;
            }
            Marker marker = delegate3.addMarker(point);
            map.put(point, new Pair(marker, polyline));
        }
    }

    /**
     * Reads the measurement mode in primary. It throws when the mode was never set and is true
     * only for Area.
     */
    public boolean isAreaMode() {
        MeasurementMode mode = (MeasurementMode) this.primary;
        if (mode == null) {
            NullChecks.throwUninitialized("measurementMode");
            throw null;
        }

        return mode == MeasurementMode.Area;
    }

    /**
     * Copies all four edges of the rect in primary into the caller's rect.
     */
    public void copyBounds(Rect rect) { rect.set((Rect) this.primary); }

    /**
     * Lists the ids of work specs that depend on the given prerequisite. A null id binds SQL NULL,
     * which equals nothing, so the list comes back empty.
     */
    public ArrayList loadDependentWorkSpecs(String id) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQueryFactory.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");

        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }

        RoomDatabase roomDatabase = (WorkDatabase_Impl) this.primary;
        roomDatabase.assertNotMainThread();
        Cursor cursor = roomDatabase.query(query);

        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // The list is filled inside try and returned only after the cursor is closed and the query
        // released.
        return list;
    }

    public void clearOuterBounds(Rect rect) { rect.setEmpty(); }

    public DataHolder2(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    // Arguments are stored in reverse order.
    public DataHolder2(Object obj, Object obj2, boolean z) {
        // The boolean only selects this overload; its value is never read.
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Builds a billing logger: primary holds the config and secondary an EventLogger, which is the
     * pair the logBilling methods read.
     */
    public DataHolder2(Context context, e2_2 config) {
        EventLogger logger = new EventLogger();

        try {
            // Any failure while initializing the transport hub or creating the transport marks the
            // logger failed instead of throwing, so construction always completes.
            TransportHub.initialize(context);
            logger.transport = TransportHub.getInstance().newFactory(TransportTarget.DEFAULT).getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new InputDialogHelper(21));
        } catch (Throwable e) {
            logger.failed = true;
        }

        this.secondary = logger;
        this.primary = config;
    }

    // The variant id decides what the two slots hold.
    public DataHolder2(int variant) {
        switch (variant) {
            case 4: {
                // A plain Object that setDelegate can lock on; secondary stays null.
                this.primary = new Object();
                return;
            }
            case 6: {
                this.primary = new E_2();
                this.secondary = new ResultFuture();
                // The initial state goes through setLoadState, so it is stored and posted by the
                // same rules as later states.
                setLoadState(OperationHandle.INITIAL_STATE);
                return;
            }
            case 8: {
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            }
            case 19: {
                this.primary = new PrefKey("shownIds");
                this.secondary = new AppHelper(14);
                return;
            }

            case 22: {
                // Two separate counters, both starting at zero.
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                return;
            }

            default: {
                // Any other variant, such as 0, gets one empty rect in primary and a null
                // secondary. That matches what the bound setters and copyBounds read.
                this.primary = new Rect();
                return;
            }

        }
    }

    /**
     * Every variant stores the database in primary. Only the InsertionAdapter's second argument
     * changes: 3, 5 and 8 for variants 16, 17 and 18, and 2 for any other.
     */
    public DataHolder2(WorkDatabase_Impl database, int variant) {
        switch (variant) {
            case 16:
                this.primary = database;
                this.secondary = new InsertionAdapter(database, 3);
                break;

            case 17:
                this.primary = database;
                this.secondary = new InsertionAdapter(database, 5);
                break;

            case 18:
                this.primary = database;
                this.secondary = new InsertionAdapter(database, 8);
                break;

            default:
                this.primary = database;
                this.secondary = new InsertionAdapter(database, 2);
                break;
        }
    }

    /**
     * Both slots stay null until a setter or filter fills them.
     */
    public DataHolder2() {}
}
