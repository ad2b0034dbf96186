// Stand-in for Firebase's com.google.firebase.components.DependencyException, under the name this tree uses.
package app.errors;

/** Thrown when a component asks for a dependency it did not declare. */
public final class MissingDependencyException extends RuntimeException {
    public MissingDependencyException(String message) {
        super(message);
    }
}
