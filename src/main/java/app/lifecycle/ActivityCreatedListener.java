/*
 * Callback that LifecycleManager calls with each newly created AppCompatActivity.
 */
package app.lifecycle;

import androidx.appcompat.app.AppCompatActivity;

public interface ActivityCreatedListener {
    void onActivityReady(AppCompatActivity activity);
}
