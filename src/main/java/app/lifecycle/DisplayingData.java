/*
 * Value wrapper implementing FlagParcelCreator around a no-argument task; two wrappers are equal
 * when their tasks are equal, and the hash code and text come from the task.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayingData implements FlagParcelCreator {
    public final kotlin.jvm.functions.Function0 task;

    public DisplayingData(kotlin.jvm.functions.Function0 task) {
        this.task = task;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingData)) {
            return false;
        }
        DisplayingData displayingData = (DisplayingData) obj;
        // Equality depends wholly on the task, and hashCode below uses the same task, so equal
        // wrappers hash alike.
        return Intrinsics.areEqual(this.task, displayingData.task);
    }

    public final int hashCode() {
        return this.task.hashCode();
    }

    public final String toString() {
        return "DisplayingData(task=" + this.task + ")";
    }
}
