/*
 * Operations on a remote ad manager: loading and querying requests, lifecycle control, ad size,
 * video and mute settings, and registration of listeners and callbacks for clicks, app events,
 * loading and inspection.
 */
package ads.internal.client;

import android.os.IInterface;

import ads.binder.AdClickListener;
import ads.binder.AppEventListener;
import wrapper.IObjectWrapper;
import wrapper.ObjectWrapper;

public interface IAdManager extends IInterface {
    void setAppEventListener(AppEventListener listener);

    void setOnCustomRenderedAdListener(CustomRenderedAdListener listener);

    void destroy();

    void setAdSizeCallback(AdSizeCallback callback);

    void pause();

    void resume();

    boolean isLoading(AdRequestParcel request);

    void setAdClickListener(AdClickListener listener);

    IObjectWrapper getWebViewContext();

    void setMuted(boolean muted);

    String getMediationAdapterClassName();

    void setVideoOptions(VideoOptionsParcel options);

    void setNativeAdContext(ObjectWrapper context);

    void setAdLoadCallback(AdListener listener);

    AdData getVideoController();

    void setAdRequestListener(AdRequestListener listener);

    void setManualImpressionsEnabled(boolean enabled);

    ValueParcelCreator getAdInfo();

    /**
     * Takes a request such as the one CreatorFactory.buildAdRequest builds, together with the stub
     * that receives load results.
     */
    void loadAd(AdRequestParcel request, AdLoadCallbackStub callback);

    void setAdSize(AdSizeParcel adSize);

    AdSizeParcel getAdSize();

    void setAdInspectorCallback(AdInspectorCallback callback);
}
