package app.navigation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lambdas of a fragment's viewModels() delegate, grouped by R8: kind 6 returns the captured
 * fragment (the owner producer), kind 7 returns the ViewModelStoreOwner the captured producer
 * gives.
 */
public final class LazyLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object captured;

    public LazyLambda(int kind, Object captured) {
        // Arity 0, as Function0 requires.
        super(0);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7:
                // Casts the producer's result, so a producer that returns something other than a
                // ViewModelStoreOwner throws ClassCastException here.
                return (ViewModelStoreOwner) ((Function0) this.captured).invoke();
            // Kind 6 and any other kind return the captured value as it is.
            default:
                return this.captured;
        }
    }
}
