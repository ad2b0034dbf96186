/*
 * Supplies the inputs that ViewModelLazy needs, each read from a lazily resolved
 * ViewModelStoreOwner; $version picks which one compute returns.
 */
package app.location;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;
import app.functional.Producer;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class LazyStateSource extends Lambda implements Producer {
    public final int $version;
    public final Object $viewModel$delegate;

    public LazyStateSource(int i, Object obj) {
        super(0);
        this.$version = i;
        this.$viewModel$delegate = obj;
    }

    @Override // app.functional.Producer
    public final Object compute() {
        switch (this.$version) {
            case 0:
                // Version 0 returns the owner's ViewModelStore, so the view model is kept in that
                // owner's store.
                return ((ViewModelStoreOwner) ((Lazy) this.$viewModel$delegate).getValue()).getViewModelStore();
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.$viewModel$delegate).getValue();
                // Version 1 uses the owner's default creation extras when it offers them, and
                // CreationExtras.Empty otherwise, for example for a plain ViewModelStoreOwner.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            default:
                // Any other version returns the held object unchanged.
                return this.$viewModel$delegate;
        }
    }
}
