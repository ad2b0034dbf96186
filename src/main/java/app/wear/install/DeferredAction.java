/*
 * Deferred action whose invoke runs one of two jobs chosen by kind and always returns Unit. Kind 0
 * logs an analytics event, stores nodeId through the WearReminderStore data store, and then shows
 * the OpenOnWatchFragment confirmation dialog on the activity's fragment manager. Any other kind
 * works out whether the ads consent state permits ads and passes the answer to a ConsentListener.
 * The meaning of owner and receiver depends on kind, so callers must pair each kind with matching
 * objects.
 */
package app.wear.install;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import android.os.Bundle;

import app.dynamiclink.AnalyticsEvents;
import app.dynamiclink.FirebaseBridge;

import ads2.AdsViewModel;
import ads2.ConsentListener;
import app.ads2.AdsManager;
import repository.AdsRepository;

import app.dialog.BaseDialog;

import androidx.appcompat.app.AppCompatActivity;

import settings.actions.NodeIdUpdate;


import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Function0 {
    /**
     * 0 selects the watch-install job and every other value selects the consent check. A
     * mismatched owner or receiver fails with ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object receiver;
    /**
     * Only kind 0 reads nodeId, and it must not be null there.
     */
    public final String nodeId;

    public DeferredAction(int kind, Object owner, Object receiver, String nodeId) {
        this.kind = kind;
        this.owner = owner;
        this.receiver = receiver;
        this.nodeId = nodeId;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            boolean z = false;
            String nodeId = this.nodeId;
            Object receiver = this.receiver;
            Object owner = this.owner;
            switch (kind) {
                case 0:
                    WearReminderStore store = (WearReminderStore) owner;
                    Intrinsics.checkNotNullParameter(store, "this$0");
                    AppCompatActivity activity = (AppCompatActivity) receiver;
                    Intrinsics.checkNotNullParameter(nodeId, "$nodeId");
                    // The result of getClass is discarded. The event itself goes through the
                    // static AnalyticsEvents.analytics.
                    FirebaseBridge.Companion.getClass();
                    AnalyticsEvents.analytics.logEvent("InstallAppOnWatchAppStart", MapsKt.emptyMap());
                    // The node id is written to the store before any dialog is shown.
                    store.getDataStore().applyEdits(new NodeIdUpdate(nodeId, 1));
                    // This bundle is attached only to a newly created dialog. A dialog found by
                    // tag keeps the arguments it already has.
                    Bundle bundle = BundleKt.bundleOf(new Pair("nodeId", nodeId));
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    BaseDialog baseDialog = null;
                    // If a fragment is already registered under this tag, it is cast to
                    // OpenOnWatchFragment and shown again rather than creating a second one.
                    Fragment existing = supportFragmentManager.findFragmentByTag("ConfirmOpenOnWatchDialog");
                    if (existing != null) {
                        baseDialog = (OpenOnWatchFragment) existing;
                    }
                    if (baseDialog != null) {
                        baseDialog.showDialog(supportFragmentManager, activity, "ConfirmOpenOnWatchDialog");
                    } else {
                        // The dialog is created through its no-argument constructor by reflection.
                        // Checked exceptions from this call escape through rethrow.
                        Object instance = OpenOnWatchFragment.class.getDeclaredConstructor(null).newInstance(null);
                        BaseDialog newDialog = (BaseDialog) instance;
                        newDialog.setArguments(bundle);
                        newDialog.showDialog(supportFragmentManager, activity, "ConfirmOpenOnWatchDialog");
                        Intrinsics.checkNotNullExpressionValue(instance, "apply(...)");
                        baseDialog = (BaseDialog) instance;
                    }
                    OpenOnWatchFragment openOnWatchFragment = (OpenOnWatchFragment) baseDialog;
                    return unit;
                default:
                    ConsentListener listener = (ConsentListener) owner;
                    AdsViewModel viewModel = (AdsViewModel) receiver;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    AdsRepository repository = viewModel.adsRepository;
                    repository.getClass();
                    // z is true only when ads should be shown and the tracking helper cannot yet
                    // request ads. For example, shouldShowAds true and canRequestAds false gives z
                    // true, so the listener receives false. When ads are off, the listener
                    // receives true whatever the consent state.
                    if (AdsManager.getAdSettings().shouldShowAds() && !consent.TrackingHelper.instance.canRequestAds()) {
                        z = true;
                    }
                    listener.invoke(!z);
                    return unit;
            }
        } catch (Throwable th) {
            // Every throwable leaves unwrapped, including cast failures.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions from the reflective call without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
