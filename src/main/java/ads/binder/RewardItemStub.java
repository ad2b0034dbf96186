/*
 * Local binder object that serves a reward type and amount, copied from a LabelSource when it is
 * built. Remote callers read them by transaction code: 1 returns the type and 2 the amount. Other
 * codes return false, so the call counts as unhandled.
 */
package ads.binder;

import android.os.Parcel;

import com.google.android.gms.ads.rewarded.RewardItem;
import app.model3.LabelSource;

public final class RewardItemStub extends RemoteStub implements RewardItem {
    public final String type;
    public final int amount;

    public RewardItemStub(LabelSource rewardItem) {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        this.type = rewardItem.getLabel();
        this.amount = rewardItem.getCount();
    }

    @Override
    public final int getAmount() {
        return this.amount;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean dispatchTransaction(int n, Parcel parcel, Parcel parcel2) {
        switch (n) {
            case 1: {
                // The no-exception header must come before the value, because a proxy calls
                // readException before reading the result.
                parcel2.writeNoException();
                parcel2.writeString(type);
                break;
            }
            case 2: {
                parcel2.writeNoException();
                parcel2.writeInt(amount);
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }
}
