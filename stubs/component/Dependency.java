// Stand-in for Firebase's component dependency (com.google.firebase.components.Dependency) as the R8-merged
// app/util/AppHelpersKt names it: the member it calls.
package component;

public class Dependency {
    public final Class type;

    public Dependency(Class type) {
        this.type = type;
    }

    public static Dependency required(Class type) {
        return new Dependency(type);
    }
}
