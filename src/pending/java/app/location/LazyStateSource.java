package app.location;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.core5.Placeholders;
import app.functional.Producer;
import app.lang.Lazy;
import app.runtime.LambdaBase;

/**
 * One class serves three producers, chosen by version. 0 gives the view model store, 1 the
 * creation extras, and any other value returns the held object as is.
 */
public final class LazyStateSource extends LambdaBase implements Producer {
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
                return ((ViewModelStoreOwner) ((Lazy) this.$viewModel$delegate).getValue()).getViewModelStore();
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.$viewModel$delegate).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner : null;
                // Owners without a default factory fall back to empty extras.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : Placeholders.empty;
            }
            default:
                return this.$viewModel$delegate;
        }
    }
}
