package lanretor;

import app.core2.SessionStatus;

/**
 * Mutable code and value pair; toProto copies both into a new SessionStatus.
 */
public final class ConfigEntry {
    public int code;
    public String value;

    public ConfigEntry() {
    }

    public ConfigEntry(int code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Each call builds a fresh SessionStatus holding the current code and value.
     */
    public SessionStatus toProto() {
        SessionStatus status = new SessionStatus();
        status.code = code;
        status.value = value;
        return status;
    }
}
