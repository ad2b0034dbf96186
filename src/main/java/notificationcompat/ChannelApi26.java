package notificationcompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;

/**
 * NotificationChannelCompat's API 26 calls under their R8 name, with the values the location
 * channel is built with: low importance (an ongoing service notice), a badge, the given sound,
 * no lights and no vibration; no description or group.
 */
public final class ChannelApi26 {
    private ChannelApi26() {}

    public static NotificationChannel create(String id, CharSequence name) {
        // Importance is set only here. Once the channel exists, the app can no longer change it.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void setDescription(NotificationChannel channel) {
        channel.setDescription(null);
    }

    public static void setGroup(NotificationChannel channel) {
        channel.setGroup(null);
    }

    public static void setShowBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void setSound(NotificationChannel channel, Uri sound, AudioAttributes attributes) {
        channel.setSound(sound, attributes);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void setLightColor(NotificationChannel channel) {
        // Colour 0 has no effect while enableLights(false) keeps the lights off.
        channel.setLightColor(0);
    }

    public static void setVibrationPattern(NotificationChannel channel) {
        // With a null pattern and vibration off, this channel never vibrates.
        channel.setVibrationPattern(null);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void register(NotificationManager manager, NotificationChannel channel) {
        // Registering an id that already exists keeps its importance, sound, lights and vibration.
        // Only the name and description are updated.
        manager.createNotificationChannel(channel);
    }
}
