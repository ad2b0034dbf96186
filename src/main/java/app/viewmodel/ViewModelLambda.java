package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory producer of a fragment's viewModels() delegate: the default factory of the store owner
 * in the lazy, else the fragment's own default factory. kind is the R8 group index.
 */
public final class ViewModelLambda extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;
    public final Lazy owner;

    public ViewModelLambda(Fragment fragment, int kind, Lazy owner) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.fragment = fragment;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy here resolves the owner only when a factory is first asked for.
        Object storeOwner = this.owner.getValue();
        // An owner without a default factory, or one returning null, falls back to the fragment's
        // factory.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
