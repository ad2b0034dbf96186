/*
 * Suspending callback run for each list of imported measurements that turns the list into feedback
 * for the user. An empty list shows an invalid-file message. Otherwise it counts the entries that
 * carry a measurement, builds an imported/skipped summary and opens a confirm dialog whose
 * argument bundle carries the whole list under routing_data. As with the other suspend lambdas
 * here, create binds the list to a fresh instance and invokeSuspend never suspends.
 */
package saved.tasks;

import android.content.Context;
import android.os.Bundle;

import com.melralor.gps.area.calculator.R;
import com.melralor.gps.area.calculator.ui.saved.SavedFragment;

import collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import dialogs.ConfirmDialog;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.Unit;
import maps.internal.listeners.LocationUtils;
import androidx.core.os.BundleKt;
import app.util.CoroutineUtils;
import model.ImportedMeasurement;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ImportConfirmDialogUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedFragment fragment;
    /**
     * Set by create; holds the list of ImportedMeasurement for this run.
     */
    public Object importedList;

    public ImportConfirmDialogUpdate(SavedFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ImportConfirmDialogUpdate) create((List) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImportConfirmDialogUpdate importConfirmDialogUpdate = new ImportConfirmDialogUpdate(this.fragment, continuation);
        importConfirmDialogUpdate.importedList = obj;
        return importConfirmDialogUpdate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        List list = (List) this.importedList;
        boolean isEmpty = list.isEmpty();
        SavedFragment savedFragment = this.fragment;
        // An empty list shows only the invalid_file text, and no dialog is opened.
        if (isEmpty) {
            LocationUtils.showInfoMessage(savedFragment.getString(R.string.invalid_file), savedFragment);
        } else {
            // Shown in the fragment's own manager, where its result listeners are registered.
            final androidx.fragment.app.FragmentManager fragmentManager = savedFragment.getParentFragmentManager();
            final Context context = savedFragment.requireContext();
            String string = context.getString(R.string.import_summary);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Iterable iterable = list;
            // Number of records that carry imported data
            int i2 = 0;
            // In this branch the list is always a non-empty Collection, so the counting loop
            // always runs.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (((ImportedMeasurement) it.next()).measurement != null) {
                        i2++;
                        // Throws instead of letting the int count wrap past Integer.MAX_VALUE.
                        if (i2 < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
            }
            // Skipped is the remainder. For 5 entries with 3 non-null measurements, the text shows
            // the imported label with 3 and, on the next line, the skipped label with 2.
            String summary = context.getString(R.string.imported_count) + ": " + i2 + "\n" + context.getString(R.string.skipped_count) + ": " + (list.size() - i2);
            Intrinsics.checkNotNullExpressionValue(summary, "toString(...)");
            Context context2 = context;
            String string2 = context2.getString(R.string.ok);
            String string3 = context2.getString(R.string.cancel);
            // All entries go into the ArrayList stored under routing_data, including skipped ones
            // whose measurement is null.
            ArrayList arrayList = CollectionUtils.toArrayList(list);
            Bundle bundleOf = BundleKt.bundleOf(new Pair("routing_data", arrayList));
            // Shown under the tag ImportConfirmDialog with the import_summary text, the count
            // summary, and the ok and cancel labels.
            ConfirmDialog.show(fragmentManager, "ImportConfirmDialog", string, summary, string2, string3, null, bundleOf, 64);
        }
        return Unit.INSTANCE;
    }
}
