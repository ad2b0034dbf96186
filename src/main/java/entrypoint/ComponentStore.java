/*
 * Looks a view model's class name up in the key list: a listed class gets a fresh view-model
 * component built over a SavedStateHandle from the creation extras, and the provider stored under
 * that name in the component's map creates the instance. Unlisted classes go to the delegate
 * unchanged.
 */
package entrypoint;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.collect.ClassNameList;
import app.gpsdata.ViewModelComponent;
import app.state.StateBinder;

import javax.inject.Provider;

/**
 * The activity's default view-model factory (Hilt's HiltViewModelFactory): view models the graph
 * knows are built by a new view-model component over their SavedStateHandle; any other class goes
 * to the delegate factory.
 */
public final class ComponentStore implements ViewModelProvider.Factory {
    private final StateBinder componentBuilder;
    private final ViewModelProvider.Factory delegate;
    private final ClassNameList viewModelKeys;

    public ComponentStore(StateBinder componentBuilder, ViewModelProvider.Factory delegate, ClassNameList viewModelKeys) {
        this.componentBuilder = componentBuilder;
        this.delegate = delegate;
        this.viewModelKeys = viewModelKeys;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        String name = modelClass.getName();
        if (!this.viewModelKeys.contains(name)) {
            return this.delegate.create(modelClass, extras);
        }
        // createSavedStateHandle reads the saved-state and view-model-store owners from the extras
        // and throws when they are missing.
        SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(extras);
        ViewModelComponent component = this.componentBuilder.build(handle);
        Provider provider = component.getViewModelMap().get(name);
        if (provider == null) {
            throw new IllegalStateException("Expected the view model " + name + " in the graph's view model map");
        }
        // Class.cast checks the provided object at run time, so a map entry of another type throws
        // ClassCastException here.
        return modelClass.cast(provider.get());
    }
}
