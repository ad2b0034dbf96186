package device;

import app.api.InsetsHelper;

/**
 * Provides the value reported by {@link InsetsHelper}.
 */
public final class ValueProvider {

  public static final ValueProvider INSTANCE = new ValueProvider();

  /**
   * Returns the value reported by {@link InsetsHelper#getAdServicesExtensionVersion()}.
   *
   * @return the reported value
   */
  public final int getValue() {
    // Delegates every call; nothing is cached, so each call reads the current value.
    return InsetsHelper.getAdServicesExtensionVersion();
  }
}
