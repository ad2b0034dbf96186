// Stand-in for Firebase's com.google.firebase.inject.Provider, under the name this tree uses.
package app.providers;

/** Provides an instance on request. */
public interface DependencyProvider {
    Object get();
}
