// Stand-in for Firebase's component factory lambdas, under the name this tree uses: kind 9 builds the
// wrapped component inside a trace section named after it.
package factories;

import android.os.Trace;

import app.navigation.DeepLinkBuilder;
import components.Component;
import components.ComponentSource;

public final class ComponentFactory implements ComponentSource {
    public final int kind;
    public final Object target;
    public final String name;

    public ComponentFactory(int kind, Object target, String name) {
        this.kind = kind;
        this.target = target;
        this.name = name;
    }

    @Override
    public Object createComponent(DeepLinkBuilder container) {
        Trace.beginSection(name);
        try {
            return ((Component) target).factory.createComponent(container);
        } finally {
            Trace.endSection();
        }
    }
}
