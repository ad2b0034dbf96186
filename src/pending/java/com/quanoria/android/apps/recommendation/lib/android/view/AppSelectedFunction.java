/*
 * Turns an AppInfo item passed to l into a VIEW intent for the app's url, or for a market details
 * link built from its package name when url is null. It logs part of that URL and sends the intent
 * through Extensions.sendIntent with the MainActivity given to the constructor.
 */
package com.quanoria.android.apps.recommendation.lib.android.view;

import android.content.Intent;
import android.net.Uri;

import analytics.AnalyticsFacade;

import com.quanoria.android.apps.base.ui.lib.android.util.Extensions;

import ia.k_2;

import java.util.Objects;

import more.AppInfo;

import qa.l_2;

import ra.h_2;
import ra.i_2;

import xa.j_2;

public final class AppSelectedFunction extends h_2 implements l_2 {
    public AppSelectedFunction(Object p0) {
        super(1, p0, MainActivity.class,
                "onAppSelected",
                "onAppSelected(Lcom/quanoria/android/apps/recommendation/lib/android/more/AppInfo;)V",
                0);
    }

    @Override
    public Object l(Object item) {
        AppInfo appDetails = (AppInfo) item;
        i_2.e(appDetails, "p0");
        MainActivity activity = (MainActivity) this.q;
        Objects.requireNonNull(activity);
        String appUrl = appDetails.url;
        if (appUrl == null) {
            appUrl = "market://details?id=" + appDetails.packageName;
        }
        if (appUrl == null) {
            String message = "Required value was null.".toString();
            throw new IllegalArgumentException(message);
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri data = Uri.parse(appUrl);
        i_2.d(data, "parse(this)");
        intent.setData(data);
        AnalyticsFacade analyticsFacade = AnalyticsFacade.Holder.INSTANCE;
        // The start index is the length minus 30, floored at 0. A 50-character URL gives 20, and a
        // 12-character URL gives 0.
        analyticsFacade.logEvent(j_2.B(appUrl, Math.max(appUrl.length() - 30, 0)));
        Extensions.sendIntent(activity, intent);
        return k_2.a;
    }
}
