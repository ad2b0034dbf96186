package notificationcompat;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** androidx NotificationManagerCompat under its R8 name: the compat manager and the platform NotificationManager it wraps. */
public final class NotificationManagerWrapper {
    public final NotificationManagerCompat compat;
    public final NotificationManager manager;

    /**
     * Both fields are fixed at construction and reach the same system notification service, one
     * through the compat API and one through the platform API.
     */
    public NotificationManagerWrapper(Context context) {
        this.compat = NotificationManagerCompat.from(context);
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
