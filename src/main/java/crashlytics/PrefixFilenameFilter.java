/*
 * Accepts directory entries whose names start with the prefix, case-sensitively, ignoring the
 * directory; an empty prefix accepts every name.
 */
package crashlytics;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(final String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(final File dir, final String filename) {
        return filename.startsWith(prefix);
    }
}
