/*
 * Function0 whose invoke returns Unit for every kind value, so each instance acts as a no-op
 * callback.
 */
package app.highlight;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda implements Function0 {
    public final int kind;

    /**
     * The first argument goes to Lambda as the arity; the second is stored as kind and read only
     * by the switch.
     */
    public UnitFunction(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        // Every branch, including default, returns Unit.INSTANCE, so no kind value changes the
        // result.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
