/*
 * A single options value with nothing set, which compares equal to any NoOpOptions and always
 * hashes to one fixed value.
 */
package auth.options;

import app.api.Defaults;

import common.Preconditions;

import java.util.Arrays;

/** Options singleton whose values are all unset. */
public final class NoOpOptions implements Defaults {
    public static final NoOpOptions INSTANCE = new NoOpOptions();

    @Override
    public final boolean equals(Object o) {
        // Every compared pair is null, so once the instanceof check passes, the result rests only
        // on Preconditions.equal for null pairs.
        return o == this
                ? true
                : o instanceof NoOpOptions
                        && Preconditions.equal(null, null)
                        && Preconditions.equal(null, null)
                        && Preconditions.equal(null, null)
                        && Preconditions.equal(null, null)
                        && Preconditions.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array of nine unset values, so all instances share one hash, consistent
        // with equals.
        return Arrays
                .hashCode(
                        new Object[] {
                                false,
                                false,
                                null,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null
                        });
    }
}
