/*
 * MainActivity's component is built lazily from three parts: the application's graph, a
 * ScopedComponent kept in a ViewModel, and the activity itself. getComponentManager builds it at
 * most once per manager. It uses double-checked locking on a private lock and a volatile field.
 * retainedViewModel goes through the activity's ViewModelStore, so an activity recreated after a
 * configuration change gets the same ActivityViewModel and the same ScopedComponent.
 */
package managers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.gpsdata.ActivityComponent;
import app.gpsdata.AppComponent;
import app.gpsdata.ScopedComponent;

import com.melralor.gps.area.calculator.ui.MainActivity;

import components.ServiceComponentProvider;

/**
 * Builds MainActivity's component once (Hilt's ActivityComponentManager), over the application's
 * singleton component and a retained component that outlives configuration changes.
 */
public final class ActivityComponentManager {
    public final MainActivity activity;
    private final Object lock = new Object();
    private volatile ActivityComponent component;

    public ActivityComponentManager(MainActivity activity) {
        this.activity = activity;
    }

    public AppComponent appComponent() {
        // Throws ClassCastException when the application is not a ServiceComponentProvider or its
        // graph is not an AppComponent.
        return (AppComponent) ((ServiceComponentProvider) this.activity.getApplication()).getDependencyGraph();
    }

    /** The retained view model of the activity, made once per activity scope. */
    public ActivityViewModel retainedViewModel() {
        final AppComponent appComponent = appComponent();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The store calls this factory only while it holds no ActivityViewModel, so one
                // ScopedComponent is made per activity scope.
                return modelClass.cast(new ActivityViewModel(new ScopedComponent(appComponent)));
            }
        };
        ComponentActivity owner = this.activity;
        return new ViewModelProvider(owner.getViewModelStore(), factory).get(ActivityViewModel.class);
    }

    public ActivityComponent getComponentManager() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    // Second null check under the lock: another thread may have built the
                    // component while this one waited.
                    this.component = new ActivityComponent(appComponent(), retainedViewModel().scopedComponent, this.activity);
                }
            }
        }
        return this.component;
    }
}
