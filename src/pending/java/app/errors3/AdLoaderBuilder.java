/*
 * Creates an AdLoaderClient for a context and ad unit id through the registry's session helper,
 * after Preconditions rejects a null context.
 */
package app.errors3;

import ads.binder.ValueParcelCreator;

import android.content.Context;

import ads.internal.client.AdSessionHelper;

import ads.internal.client.LoaderTask;

import ads.internal.client.AdClientRegistry;

import ads.internal.client.AdLoaderClient;

import app.checks.Preconditions;

public final class AdLoaderBuilder {

    public final Context context;

    public final AdLoaderClient loader;

    public AdLoaderBuilder(Context context, String adUnitId) {
        Preconditions.checkNotNull(context, "context cannot be null");
        AdSessionHelper mHelper = AdClientRegistry.instance.sessionHelper;
        ValueParcelCreator mCreator = new ValueParcelCreator();
        // getClass serves as a null check: it throws NullPointerException if the registry has no
        // session helper.
        mHelper.getClass();
        // The task's result is cast to AdLoaderClient, so any other result type throws
        // ClassCastException.
        AdLoaderClient mLoader = (AdLoaderClient) new LoaderTask(mHelper, context, adUnitId, mCreator).call(context, false);
        this.context = context;
        this.loader = mLoader;
    }

}
