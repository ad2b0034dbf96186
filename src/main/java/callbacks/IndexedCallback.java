package callbacks;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;

import app.cache.PreferenceKeys;
import app.prefs.EditablePrefs;
import app.watchlist.stats.WearableConnectivityManager;

import paywall.Feature;
import paywall.Icon2;
import paywall.IntegratedFeatures;

import sync.ActionItem;
import sync.ActionPanel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged one-argument callbacks of App.onCreate; kind picks the branch and captured holds its
 * receiver.
 */
public final class IndexedCallback implements Function1 {
    public final int kind;
    public final Object captured;

    public IndexedCallback(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 7: {
                // The data items already stored on the data layer go through the same path as
                // changes that arrive later.
                WearableConnectivityManager connectivity = (WearableConnectivityManager) this.captured;
                DataItemBuffer items = (DataItemBuffer) arg;
                for (DataItem item : items) {
                    connectivity.onDataChanged(item);
                }
                items.release();
                return Unit.INSTANCE;
            }
            case 22: {
                // The paywall's feature list (PurchaseManager storage): the entries ImageTarget's
                // kind 0 builds for the context, which the paywall shows after its fixed "No ads" entry.
                ActionPanel panel = (ActionPanel) ((Function1) this.captured).invoke(arg);
                ArrayList features = new ArrayList();
                for (Object entry : panel.items) {
                    ActionItem item = (ActionItem) entry;
                    features.add(new Feature(item.title, item.description, new Icon2(item.iconId)));
                }
                return new IntegratedFeatures(features);
            }
            case 23:
                // Countries that measure in imperial units (usa, lbr, mmr) start in imperial mode;
                // unit mode code "1" is Imperial.
                ((EditablePrefs) arg).set(PreferenceKeys.unitMode, "1");
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No callback of kind " + this.kind);
        }
    }
}
