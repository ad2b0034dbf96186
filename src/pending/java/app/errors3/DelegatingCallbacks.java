/*
 * Implements many unrelated callback interfaces, each of which casts the single target field to
 * the type it needs. Results go to a billing proxy activity, menu events to an action presenter, a
 * cascading popup or a menu presenter holder, and insets to a sheet dialog. Settings conversion
 * uses a crash task, coordinate mapping a Rect, and analytics events a breadcrumb handler. The
 * constructor used, or registerHandler, decides what target is, so only the methods matching that
 * object may be called; any other throws ClassCastException. The int constructor builds the target
 * itself.
 */
package app.errors3;

import app.activityresult.ActivityOutcome;

import app.activityresult.ResultCallback;

import app.analytics.AnalyticsEventReceiver;

import app.appcompat.MenuPanelCallback;

import app.appcompat.MenuPresenterHolder;

import app.breadcrumbs.BreadcrumbSource;

import app.crash.BreadcrumbHandler;

import app.crash.CrashController;

import app.crash.CrashCore;

import app.crash.CrashTask;

import app.crash.LogRunnable;

import app.functional.ContextProvider;

import app.handler.AsyncHandlers;

import app.measurement.IndexedRunnable;

import app.settings.AppSettings;

import app.sheet.InsetsEdgeCallback;

import app.sheet.SheetDialog;

import app.tasks5.ChainedTask;

import app.tasks5.TaskConverter;

import app.ui.popup.CascadingPopup;

import app.ui.popup.MenuCallback;

import app.ui.popup.MenuItemModel;

import app.ui.popup.MenuModel;

import app.ui.popup.MenuPresenterCallback;

import app.ui.popup.ShownMenuInfo;

import app.ui.popup.SubMenuModel;

import app.widget.ActionPresenter;

import app.widget.HoverListener;

import app.widget.PageChangeListener;

import app.widget.ScrollStateListener;

import ads.internal.client.AdRequestBuilder;

import app.lifecycle.CallLimiter;

import app.lifecycle.LifecycleManager;

import com.android.billingclient.api.ProxyBillingActivityV2;

import com.google.android.gms.internal.play_billing.o0_2;

import com.google.android.gms.tasks.Task;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ui.walk.InsetsListener;
import ui.walk.WindowInsetsData;

import app.taskutil.CoroutineUtils;

import app.time.Duration;
import app.time.TimeUnit2;

import app.timeconv.ViewModelStores;

import app.store.LoggerFactory;

import app.lang.LambdaBase;

public class DelegatingCallbacks implements MenuCallback, InsetsListener, AnalyticsEventReceiver, BreadcrumbSource, TaskConverter, PageChangeListener, MenuPresenterCallback, HoverListener, ScrollStateListener, ResultCallback {

    // Object the active callback role works on; its type depends on the constructor used.
    public Object target;

    public DelegatingCallbacks() {
        super();
    }

    public DelegatingCallbacks(Object target) {
        this.target = target;
    }

