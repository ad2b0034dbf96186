// Stand-in for Firebase's component model (com.google.firebase.components.Component) as the R8-merged
// app/util/AppHelpersKt names it: the members it calls.
package component;

import java.util.List;

import state.LockState;

public class Component {
    public final Class type;
    public final int kind;
    public final List dependencies;
    public final Object factory;

    public Component(Class type, int kind, List dependencies, Object factory) {
        this.type = type;
        this.kind = kind;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static LockState builder(Class type) {
        return new LockState(type);
    }
}
