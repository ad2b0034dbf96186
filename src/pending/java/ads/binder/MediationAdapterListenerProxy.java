/*
 * Sends each listener callback to a remote listener as a blocking binder transaction. Every method
 * builds a request with obtainRequestParcel, so the descriptor token comes first, appends its
 * arguments in declaration order, and calls transactVoidRecycled with a fixed code, which recycles
 * both parcels. The codes and argument order form the contract with the receiving side; changing
 * either breaks decoding there. Remote failures come back as undeclared exceptions thrown from
 * BinderProxy.
 */
package ads.binder;

import android.os.IBinder;
import android.os.Parcel;
import ads.internal.client.AdEventParcel;

public final class MediationAdapterListenerProxy extends BinderProxy implements
        IMediationAdapterListener {
    public MediationAdapterListenerProxy(IBinder iBinder) {
        // The descriptor becomes every request's interface token, so it must equal the descriptor
        // the receiving stub attached; kind is 0.
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
    }


    @Override
    public final void onAdClosed() {

        transactVoidRecycled(this.obtainRequestParcel(), 5);
    }

    @Override
    public final void onErrorCode(int code, String str) {
        Parcel parcel = this.obtainRequestParcel();
        // The int is written before the string, and the receiver must read them in that order.
        parcel.writeInt(code);
        parcel.writeString(str);
        this.transactVoidRecycled(parcel, 22);
    }

    @Override
    public final void onAdLeftApplication() {
        this.transactVoidRecycled(this.obtainRequestParcel(), 6);
    }

    @Override
    public final void onAdLoadedWithResponse(AdEventParcel adResponse) {
        Parcel parcel = this.obtainRequestParcel();
        // Codes 24 and 23 both carry a single AdEventParcel; only the code tells the receiver
        // which callback was meant.
        ParcelUtils.writeParcelable(parcel, adResponse);
        this.transactVoidRecycled(parcel, 24);
    }

    @Override
    public final void onAdOpened() {
        this.transactVoidRecycled(this.obtainRequestParcel(), 4);
    }

    @Override
    public final void onVideoCompleted() {
        this.transactVoidRecycled(this.obtainRequestParcel(), 11);
    }

    @Override
    public final void onAdLoaded() {
        this.transactVoidRecycled(this.obtainRequestParcel(), 1);
    }

    @Override
    public final void onAdImpression() {
        this.transactVoidRecycled(this.obtainRequestParcel(), 2);
    }

    @Override
    public final void onAppEvent(String str, String str2) {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        this.transactVoidRecycled(parcel, 9);
    }

    @Override
    public final void onAdLoadedWithRequest(AdEventParcel adResponse) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeParcelable(parcel, adResponse);
        this.transactVoidRecycled(parcel, 23);
    }


    @Override
    public final void onVideoStarted() {
        this.transactVoidRecycled(this.obtainRequestParcel(), 18);
    }

    @Override
    public final void onInitialize(IntEventValue intEventValue, String vendor) {
        Parcel parcel = this.obtainRequestParcel();
        // The interface goes first and the vendor string after it, matching the receiver's read
        // order for code 10.
        ParcelUtils.writeInterface(parcel, intEventValue);
        parcel.writeString(vendor);
        this.transactVoidRecycled(parcel, 10);
    }

    @Override
    public final void onAdClicked() {
        this.transactVoidRecycled(this.obtainRequestParcel(), 8);
    }

    @Override
    public final void onRewardItemReceived(RewardItem rewardItem) {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeInterface(parcel, rewardItem);
        this.transactVoidRecycled(parcel, 16);
    }

    @Override
    public final void onVideoEnded() {
        this.transactVoidRecycled(this.obtainRequestParcel(), 13);
    }

    @Override
    public final void onAdFailedToLoad(int code) {
        Parcel parcel = this.obtainRequestParcel();
        parcel.writeInt(code);
        // Code 3 carries only the error code, while code 22 carries a code plus a message.
        this.transactVoidRecycled(parcel, 3);
    }

}
