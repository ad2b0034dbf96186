package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** The lifecycle coroutine scopes (ViewModelKt.viewModelScope, LifecycleOwnerKt.lifecycleScope): the called members, handed on. */
public final class LifecycleScopes {
    private LifecycleScopes() {}

    /**
     * The returned scope is cancelled when the view model is cleared.
     */
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * The returned scope is cancelled when the owner's lifecycle is destroyed.
     */
    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
