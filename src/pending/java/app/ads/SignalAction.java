package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import n8.n_2;

import x8.g_2;

/**
 * Zero-argument callback whose behaviour depends on kind.
 */
public final class SignalAction implements Function0 {
    // 0: sets a boolean flag, otherwise resumes a continuation
    public final int kind;
    public final Object target;

    public SignalAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 resumes target with Unit, so target must be a g_2.
        switch (this.kind) {
            case 0:
                ((n_2) target).a = true;
                return Unit.INSTANCE;
            default:
                Unit unit = Unit.INSTANCE;
                ((g_2) target).f(unit);
                return unit;
        }
    }
}
