/*
 * Pairs an Android Context with an AdClient listener, both fixed at construction.
 */
package app.errors3;

import android.content.Context;

import ads.internal.client.AdClient;

public final class AdContextHolder {

    public final Context context;

    public final AdClient listener;

    public AdContextHolder(Context context, AdClient adListener) {
        this.context = context;
        this.listener = adListener;
    }

}
