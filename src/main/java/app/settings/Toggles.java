/*
 * Immutable holder of three boolean flags, built either by copying the same-named flags from a
 * ClientOptions instance or from explicit values; the fields are public and final.
 */
package app.settings;

import app.client.ClientOptions;

public final class Toggles {
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;

    public Toggles(ClientOptions options) {
        this.flagOne = options.flagOne;
        this.flagTwo = options.flagTwo;
        this.flagThree = options.flagThree;
    }

    public Toggles(boolean flagOne, boolean flagTwo, boolean flagThree) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }
}
