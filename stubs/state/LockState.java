// Stand-in for Firebase's Component.Builder as the R8-merged app/util/AppHelpersKt names it: the members it calls.
package state;

import java.util.ArrayList;
import java.util.List;

import component.Component;
import component.Dependency;

public class LockState {
    public final Class componentType;
    public final List dependencies = new ArrayList();
    public int type;
    public Object factory;

    public LockState(Class componentType) {
        this.componentType = componentType;
    }

    public void add(Dependency dependency) {
        dependencies.add(dependency);
    }

    public Component build() {
        // No factory check here, unlike Firebase's builder.
        return new Component(componentType, type, dependencies, factory);
    }
}
