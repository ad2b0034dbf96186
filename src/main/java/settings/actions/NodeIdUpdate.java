/*
 * Applied to a preferences edit: kind 1 adds nodeId to the stored set of reminded watch ids and
 * writes the set back, and any other kind throws.
 */
package settings.actions;

import app.prefs.EditablePrefs;
import app.wear.install.WearSettingsKeys;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A preferences edit (for PreferenceStore.applyEdits): kind 1 records nodeId among the reminded watch ids. */
public final class NodeIdUpdate implements Function1 {
    public final String nodeId;
    public final int kind;

    public NodeIdUpdate(String nodeId, int kind) {
        this.nodeId = nodeId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object edit) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        EditablePrefs prefs = (EditablePrefs) edit;
        // A new LinkedHashSet keeps the stored order, and adding an id already present leaves it
        // unchanged.
        Set ids = new LinkedHashSet(WearSettingsKeys.getRemindedWearIds(prefs));
        ids.add(nodeId);
        prefs.set(WearSettingsKeys.REMINDED_WEAR_IDS_KEY, ids);
        return Unit.INSTANCE;
    }
}
