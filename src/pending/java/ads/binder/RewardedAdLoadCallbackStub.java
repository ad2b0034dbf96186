/*
 * Receives rewarded-ad load results over binder and reports them to callback, which is cast to
 * RewardedAdLoadListener. dispatchTransaction maps code 1 to onRewardedAdLoaded, code 2 (one int,
 * discarded) to onRewardedAdLoadFailed and code 3 (one AdEventParcel) to
 * onRewardedAdLoadedWithResponse, then writes a no-exception header. kind decides how value is
 * cast when a load succeeds: 0 as RewardedAdData, anything else as RewardedAdWrapper.
 */
package ads.binder;

import android.os.Parcel;
import ads.RewardedAdLoadListener;
import ads.internal.client.AdEventParcel;
import app.util.AppHelpersKt;

public final class RewardedAdLoadCallbackStub extends RemoteStub implements RewardedAdLoadCallback {
    /**
     * Passed to the listener's onSuccess on a load; its required type depends on kind.
     */
    public final Object value;
    public final AppHelpersKt callback;
    /**
     * 0 selects the RewardedAdData path, and any other value the RewardedAdWrapper path.
     */
    public final int kind;

    public RewardedAdLoadCallbackStub(AppHelpersKt callback, Object value, int kind) {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
        this.kind=kind;
        this.callback = callback;
        this.value = value;
    }

    private final void resetFirst()
    {

    }

    private final void resetSecond()
    {
            
    }

    @Override
    public final void onRewardedAdLoaded() {
        switch (kind) {
            case 0: {

                // callback must be a RewardedAdLoadListener or null: null passes the cast and
                // returns early, any other type fails with ClassCastException.
                RewardedAdLoadListener rewardedAdLoadListener = (RewardedAdLoadListener)
                        callback;

                if (rewardedAdLoadListener == null) {
                    return;
                }
                // With kind 0 value is forwarded even when null, whereas the default branch drops
                // a null value.
                RewardedAdData rewardedAdWrapper = (RewardedAdData) value;


                rewardedAdLoadListener.onSuccess(rewardedAdWrapper);
                break;
            }
            default: {

                RewardedAdLoadListener rewardedAdLoadListener = (RewardedAdLoadListener)
                        callback;

                if (rewardedAdLoadListener == null) {
                    return;
                }
                // A null value ends the call, so onSuccess never receives null on this path.
                RewardedAdWrapper rewardedAdWrapper = (RewardedAdWrapper) value;
                if (rewardedAdWrapper == null) {
                    return;
                }
                rewardedAdLoadListener.onSuccess(rewardedAdWrapper);

                break;
            }
        }
    }

    @Override
    public final boolean dispatchTransaction(int n, Parcel parcel, Parcel parcel2) {
        switch (n) {
            case 1: {
                onRewardedAdLoaded();
                break;
            }
            case 2: {
                // The error int is discarded because onRewardedAdLoadFailed takes no arguments.
                parcel.readInt();
                ParcelUtils.checkEnd(parcel);
                onRewardedAdLoadFailed();
                break;
            }
            case 3: {
                // Read and checked before the callback, so a malformed payload fails before the
                // listener sees anything.
                AdEventParcel adResponse = ParcelUtils.readParcelable(parcel, AdEventParcel.CREATOR);
                ParcelUtils.checkEnd(parcel);
                onRewardedAdLoadedWithResponse(adResponse);
                break;
            }
            default: {
                return false;
            }
        }
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onRewardedAdLoadFailed() {
        switch (kind) {
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }


    @Override
    public final void onRewardedAdLoadedWithResponse(AdEventParcel adResponse) {
        switch (kind) {
            case 0: {

                RewardedAdLoadListener rewardedAdLoadListener = (RewardedAdLoadListener)
                        callback;

                if (rewardedAdLoadListener == null) {
                    return;
                }
                // Both kinds pass the response's getValue string to onStart; only the listener
                // check guards it.
                String str = adResponse.getValue();
                rewardedAdLoadListener.onStart(str);


                break;
            }
            default: {

                RewardedAdLoadListener rewardedAdLoadListener = (RewardedAdLoadListener)
                        callback;

                if (rewardedAdLoadListener == null) {
                    return;
                }
                String str = adResponse.getValue();
                rewardedAdLoadListener.onStart(str);


                break;
            }
        }
    }
}
