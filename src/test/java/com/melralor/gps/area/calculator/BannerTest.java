package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;

import app.ads2.AdsManager;
import app.core.BannerAdHolder;
import app.core.MeasurementState;

import com.google.android.gms.ads.MobileAds;
import com.melralor.gps.area.calculator.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's banner learns whether an ad came: loaded with fill, failed (to retry) without. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * Fill is turned off again after every test, so the next test starts without ads.
     */
    @After
    public void noFill() {
        MobileAds.setStandInFill(false);
    }

    @Test
    public void theBannerReportsItsLoadResult() {
        // Each call to bannerState builds a fresh activity, so the two loads are independent.
        MobileAds.setStandInFill(true);
        assertEquals(MeasurementState.Loaded.class, bannerState());
        MobileAds.setStandInFill(false);
        assertEquals(MeasurementState.Failed.class, bannerState());
    }

    /** Starts the main screen and gives the state of its banner once the load has answered. */
    private static Class<?> bannerState() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper so the ad load has answered before its state is read.
        ShadowLooper.idleMainLooper();
        // The tracker can hold holders for several activities, one per call, so the holder for
        // this activity is picked out.
        for (Object holder : AdsManager.adController.adsTracker.getLocales()) {
            if (((BannerAdHolder) holder).getActivity() == activity) return ((BannerAdHolder) holder).getActiveAd().getClass();
        }
        throw new AssertionError("no banner");
    }
}
