/*
 * Builds a fresh notification on each call: it looks up the app's launch intent, wraps it in a
 * PendingIntent for taps, and fills a low-priority, ongoing notification on CHANNEL_ID.
 */
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.melralor.gps.area.calculator.R;

import notificationcompat.NotificationManagerWrapper;

/**
 * Builds the notification of the foreground location service on the "locationAreaMeter" channel
 * (App registers the channel); tapping it opens the app.
 */
public final class LocationServiceNotifier {
    /**
     * From API 26, a notification posted on an id with no registered channel is not shown, so this
     * must match the registered channel's id.
     */
    public static final String CHANNEL_ID = "locationAreaMeter";

    public final Context context;
    public final NotificationManagerWrapper notificationManager;

    public LocationServiceNotifier(Context context, NotificationManagerWrapper notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;
    }

    public final Notification buildNotification() {
        // getLaunchIntentForPackage returns null when the package has no launcher activity; the
        // notification is then built without a content intent and a tap opens nothing.
        Intent launch = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
        // FLAG_IMMUTABLE is required when targeting Android 12 or later; FLAG_UPDATE_CURRENT makes
        // a matching PendingIntent with request code 0 take this intent's extras.
        PendingIntent contentIntent = launch == null ? null
                : PendingIntent.getActivity(this.context, 0, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Ongoing keeps the user from swiping it away; only-alert-once silences rebuilds posted
        // under the same id; PRIORITY_LOW gives pre-26 devices the low level a channel sets on
        // newer ones.
        return new NotificationCompat.Builder(this.context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle(this.context.getString(R.string.gps_notification_title))
                .setContentText(this.context.getString(R.string.gps_notification_text))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }
}
