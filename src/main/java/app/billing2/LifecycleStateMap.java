package app.billing2;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle state ordinals to the case labels used by AdapterDetachObserver.
public abstract class LifecycleStateMap {
    /**
     * Sized to the enum so any ordinal indexes safely. Only ordinal 0 maps to 1, and every other
     * state reads 0.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$o_2;

    static {
        int[] map = new int[Lifecycle.State.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$o_2 = map;
    }
}
