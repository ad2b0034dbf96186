package app.client;

/** Stand-in for Crashlytics' feature flags (collect reports, collect ANRs, collect build ids), the three values Toggles copies. */
public final class ClientOptions {
    /**
     * Like any Java boolean field, all three flags start false until they are set.
     */
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
}
