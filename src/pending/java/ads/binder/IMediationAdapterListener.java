/*
 * Declares the mediation adapter listener callbacks that MediationAdapterListenerProxy turns into
 * binder transactions. AdEventParcel arguments travel as parcelables, IntEventValue and RewardItem
 * as interfaces, and the remaining arguments as plain ints and strings.
 */
package ads.binder;

import android.os.IInterface;
import ads.internal.client.AdEventParcel;

public interface IMediationAdapterListener extends IInterface {

    void onAdClosed();

    void onErrorCode(int code, String message);

    void onAdLeftApplication();

    void onAdLoadedWithResponse(AdEventParcel adResponse);

    void onAdOpened();

    void onVideoCompleted();

    void onAdLoaded();

    void onAdImpression();

    void onAppEvent(String name, String data);

    void onAdLoadedWithRequest(AdEventParcel adResponse);

    void onVideoStarted();

    void onInitialize(IntEventValue intEventValue, String vendor);

    void onAdClicked();

    void onRewardItemReceived(RewardItem rewardItem);

    void onVideoEnded();

    void onAdFailedToLoad(int code);

}
