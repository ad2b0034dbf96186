package actions;

import app.ads3.AdsInitializer;
import app.cache.PreferenceKeys;
import app.prefs.EditablePrefs;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.billing.launch.LaunchBillingScreenKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import launchers.CoroutineLauncher;

/**
 * R8-merged one-argument actions of App.onCreate; kind picks the branch (the AdsInitializer form
 * is the ads library's open-premium callback).
 */
public final class IndexedAction implements Function1 {
    public static final int OPEN_PREMIUM = -1;

    public final int kind;
    public final AdsInitializer adsInitializer;

    public IndexedAction(int kind) {
        this.kind = kind;
        this.adsInitializer = null;
    }

    public IndexedAction(AdsInitializer adsInitializer) {
        this.kind = OPEN_PREMIUM;
        this.adsInitializer = adsInitializer;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // The premium features this app adds to the paywall (arg is the context): none;
                // its subscription only removes the ads, which the paywall always lists.
                return new ArrayList();
            case OPEN_PREMIUM: {
                // The ads library's "remove ads" entry: the paywall opens over the activity that
                // asked, once it is resumed.
                AppCompatActivity activity = (AppCompatActivity) arg;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null,
                        (scope, continuation) -> LaunchBillingScreenKt.launchBillingScreen(activity, "Ads", activity, true, (Continuation) continuation), 3);
                return Unit.INSTANCE;
            }
            case 27:
                // The app's own questions for the feedback sheet (arg is the context): none.
                return new ArrayList();
            case 29:
                // The country check runs once: afterwards the units stay as the user sets them.
                ((EditablePrefs) arg).set(PreferenceKeys.resolveUnitsKey, Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action of kind " + this.kind);
        }
    }
}
