package app.language;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block launched for a language that is not installed: as every language ships with the app,
 * there is nothing to download and the locale is applied at once.
 */
public final class ChangeLanguageCoroutine implements Function2<Object, Object, Object> {
    public final AppLanguageInstaller installer;
    public final AppCompatActivity activity;
    public final Locale locale;

    public ChangeLanguageCoroutine(AppLanguageInstaller installer, AppCompatActivity activity, Locale locale, Continuation completion) {
        this.installer = installer;
        this.activity = activity;
        this.locale = locale;
    }

    /**
     * Completes without suspending: the locale is applied on the first call and Unit is returned,
     * so the launched coroutine ends at once. Applying it may recreate the activity.
     */
    @Override
    public Object invoke(Object scope, Object continuation) {
        AppLanguageInstaller.applyLocale(locale);
        return Unit.INSTANCE;
    }
}
