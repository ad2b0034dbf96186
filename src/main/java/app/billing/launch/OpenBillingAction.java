/*
 * A no-argument callback that opens the billing screen. When invoked it rejects a blank source
 * name, packs the name under the key "sourceName" into extras built for BillingFragment, and
 * starts FullscreenActivity with them from the stored activity. It returns Unit, so it is used
 * only for its side effect.
 */
package app.billing.launch;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity;
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;

import app.functional.Producer;

import app.text.StringUtils;


import V.FragmentExtrasKt;

public final class OpenBillingAction extends Lambda implements Producer {

    public final String sourceName;
    public final AppCompatActivity context;
    public final boolean reuseTask;

    public OpenBillingAction(final String sourceName, final AppCompatActivity context, final boolean reuseTask) {
        // Arity 0 matches compute, which takes no arguments.
        super(0);
        this.sourceName = sourceName;
        this.context = context;
        this.reuseTask = reuseTask;
    }

    @Override
    public final Object compute() {
        // Touches FullscreenActivity's static state before launching it.
        final int requestCode = FullscreenActivity.REQUEST_CODE;
        final KClass fragmentClass = Reflection.getOrCreateKotlinClass(BillingFragment.class);
        final String sourceName = this.sourceName;
        // The check runs before any intent is built, so a blank name starts no activity.
        if (StringUtils.isBlank(sourceName)) {
            throw new IllegalArgumentException("Source name should not be blank");
        }
        final Bundle data = FragmentExtrasKt.createFragmentExtras(
                fragmentClass,
                BundleKt.bundleOf(new Pair("sourceName", sourceName))
        );
        final Context context = this.context;
        final Intent intent = new Intent(context, FullscreenActivity.class);
        intent.putExtras(data);
        // setFlags replaces every flag on the intent, so when reuseTask is true the intent keeps
        // no flags at all.
        if (!reuseTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
