// Stand-in for androidx.databinding.BaseObservable (data binding runtime, not served), written from its callers:
// the generated bindings announce a changed variable with notifyPropertyChanged(BR id).
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable {
    private final List<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();

    /** Tells the registered callbacks that the property with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // A repeated add notifies twice; the library ignores repeats.
        mCallbacks.add(callback);
    }

    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    /** Receives notifyPropertyChanged calls. */
    public abstract static class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(BaseObservable sender, int propertyId);
    }
}
