// Stand-in for Firebase's com.google.firebase.components.ComponentContainer, under the name this tree uses.
package app.components;

import app.providers.DependencyProvider;
import java.util.Set;

/** Looks up the dependencies a component declared. */
public interface DependencyContainer {
    Object get(Class cls);

    Set getSet(DependencyKey key);

    DependencyProvider getProvider(DependencyKey key);

    Object getInstance(DependencyKey key);

    DependencyProvider getProviderFor(Class cls);

    DeferredDependency getDeferred(DependencyKey key);
}
