/*
 * Receives rewarded-ad callbacks over binder and forwards them to listener and listenerHolder,
 * public fields that may be null and are checked on each call. dispatchTransaction reads each
 * code's arguments, calls checkEnd, then forwards. Codes 1, 6 and 7 are accepted without action,
 * code 4 only consumes an int, and unknown codes return false. Each handled code gets a
 * no-exception reply header after the switch.
 */
package ads.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import ads.internal.client.AdEventParcel;
import app.ads.AdListenerAdapter;
import app.rewardads.RewardedAdHolder;
import app.worker.TaggedDelegate;

public final class RewardedAdCallbackStub extends RemoteStub implements RewardedAdCallback {
    public AdListenerAdapter listener;
    public RewardedAdHolder listenerHolder;

    public RewardedAdCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }


    @Override
    public final boolean dispatchTransaction(int n, Parcel parcel, Parcel parcel2) {

        switch (n) {
            case 1:
                break;
            case 7: {
                break;
            }
            case 6: {

                break;
            }
            case 5: {
                // Code 5 carries one AdEventParcel; it is read before the listener check, so the
                // payload is consumed even when no listener is set.
                AdEventParcel adEventParcel = ParcelUtils.readParcelable(
                        parcel,
                        AdEventParcel.CREATOR);
                ParcelUtils.checkEnd(parcel);
                AdListenerAdapter adListener = this.listener;
                if (adListener != null) {
                    adListener.onAdFailedToShow(adEventParcel.getError());
                }
                break;
            }
            case 3: {
                // Code 3 carries a reward item as a binder; a null binder yields a null item.
                IBinder iBinder = parcel.readStrongBinder();
                RewardItem rewardItem;
                if (iBinder == null) {
                    rewardItem = null;
                } else {
                    // In the same process this returns the object attached under this descriptor,
                    // such as a RewardItemStub, which is then used directly; otherwise a
                    // RewardItemProxy wraps the binder so each read becomes a transaction.
                    IInterface iInterface = iBinder.queryLocalInterface(
                            "com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    if (iInterface instanceof RewardItem) {
                        rewardItem = (RewardItem) iInterface;
                    } else {
                        rewardItem = new RewardItemProxy(iBinder);
                    }
                }
                ParcelUtils.checkEnd(parcel);
                RewardedAdHolder rewardedAdHolder = listenerHolder;
                if (rewardedAdHolder != null) {
                    new TaggedDelegate(13, rewardItem);
                    // Either kind calls callback.onRewarded with no arguments.
                    switch (rewardedAdHolder.kind) {
                        case 0: {
                            rewardedAdHolder.callback.onRewarded();
                            break;
                        }
                        default: {
                            rewardedAdHolder.callback.onRewarded();
                            break;
                        }
                    }

                }
                break;
            }
            case 4: {
                // The int is read and discarded before checkEnd.
                parcel.readInt();
                ParcelUtils.checkEnd(parcel);
                break;
            }

            case 2: {
                AdListenerAdapter adListener = listener;
                if (adListener != null) {
                    adListener.onAdOpened();
                }
                break;
            }
            default: {
                return false;
            }
        }
        // Written for no-op codes as well, so the caller's readException finds a header on every
        // handled code.
        parcel2.writeNoException();
        return true;
    }
}
