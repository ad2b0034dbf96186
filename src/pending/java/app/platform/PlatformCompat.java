/*
 * Static helpers, each making one Android framework call or field write on the builder, context,
 * configuration or media player passed in. The framework calls all sit in this one class rather
 * than at the call sites.
 */
package app.platform;

import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.StrictMode;

import app.measurement.DynamicReceiver;

public abstract class PlatformCompat {
    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void registerReceiverWithPermission(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        // Registers with a fixed broadcast permission, so only senders that hold it reach the
        // receiver. The null scheduler makes onReceive run on the main thread.
        context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static void registerReceiver(Context context, DynamicReceiver dynamicReceiver, IntentFilter intentFilter, int flags) {
        // flags are passed through unchanged. They carry registration options such as whether the
        // receiver is exported.
        context.registerReceiver(dynamicReceiver, intentFilter, flags);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // Replaces the whole colorMode bit field, so the caller must merge the gamut and HDR bits
        // before calling.
        configuration.colorMode = colorMode;
    }

    public static void seekToPreviousSync(MediaPlayer mediaPlayer, long msec) {
        // The four seek helpers differ only in mode. PREVIOUS_SYNC and NEXT_SYNC move to the sync
        // frame before or after msec, CLOSEST_SYNC to the nearest sync frame, and CLOSEST to the
        // nearest frame of any kind.
        mediaPlayer.seekTo(msec, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        // Adds detection of unbuffered I/O on the thread to the policy being built.
        builder.detectUnbufferedIo();
    }

    public static void seekToNextSync(MediaPlayer mediaPlayer, long msec) {
        mediaPlayer.seekTo(msec, MediaPlayer.SEEK_NEXT_SYNC);
    }

    public static void seekToClosestSync(MediaPlayer mediaPlayer, long msec) {
        mediaPlayer.seekTo(msec, MediaPlayer.SEEK_CLOSEST_SYNC);
    }

    public static void seekToClosest(MediaPlayer mediaPlayer, long msec) {
        mediaPlayer.seekTo(msec, MediaPlayer.SEEK_CLOSEST);
    }
}
