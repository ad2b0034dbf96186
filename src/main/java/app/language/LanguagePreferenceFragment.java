/*
 * Shows a language picker dialog and applies the chosen language. getDialogData lists one label
 * for each supported locale from LanguageManager, in that list's order. createResultBundle maps
 * the selected item position back to the locale at the same index. It then applies that locale at
 * once, or, when the language first has to be installed, launches ChangeLanguageCoroutine.
 */
package app.language;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.W;

import app.dialog.BaseDialog;
import app.dialog.DialogAction;
import app.dialog.DialogData;
import app.dialog.ItemSelected;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import language.LanguageManager;


public final class LanguagePreferenceFragment extends BaseDialog {
    @Override // app.dialog.BaseDialog
    public final DialogData getDialogData() {
        String title = getString(2132017247);
        String message = getString(2132017369);
        java.util.List locales = ((LanguageManager) LanguageManager.instance.getValue()).localeSource.getSupportedLocales();

        // Presized to the locale count, or to 10 when the source is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(locales, 10));

        java.util.ListIterator itr = locales.listIterator(0);
        while (itr.hasNext()) {
            Locale locale = (Locale) itr.next();
            String name;
            // A null entry gets a fixed label from a string resource instead of a language name.
            if (locale == null) {
                name = getString(2132018359);
            } else {
                // Each language is named in its own language, for example Locale("de") gives
                // "Deutsch" rather than "German".
                name = locale.getDisplayLanguage(locale);
            }
            arrayList.add(name);
        }

        // The items list keeps the order of getSupportedLocales, which createResultBundle relies
        // on to turn a position back into a locale.
        return new DialogData(title, null, null, message, null, arrayList, null, 429);
    }

    @Override // app.dialog.BaseDialog
    public final Bundle createResultBundle(DialogAction dialogAction) {
        Intrinsics.checkNotNullParameter(dialogAction, "action");
        AppCompatActivity activityRef = (AppCompatActivity) getActivity();
        // Only an item selection with the fragment still attached to an activity changes the
        // language; every other action falls through to return the arguments.
        if ((dialogAction instanceof ItemSelected) && activityRef != null) {
            AppLanguageInstaller appLanguageInstaller = ((LanguageManager) LanguageManager.instance.getValue()).installer;
            Object value = LanguageManager.instance.getValue();
            // getOrNull turns a position outside the list into null, and null is then applied like
            // the null entry.
            Locale locale = (Locale) CollectionsKt.getOrNull(
                    ((LanguageManager) value).localeSource.getSupportedLocales(), ((ItemSelected) dialogAction).itemPosition);

            appLanguageInstaller.getClass();
            // A null locale is applied directly, with no install check.
            if (locale == null) {
                AppLanguageInstaller.applyLocale(locale);
            } else {
                boolean installed = true;
                // The install check is skipped, and the language counts as installed, when the
                // application has all languages or the chosen language is English.
                if (!appLanguageInstaller.application.hasAllLanguages() && !Intrinsics.areEqual(locale.getLanguage(), Locale.ENGLISH.getLanguage())) {
                    Iterable installedLanguages = appLanguageInstaller.installManager.getInstalledLanguages();
                    Intrinsics.checkNotNullExpressionValue(installedLanguages, "getInstalledLanguages(...)");
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(installedLanguages, 10));
                    Iterator it = installedLanguages.iterator();
                    while (it.hasNext()) {
                        // Only language codes are compared, so an installed "pt-BR" becomes "pt"
                        // and makes Locale("pt", "PT") count as installed.
                        arrayList.add(Locale.forLanguageTag((String) it.next()).getLanguage());
                    }

                    installed = CollectionsKt.toSet(arrayList).contains(locale.getLanguage());
                }
                if (installed) {
                    AppLanguageInstaller.applyLocale(locale);
                } else {
                    // A language that is not installed yet is not applied here;
                    // ChangeLanguageCoroutine gets the installer, activity and locale and runs
                    // asynchronously.
                    BuildersKt.launch(W.f(activityRef), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ChangeLanguageCoroutine(appLanguageInstaller, activityRef, locale, null));
                }
            }
        }
        // The fragment's arguments are returned for every action, whether or not a language was
        // changed.
        return requireArguments();
    }
}