    public DelegatingCallbacks(int kind) {
        // kind 1 gives an empty Rect, 2 an asynchronous main-thread Handler, and 21 a call
        // limiter; any other value gives an AdRequestBuilder with one test device id added.
        switch (kind) {
            default:
                AdRequestBuilder request = new AdRequestBuilder();
                target = request;
                request.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            case 1:
                target = new Rect();
                return;
            case 2:
                Looper mainLooper = Looper.getMainLooper();
                Handler mHandler;
                // From API 28 the async handler factory is used. Older releases reach the hidden
                // Handler(Looper, Callback, boolean) constructor by reflection, passing true for
                // asynchronous delivery.
                if (Build.VERSION.SDK_INT >= 28) {
                    mHandler = AsyncHandlers.create(mainLooper);
                } else {
                    try {
                        mHandler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor cannot be reached, a plain synchronous handler on the
                        // main looper is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        mHandler = new Handler(mainLooper);
                    } catch (InvocationTargetException error) {
                        // Unwraps an exception thrown by the constructor itself: runtime
                        // exceptions and errors are rethrown unchanged, and checked causes are
                        // wrapped in RuntimeException.
                        Throwable cause = error.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        } else if (cause instanceof Error) {
                            throw (Error) cause;
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                }
                target = mHandler;
                return;
            case 21:
                // Requires LifecycleManager.instance to be set, otherwise IllegalArgumentException
                // is thrown.
                LifecycleManager mgr = LifecycleManager.instance;
                if (mgr == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                int defaultValue = Duration.defaultValue;
                // Durations are converted from days by ViewModelStores.toDuration: 2 days for the
                // first Duration argument, 1 day for the last, with 3 as the count. The limiter is
                // keyed "BillingInvitation" and logs through a logger made from the manager's
                // context.
                long firstTime = ViewModelStores.toDuration(2L, TimeUnit2.DAYS);
                long minTime = ViewModelStores.toDuration(1L, TimeUnit2.DAYS);

                Duration firstTimeDuration = new Duration(firstTime);
                Integer minCalls = 3;
                Duration minTimeDuration = new Duration(minTime);
                target = new CallLimiter(LoggerFactory.create(mgr.getContext(), "lifecycle-lib-android"), "BillingInvitation", firstTimeDuration, minCalls, minTimeDuration, true);
        }

    }

    public DelegatingCallbacks(ContextProvider provider) {
        // The provider must be a LambdaBase or the cast throws ClassCastException.
        target = (LambdaBase) provider;
    }

    @Override
    public void onResult(Object intentOperation) {
        // Reads the response code from the intent through o0_2.c and sends it, with the intent's
        // extras or null when there is no intent, to the activity's result receiver if one is set.
        // The activity is then finished.
        ActivityOutcome mResult = (ActivityOutcome) intentOperation;

        int responseCode;
        Intent intent;
        ResultReceiver mResultReceiver;
        Bundle extras;

        ProxyBillingActivityV2 mActivity = (ProxyBillingActivityV2) target;
        // getClass serves as a null check: it throws NullPointerException when target is null.
        mActivity.getClass();
        int resultCode = mResult.resultCode;
        intent = mResult.data;
        responseCode = o0_2.c(intent, "ProxyBillingActivityV2").a;
        mResultReceiver = mActivity.R;
        if (mResultReceiver != null) {
            if (intent == null) {
                extras = null;
            } else {
                extras = intent.getExtras();
            }
            mResultReceiver.send(responseCode, extras);
        }
        // Logged when either check fails; RESULT_OK with response code 0 is the only quiet case.
        if (resultCode != Activity.RESULT_OK || responseCode != 0) {
            o0_2.f("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
        }
        mActivity.finish();
    }

    /**
     * Serialises an event as an object with "name" and a "parameters" object holding one entry per
     * bundle key; an empty bundle gives an empty parameters object. JSONException from put
     * propagates to the caller.
     */
    public static String toJsonEvent(String name, Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        json.put("name", name);
        json.put("parameters", params);
        return json.toString();
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Returns false, so the selection is left for other handlers.
        return false;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu first closes its whole root menu with close(false). The presenter's
        // callback is then told about the close if one is set.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        ActionPresenter popupHelper = (ActionPresenter) target;
        MenuPresenterCallback menuPresenterCallback = popupHelper.callback;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onCloseMenu(menu, allMenusAreClosing);
        }

    }

    @Override
    public void onItemHoverExit(MenuModel menu, MenuItemModel menuItem) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        MenuPresenterHolder mPresenter = (MenuPresenterHolder) target;
        // While the toolbar overflow is showing, the panel is reported closed. Otherwise the panel
        // is reported opened only if onPreparePanel returns true.
        boolean expanded = mPresenter.toolbarWrapper.toolbar.isOverflowShowing();
        MenuPanelCallback mCallback = mPresenter.windowCallback;
        if (expanded) {
            mCallback.onPanelClosed(108, menu);
        } else if (mCallback.onPreparePanel(0, null, menu)) {
            mCallback.onMenuOpened(108, menu);
        }

        return;
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        // The presenter's own root menu returns false. Any other menu must be a SubMenuModel: its
        // item id is recorded as the open submenu, and the callback decides the result, false when
        // there is none.
        ActionPresenter mHelper = (ActionPresenter) target;
        MenuModel mMenu = mHelper.menu;
        boolean handled;
        if (menu == mMenu) {
            handled = false;
        } else {
            mHelper.openSubMenuId = ((SubMenuModel) menu).item.id;
            MenuPresenterCallback callback = mHelper.callback;
            if (callback != null) {
                handled = callback.onOpenSubMenu(menu);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        ShownMenuInfo nextItem;
        Runnable runnable;
        int index;
        CascadingPopup mHelper = (CascadingPopup) target;

        // A null token clears every pending callback and message, so only the latest hover can
        // fire.
        mHelper.handler.removeCallbacksAndMessages(null);
        ArrayList mMenuItems = mHelper.showingMenus;
        int size = mMenuItems.size();
        int i = 0;
        // Linear search by identity for the hovered menu; index stays -1 if it is not shown, and
        // then nothing is scheduled.
        for (index = -1; i < size; i++) {
            if (menu == ((ShownMenuInfo) mMenuItems.get(i)).menu) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return;
        }

        // The next shown menu, or null when the hovered one is last: with two menus and a hit at
        // index 1, i is 2, which is not below 2.
        i = index + 1;
        if (i < mMenuItems.size()) {
            nextItem = (ShownMenuInfo) mMenuItems.get(i);
        } else {
            nextItem = null;
        }

        // Posted 200 ms ahead with the menu as token, so onItemHoverExit or a later hover can
        // cancel it first.
        runnable = new IndexedRunnable(this, nextItem, item, menu, 11);
        long uptime = SystemClock.uptimeMillis() + 200;
        mHelper.handler.postAtTime(runnable, menu, uptime);
    }

    @Override
    public ChainedTask convert(Object settings) {
        // Null settings log a warning and yield an already completed task with a null result.
        // Otherwise submitting pending reports and the uploader's upload on the common executor
        // are combined with CoroutineUtils.whenAll.
        AppSettings mSettings = (AppSettings) settings;
        ChainedTask result;
        if (mSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            result = CoroutineUtils.completed(null);
        } else {
            CrashController controller = ((CrashTask) target).controller;
            result = CoroutineUtils.whenAll((List) Arrays.asList(new Task[]{CrashController.submitPendingReports(controller), controller.uploader.upload(controller.executors.common, null)}));
        }
        return result;
    }

    @Override
    public WindowInsetsData onApplyInsets(View v, WindowInsetsData insets) {
        InsetsEdgeCallback mLocalHelper;
        // Any existing insets callback is removed from the behavior's list before being replaced,
        // so a callback for stale insets does not linger.
        SheetDialog mOverlay = (SheetDialog) target;

        mLocalHelper = mOverlay.insetsCallback;
        if (mLocalHelper != null) {
            mOverlay.behavior.W.remove(mLocalHelper);
        }

        // The new callback is built from the container and these insets, applied to the window,
        // and stored before it is registered.
        mLocalHelper = new InsetsEdgeCallback(mOverlay.container, insets);
        mOverlay.insetsCallback = mLocalHelper;
        mLocalHelper.applyToWindow(mOverlay.getWindow());
        BottomSheetBehavior behavior = mOverlay.behavior;
        InsetsEdgeCallback current = mOverlay.insetsCallback;
        ArrayList list = behavior.W;
        // The contains check keeps the callback from being added twice.
        if (!list.contains(current)) {
            list.add(current);
        }
        // The insets are returned unchanged.
        return insets;
    }

    public int toScreenX(float offset) {
        Rect mBound = (Rect) target;
        // Maps a fraction of the Rect's width to an absolute x: with left 100, width 200 and
        // offset 0.25 this gives round(50 + 100) = 150.
        return Math.round((float) mBound.width() * offset + (float) mBound.left);
    }

    public int toScreenY(float offset) {
        Rect mBound = (Rect) target;
        // Same mapping on the vertical axis: with top 40, height 80 and offset 0.5 this gives
        // round(40 + 40) = 80.
        return Math.round((float) mBound.height() * offset + (float) mBound.top);
    }

    /**
     * Page and scroll state events are ignored.
     */
    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f) {
    }

    @Override
    public void onEvent(String event, Bundle bundle) {
        BreadcrumbHandler mAnalyticsConnector = (BreadcrumbHandler) target;

        // With no handler set the event is dropped. Otherwise it is tagged "$A$:" before its JSON
        // form and logged on the core's common executor, with the milliseconds elapsed since the
        // core's start time.
        if (mAnalyticsConnector != null) {
            try {
                String jSONEvent = "$A$:" + toJsonEvent(event, bundle);
                CrashCore mAnalyticsEventLogger = mAnalyticsConnector.core;
                mAnalyticsEventLogger.getClass();
                long elapsed = System.currentTimeMillis() - mAnalyticsEventLogger.startTime;
                mAnalyticsEventLogger.executors.common.submit(new LogRunnable(mAnalyticsEventLogger, elapsed, jSONEvent, 0));
            } catch (JSONException exception) {
                // A serialisation failure only logs a warning, and the event is lost.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }

        }
    }

    @Override
    public void onScrollStateChanged(int i) {
    }

    @Override
    public void registerHandler(BreadcrumbHandler mAnalyticsConnector) {
        // Replaces whatever target held, which switches this instance to the breadcrumb role. The
        // debug line is written only when DEBUG logging is enabled for the tag.
        target = mAnalyticsConnector;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

}
