// Stand-in for Firebase's component key (com.google.firebase.components.Qualified), under the name this tree uses.
package app.components;

/** Identifies a dependency by its class; equal keys for equal classes. */
public final class DependencyKey {
    public final Class type;

    private DependencyKey(Class type) {
        this.type = type;
    }

    public static DependencyKey of(Class cls) {
        return new DependencyKey(cls);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DependencyKey && ((DependencyKey) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
