package app.wear.install;

import Z7.Unit;
import Z7.Pair;

import a8.EmptyMap;

import android.os.Bundle;

import app.dynamiclink.AnalyticsEvents;
import app.dynamiclink.FirebaseBridge;

import ads2.AdsViewModel;
import ads2.ConsentListener;
import app.ads2.AdsManager;
import ads.data.AdsRepository;

import app.dialog.BaseDialog;

import o.j_2;

import settings.actions.NodeIdUpdate;

import v6.u0_2;

import w0.T_2;
import w0.z_2;

import m8.a_2;

import n8.Intrinsics;

/**
 * kind 0 shows the open-on-watch dialog for nodeId; any other kind reports ad consent for it.
 */
public final class DeferredAction implements a_2 {
    public final int kind;
    public final Object owner;
    public final Object receiver;
    public final String nodeId;

    public DeferredAction(int kind, Object owner, Object receiver, String nodeId) {
        this.kind = kind;
        this.owner = owner;
        this.receiver = receiver;
        this.nodeId = nodeId;
    }

    @Override
    public final Object a() {
        try {
            Unit unit = Unit.a;
            boolean z = false;
            String nodeId = this.nodeId;
            Object receiver = this.receiver;
            Object owner = this.owner;
            switch (kind) {
                case 0:
                    WearReminderStore store = (WearReminderStore) owner;
                    Intrinsics.f(store, "this$0");
                    j_2 activity = (j_2) receiver;
                    Intrinsics.f(nodeId, "$nodeId");
                    FirebaseBridge.Companion.getClass();
                    AnalyticsEvents.logger.logEvent("InstallAppOnWatchAppStart", EmptyMap.a);
                    // The node id is written to the store before the dialog shows.
                    store.dataStore.a(new NodeIdUpdate(nodeId, 1));
                    Bundle bundle = u0_2.g(new Pair("nodeId", nodeId));
                    T_2 supportFragmentManager = activity.p();
                    Intrinsics.e(supportFragmentManager, "getSupportFragmentManager(...)");
                    BaseDialog baseDialog = null;
                    // Reuses a dialog already under this tag so a second call does not stack
                    // duplicates.
                    z_2 existing = supportFragmentManager.F("ConfirmOpenOnWatchDialog");
                    if (existing != null) {
                        baseDialog = (OpenOnWatchFragment) existing;
                    }
                    if (baseDialog != null) {
                        baseDialog.showDialog(supportFragmentManager, activity, "ConfirmOpenOnWatchDialog");
                    } else {
                        Object instance = OpenOnWatchFragment.class.getDeclaredConstructor(null).newInstance(null);
                        BaseDialog newDialog = (BaseDialog) instance;
                        // Only a newly built dialog gets the nodeId bundle; a reused one keeps its
                        // own arguments.
                        newDialog.c0(bundle);
                        newDialog.showDialog(supportFragmentManager, activity, "ConfirmOpenOnWatchDialog");
                        Intrinsics.e(instance, "apply(...)");
                        baseDialog = (BaseDialog) instance;
                    }
                    OpenOnWatchFragment openOnWatchFragment = (OpenOnWatchFragment) baseDialog;
                    return unit;
                default:
                    ConsentListener listener = (ConsentListener) owner;
                    AdsViewModel viewModel = (AdsViewModel) receiver;
                    Intrinsics.f(viewModel, "this$0");
                    AdsRepository repository = viewModel.repository;
                    repository.getClass();
                    // Consent is needed only when ads are enabled and the node is not yet
                    // recorded.
                    if (AdsManager.getAdSettings().isEnabled() && !repository.ids.contains(nodeId)) {
                        z = true;
                    }
                    // Reports true when no consent is needed.
                    listener.onResult(!z);
                    return unit;
            }
        } catch (Throwable th) {
            // Checked exceptions from the reflective newInstance pass through unchanged.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions from the reflective call without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
