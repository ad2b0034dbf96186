// Stand-in for Firebase sessions' datastore keys, under the name this tree uses.
package app.support;

/** The key the session id is stored under. */
public final class SupportKeys {
    public static final Object key = "session_id";

    private SupportKeys() {
    }
}
