// Stand-in for Firebase sessions' stored data, under the name this tree uses.
package app.support;

/** The stored session id (may be null). */
public final class Kind {
    public final String sessionId;

    public Kind(String sessionId) {
        this.sessionId = sessionId;
    }
}
