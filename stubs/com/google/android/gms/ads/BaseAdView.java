// Stand-in for the Google Mobile Ads SDK's BaseAdView (the SDK needs Play services, which this build lacks).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A banner view that shows nothing: a load answers "no fill" through the listener, or, when a test
 * turned fill on (MobileAds.setStandInFill), onAdLoaded.
 */
public abstract class BaseAdView extends ViewGroup {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on BaseAdView.");
        }
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /**
     * Reads fill at call time but reports on a later main-thread turn, dropping the answer if
     * destroy ran or the listener was cleared meanwhile; the SDK fetches a real ad instead.
     */
    public void loadAd(AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        final boolean filled = MobileAds.fill;
        MobileAds.post(() -> {
            AdListener listener = adListener;
            if (destroyed || listener == null) {
                return;
            }
            if (filled) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    /**
     * No-ops here: nothing plays, so there is nothing to pause.
     */
    public void pause() {}

    public void resume() {}

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = adSize == null ? 0 : adSize.getWidthInPixels(getContext());
        int height = adSize == null ? 0 : adSize.getHeightInPixels(getContext());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {}
}
