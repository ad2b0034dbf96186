package app.measurement.model;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every instance gets a random uuid. Subclasses hash on that uuid, so hashCode agrees with equals.
 */
public abstract class MapAction {
    public boolean active = true;
    public boolean undone;
    public final UUID uuid = UUID.randomUUID();

    // Actions are equal when they share the same uuid.
    @Override
    public boolean equals(Object obj) {
        UUID otherUuid;
        MapAction mapAction;
        UUID compared = null;
        if (obj instanceof MapAction) {
            mapAction = (MapAction) obj;
        } else {
            mapAction = null;
        }
        if (mapAction != null) {
            otherUuid = mapAction.uuid;
        } else {
            otherUuid = null;
        }
        // uuid is never null, so a null or non-MapAction argument always compares unequal.
        UUID ownUuid = this.uuid;
        if (otherUuid != null) {
            compared = otherUuid;
        }
        return Intrinsics.areEqual(ownUuid, compared);
    }

    public abstract MapAction inverse();

    /** Whether this entry undoes an earlier action (the route editor's name for undone). */
    public boolean isUndone() {
        return undone;
    }

    public void setUndone(boolean undone) {
        this.undone = undone;
    }

    /** Whether the user made this action (not an undo or redo step); the route editor's name for active. */
    public boolean isNew() {
        return active;
    }

    public void setNew(boolean isNew) {
        this.active = isNew;
    }
}
