package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CancellableContinuation;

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
        // Any kind other than 0 resumes target with Unit, so target must be a CancellableContinuation.
        switch (this.kind) {
            case 0:
                ((Ref.BooleanRef) target).element = true;
                return Unit.INSTANCE;
            default:
                Unit unit = Unit.INSTANCE;
                ((CancellableContinuation) target).resumeWith(unit);
                return unit;
        }
    }
}
