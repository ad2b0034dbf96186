package view;

import android.os.Build;
import android.view.View;

/**
 * Utils intended to use with views
 */
public abstract class ViewUtils {

  public static final int SDK_VERSION;

  static {
    SDK_VERSION = Build.VERSION.SDK_INT;
  }

  /**
   * Calculates progress of playback position in percents
   *
   * @param current  - current playback position
   * @param duration - duration of item
   * @return progress in percents
   */
  public static int calculateProgress(long current, long duration) {
    // Non-positive duration yields 0 instead of dividing by zero; for example 30000 of 120000
    // gives 25.
    int progress = duration > 0 ? (int)((current * 1.0 / duration) * 100.0) : 0;

    // Clamping keeps the result within 0 to 100 when current is negative or beyond duration.
    if (progress < 0) {
      progress = 0;
    }

    if (progress > 100) {
      progress = 100;
    }

    return progress;
  }

  /**
   * Returns string representing time in "mm:ss" format
   *
   * @param time - time in milliseconds
   * @return time
   */
  public static String formatTime(long time) {
    StringBuilder builder = new StringBuilder();

    final long minutes = time / (1000 * 60);
    // Seconds within the current minute, for example 125000 ms gives 5; minutes are not wrapped at
    // an hour, so 3725000 ms gives "62:05".
    final long seconds = (time % (1000 * 60 * 60)) % (1000 * 60) / 1000;

    // Minutes below ten are zero-padded to two digits; zero or negative minutes print "00".
    if (minutes >= 10) {
      builder.append(minutes);
    } else if (minutes > 0) {
      builder.append(0);
      builder.append(minutes);
    } else {
      builder.append("00");
    }

    builder.append(":");

    // Same padding for seconds; negative seconds also print "00".
    if (seconds >= 10) {
      builder.append(seconds);
    } else if (seconds > 0) {
      builder.append(0);
      builder.append(seconds);
    } else {
      builder.append("00");
    }

    return builder.toString();
  }

  /**
   * The same as {@link View#setSystemUiVisibility}.
   * Read this method doc for more detailed information.
   *
   * @param v - target view for update system UI visibility
   * @param open - true shows all system controls, false hides them and goes to fullscreen
   */
  public static void setFullscreen(View v, boolean open) {
    if (v == null) {
      return;
    }

    // Zero clears all flags, restoring system bars.
    if (open) {
      v.setSystemUiVisibility(0);
    } else if (SDK_VERSION >= Build.VERSION_CODES.KITKAT) {
      v.setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              | View.SYSTEM_UI_FLAG_IMMERSIVE);
    } else if (SDK_VERSION >= Build.VERSION_CODES.JELLY_BEAN) {
      v.setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LOW_PROFILE
              | View.SYSTEM_UI_FLAG_FULLSCREEN);
    } else {
      // Below Jelly Bean only low-profile mode is available.
      v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
  }
}
