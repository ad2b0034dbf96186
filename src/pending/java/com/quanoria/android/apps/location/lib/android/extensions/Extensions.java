/*
 * Checks whether device location is on and, when it is off, submits a Play services
 * location-settings request whose resolution dialog is launched from the given activity.
 * askToEnableGpsIfNeeded calls getGpsEnabled first and only builds and submits the request when it
 * returns false. The listener it registers passes the finished task, with the activity, to
 * onGpsResolutionResult. getGpsEnabled picks its check by SDK level, and on old releases reads
 * secure settings through the location manager's own context.
 */
package com.quanoria.android.apps.location.lib.android.extensions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Objects;

import o5.c_2;
import o5.d_2;
import o5.e_2;
import o5.h_2;

import ra.i_2;

import v4.a_2;
import v4.b_2;
import v4.g_2;

import x5.k_2;
import x5.o_2;
import x5.t_2;

@Keep
public final class Extensions {
    public static final void askToEnableGpsIfNeeded(final FragmentActivity activity) {
        i_2.e(activity, "<this>");
        // Returning here means no settings request is built or sent while location is already on.
        if (getGpsEnabled(activity))
            return;
        final ArrayList locationRequestList = new ArrayList();
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.x = true;
        locationRequest.z(100);
        locationRequestList.add(locationRequest);
        d_2 settingRequest = new d_2(locationRequestList, true, false, null);
        a_2<a_2.d_2.c_2> api = c_2.a;
        v4.c_2 client = new h_2(activity);
        w4.h_2.a_2 builder = new w4.h_2.a_2();
        builder.a = new e_2(settingRequest);
        builder.d = 2426;
        x5.i_2 task = client.b(0, builder.a());

        t_2 taskImpl = (t_2) task;
        Objects.requireNonNull(taskImpl);
        // The lambda keeps the activity so the result handler can launch the resolution dialog
        // from it.
        o_2 listener = new o_2<>(k_2.a, completedTask -> onGpsResolutionResult(activity, completedTask));
        taskImpl.b.c(listener);
        x5.s_2.j(activity).k(listener);
        taskImpl.u();

    }

    private static final void onGpsResolutionResult(FragmentActivity $activity, x5.i_2 it) {
        i_2.e($activity, "$activity");
        i_2.e(it, "task");

        // A b_2 thrown by it.l is the only outcome acted on; a normal return ends the method with
        // nothing to do.
        try {
            it.l(b_2.class);
        } catch (b_2 exque) {
            // A dialog is shown only when all of these hold: this status code, an activity that is
            // not finishing, a g_2 instance, and a true z() on its status. Any other combination
            // is dropped silently.
            if (exque.p.q == 6) {
                if (!$activity.isFinishing()) {
                    if (exque instanceof g_2) {
                        b_2 resolvable = (g_2) exque;
                        Status status = resolvable.p;

                        if (status.z()) {
                            PendingIntent resolution = status.s;
                            Objects.requireNonNull(resolution, "null reference");
                            try {
                                // The result returns to the activity's onActivityResult with
                                // request code 56. A SendIntentException is swallowed, so a dialog
                                // that cannot start leaves location off without an error.
                                $activity.startIntentSenderForResult(resolution.getIntentSender(),
                                        56, null, 0, 0, 0);
                            } catch (IntentSender.SendIntentException e) {
                                // The settings dialog could not be started.
                            }
                        }
                    }
                }
            }
        }

    }

    public static final boolean getGpsEnabled(final Context context) {
        i_2.e(context, "<this>");
        // A missing LocationManager is fatal: the check below throws IllegalArgumentException
        // instead of returning false.
        Object service = z.a_2.d(context, LocationManager.class);
        if (service == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        LocationManager manager = (LocationManager) service;
        Field contextField = e0.a_2.a;
        int sdk = Build.VERSION.SDK_INT;
        boolean enabled;
        // From SDK 28 the answer comes from e0.a_2.a_3.c alone. SDK 20 to 27 skip the reflective
        // block and go straight to the provider checks.
        if (sdk >= 28) {
            enabled = e0.a_2.a_3.c(manager);
        } else {
            check: {
                // Older releases: read the location settings through the manager's own context.
                if (sdk <= 19) {
                    try {
                        // The reflected mContext field is cached in e0.a_2.a, so the lookup and
                        // setAccessible run only on the first call.
                        if (e0.a_2.a == null) {
                            (e0.a_2.a = LocationManager.class.getDeclaredField("mContext")).setAccessible(true);
                        }
                        Context managerContext = (Context) e0.a_2.a.get(manager);
                        if (managerContext != null) {
                            // On SDK 19 a nonzero location_mode breaks out of the labelled block
                            // to enabled = true, and zero returns false. Below 19, a non-empty
                            // location_providers_allowed string means enabled.
                            if (sdk == 19) {
                                if (Settings.Secure.getInt(managerContext.getContentResolver(), "location_mode", 0) != 0) {
                                    break check;
                                }
                                return false;
                            }
                            return !TextUtils.isEmpty(Settings.Secure.getString(managerContext.getContentResolver(),
                                    "location_providers_allowed"));
                        }
                    } catch (ClassCastException | SecurityException | NoSuchFieldException | IllegalAccessException e) {
                        // Fall back to the provider checks below.
                    }
                }
                // This is reached on SDK 20 to 27, or when reflection fails or the manager's
                // context is null. Location counts as on if either the network or the gps provider
                // is enabled.
                if (!manager.isProviderEnabled("network") && !manager.isProviderEnabled("gps")) {
                    return false;
                }
            }
            enabled = true;
        }
        return enabled;
    }
}
