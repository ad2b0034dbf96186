/*
 * Finishes an ads-state check by comparing whether ads should show now against a value captured
 * earlier. When the answer changed, it reloads every banner holder from the owner's tracker, then
 * passes the current answer to the callback.
 */
package ads2;

import app.ads2.AdsManager;
import app.core.BannerAdHolder;
import kotlin.Unit;
import collections.CollectionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class AdsStateCheck implements Function0 {
    /**
     * The shouldShowAds result read by AdsViewModel.ensureConsent just before this object was
     * built.
     */
    public final boolean previousState;
    public final AdsViewModel owner;
    public final Function1 callback;

    public AdsStateCheck(boolean bl, AdsViewModel adsVM, Function1 l2) {
        this.previousState = bl;
        this.owner = adsVM;
        this.callback = l2;
    }

    @Override
    public final Object invoke() {
        AdsViewModel adsViewModel = this.owner;
        Function1 callback = this.callback;
        AdsManager instance = AdsManager.instance;
        boolean z = AdsManager.getAdSettings().shouldShowAds();
        // Banners are reloaded only when the answer flips in either direction, so a repeat check
        // with the same answer leaves them alone. The callback runs in both cases.
        if (previousState != z) {
            Iterator it = CollectionUtils.toList(adsViewModel.adsTracker.getLocales()).iterator();
            while (it.hasNext())
                ((BannerAdHolder) it.next()).loadBanner();
        }
        callback.invoke(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
