/*
 * Callback receiving a ChangeEvent through onConfigChanged, with no result.
 */
package lanretor;

import events.ChangeEvent;

public interface ConfigListener {
    void onConfigChanged(ChangeEvent change);
}
