/*
 * Startup jobs selected by kind. Kind 0 builds a one-thread pool and runs kind 1 on it, and kind 1
 * calls DragContext.install with a new executor and the default callback. Kind 2 syncs the app's
 * locales with the system on API 33 and later, then sets n_2.f. Any other kind calls n_2.p.
 */
package app.core4;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import o.l_2;
import o.m_2;
import o.n_2;

public final class StartupTask implements Runnable {
    public final int kind;
    public final Context context;

    public StartupTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Core size 0 with keep-alive 0 lets the single worker thread exit as soon as its
                // queue is empty.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                threadPoolExecutor.execute(new StartupTask(this.context, 1));
                return;
            case 1:
                N0.c_2 executor = new N0.c_2(0);
                M6.f_2 callback = DragContext.DEFAULT_CALLBACK;
                DragContext.install(this.context, executor, callback, false);
                return;
            case 2:
                // On API 33+ hands the stored app locales to the system once, then disables the holder service check.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33) {
                    Context context = this.context;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The component's enabled state works as a done marker. Once it reads 1
                    // (enabled), later runs skip the sync.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        Y.e_2 locales;
                        if (sdk >= 33) {
                            Object localeService = n_2.c();
                            if (localeService != null) {
                                locales = Y.e_2.c(m_2.a(localeService));
                            } else {
                                locales = Y.e_2.b;
                            }
                        } else {
                            locales = n_2.c;
                            if (locales == null) {
                                locales = Y.e_2.b;
                            }
                        }
                        // The tags from N.g_2.l are pushed to the locale service only when the
                        // system holds no locales for the app. Existing system locales are left
                        // untouched.
                        if (locales.a.isEmpty()) {
                            String tags = N.g_2.l(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                m_2.b(systemService, l_2.a(tags));
                            }
                        }
                        // Sets state 1 (COMPONENT_ENABLED_STATE_ENABLED) with flag DONT_KILL_APP.
                        // This happens even when nothing was pushed, so the sync runs at most
                        // once.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every API level, including below 33 where this is the only effect.
                n_2.f = true;
                return;
            default:
                n_2.p(this.context);
                return;
        }
    }
}
