// Stand-in for Firebase's com.google.firebase.inject.Deferred, under the name this tree uses.
package app.components;

/** A dependency that may become available later. */
public interface DeferredDependency {
}
