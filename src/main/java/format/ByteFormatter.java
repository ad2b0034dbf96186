package format;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** R8-merged facade: byte-size formatting, a concurrent set factory and capture helpers (the called members). */
public final class ByteFormatter {
    private ByteFormatter() {}

    /** A set that may be changed while another thread iterates it, kept in the order of adding. */
    public static Set createSet() {
        return new CopyOnWriteArraySet();
    }

    /** A byte count as text: 512 B, 1.5 KB, 20.0 MB, 1.2 GB (powers of 1024). */
    public static String formatSize(long bytes) {
        // Below 1024 in either sign, the bytes are shown whole, for example -512 B.
        if (Math.abs(bytes) < 1024) {
            return bytes + " B";
        }
        double value = bytes;
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = -1;
        // Stops at TB, so larger sizes stay in TB, for example 2048 TB.
        while (Math.abs(value) >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the dot as the decimal separator; 1536 gives 1.5 KB.
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    public static String format(long bytes) {
        return formatSize(bytes);
    }
}
