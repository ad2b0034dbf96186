package app.shared;

/** The compass library's process-wide instance, injected into the main activity so the library is set up with it. */
public final class SharedState {
}
