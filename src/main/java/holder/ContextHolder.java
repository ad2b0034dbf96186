package holder;

import android.content.Context;

/** A context handed in after construction (AppComponent.createContextHolder); kind is the R8 merge's selector, unused here. */
public final class ContextHolder {
    public final int kind;
    /**
     * Null until it is set after construction; reading it earlier gives null.
     */
    public Context context;

    public ContextHolder(int kind) {
        this.kind = kind;
    }
}
