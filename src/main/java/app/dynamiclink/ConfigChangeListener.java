/*
 * Callback that receives a raw Map of configuration values in one call.
 */
package app.dynamiclink;

import java.util.Map;

public interface ConfigChangeListener {
    void accept(Map configValues);
}
