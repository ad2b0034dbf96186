/*
 * Callback that reports either a failure or an integer code with a Serializable payload.
 */
package app.core4;

import java.io.Serializable;

public interface LoadCallback {
    void onFailure();

    void onResult(int i, Serializable serializable);
}
