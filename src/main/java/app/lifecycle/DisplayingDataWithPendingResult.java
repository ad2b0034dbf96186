/*
 * Value wrapper implementing FlagParcelCreator around a one-argument task; equality, hash code and
 * text all come from that task.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function1;

public final class DisplayingDataWithPendingResult implements FlagParcelCreator {
    public final Function1 task;

    public DisplayingDataWithPendingResult(Function1 task) {
        this.task = task;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingDataWithPendingResult)) {
            return false;
        }
        DisplayingDataWithPendingResult displayingDataWithPendingResult = (DisplayingDataWithPendingResult) obj;
        // task.equals is called directly, so this wrapper's task must be non-null; a null task in
        // the other wrapper just compares unequal.
        return this.task.equals(displayingDataWithPendingResult.task);
    }

    public final int hashCode() {
        return this.task.hashCode();
    }

    public final String toString() {
        return "DisplayingDataWithPendingResult(task=" + this.task + ")";
    }
}
