/*
 * Immutable pair of heap figures with value equality and a readable form that prints sizes through
 * ByteFormatter, along with used memory and the free share of the maximum.
 */
package app.lifecycle;

import format.ByteFormatter;

import java.util.Arrays;

public final class MemoryInfo {
    public final long maxMemory;
    public final long freeMemory;

    public MemoryInfo(long maxMemory, long freeMemory) {
        this.maxMemory = maxMemory;
        this.freeMemory = freeMemory;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoryInfo)) {
            return false;
        }
        MemoryInfo memoryInfo = (MemoryInfo) obj;
        return this.maxMemory == memoryInfo.maxMemory && this.freeMemory == memoryInfo.freeMemory;
    }

    public final int hashCode() {
        long max = this.maxMemory;
        // Each long is folded to 32 bits, and the two are combined with the usual multiplier 31.
        int i = ((int) (max ^ (max >>> 32))) * 31;
        long free = this.freeMemory;
        return i + ((int) (free ^ (free >>> 32)));
    }

    public final String toString() {
        long max = this.maxMemory;
        // Used memory is max minus free, so with 512 MB max and 362 MB free it prints 150 MB.
        String s = ByteFormatter.formatSize(max);
        long free = this.freeMemory;
        return "MemoryInfo(maxMemory=" + s + ", freeMemory=" + ByteFormatter.formatSize(free) + ", usedMemory=" + ByteFormatter.formatSize(max - free)
                + ", freeMemoryPercentage="
                + String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf((double) free / max)}, 1)) + ")";
    }
}
