/*
 * Checks the preference store that LoggerFactory.create returns for Robolectric's application.
 * Values set through applyEdits are read back from the same store and from a second store made
 * under the same name. A key set to null reads back as null. An edit holding a Double throws
 * IllegalStateException and stores none of its values. The main looper is idled after each edit so
 * that work posted to it runs before the reads.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.prefs.EditablePrefs;
import app.prefs.PrefKey;
import app.prefs.PreferenceStore;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.LoggerFactory;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    private static final PrefKey COUNT = new PrefKey("count");
    private static final PrefKey NAME = new PrefKey("name");

    @Test
    public void editsAreWrittenAndSeenByTheNextSnapshotAndStore() {
        PreferenceStore store = LoggerFactory.create(RuntimeEnvironment.getApplication(), "test-prefs");
        store.applyEdits(edit -> {
            ((EditablePrefs) edit).set(COUNT, 5);
            ((EditablePrefs) edit).set(NAME, "field");
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, store.snapshot().get(COUNT));
        // A new store under the same name "test-prefs" still sees NAME, so the stored value does
        // not depend on the store object that wrote it.
        assertEquals("field", LoggerFactory.create(RuntimeEnvironment.getApplication(), "test-prefs").snapshot().get(NAME));

        store.applyEdits(edit -> {
            ((EditablePrefs) edit).set(NAME, null);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(store.snapshot().get(NAME));
    }

    @Test
    public void aValueOfAnUnsupportedTypeRejectsTheWholeEdit() {
        PreferenceStore store = LoggerFactory.create(RuntimeEnvironment.getApplication(), "test-prefs-bad");
        assertThrows(IllegalStateException.class, () -> store.applyEdits(edit -> {
            ((EditablePrefs) edit).set(NAME, "kept back");
            ((EditablePrefs) edit).set(COUNT, 1.5d);
            return Unit.INSTANCE;
        }));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(store.snapshot().get(NAME));
    }
}
