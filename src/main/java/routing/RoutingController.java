package routing;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.billing.launch.LaunchBillingScreenKt;

import app.dialog.DialogAction;
import app.dialog.Neutral;
import app.dialog.Positive;
import app.location.model.LatLng3;
import app.location3.LatLngEditDialog;
import app.location3.ListDialogFragment;
import app.util.AppHelpersKt;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.melralor.gps.area.calculator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation helper of one screen: the fragment that dialogs send their results to, and the
 * screens it opens from there.
 */
public final class RoutingController {
    public final Fragment fragment;

    public RoutingController(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the paywall for the named source (the feature or screen that asked for it), once the
     * fragment is resumed.
     */
    public void navigate(String sourceName) {
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LaunchBillingScreenKt.launchBillingScreen(fragment, sourceName,
                        fragment.requireContext(), true, (kotlin.coroutines.Continuation) continuation));
    }

    /** The paywall opened from a subscriptions entry (settings). */
    public void openSubscriptions(String sourceName) {
        navigate(sourceName);
    }

    /** The paywall opened from a screen's premium button (saved detail). */
    public void open(String sourceName) {
        navigate(sourceName);
    }

    /**
     * Lists the paired Bluetooth devices to pick the external GPS receiver from; the pick comes
     * back to {@link #fragment} under "BluetoothDevicesNamesDialog".
     */
    public void showBluetoothDevicesNames(List<String> names) {
        // A fragment that is no longer attached ignores the request. Otherwise getString and
        // requireContext would throw IllegalStateException.
        if (!fragment.isAdded()) {
            return;
        }
        Bundle additionalArgs = new Bundle();
        // Copies, so later changes to names don't reach the dialog's arguments.
        additionalArgs.putStringArrayList("items", new ArrayList<>(names));
        AppHelpersKt.showPickerDialog(fragment, "BluetoothDevicesNamesDialog", fragment.getString(R.string.location_provider_bluetooth), new ArrayList<>(names), additionalArgs);
    }

    /**
     * Asks how to measure (GPS walk, tapping, view only: the order DialogActionHandler kind 23 reads)
     * before a new measurement of this mode; the pick comes back under "MapModeDialog".
     */
    public void startMeasurement(app.measurement.model.MeasurementMode mode) {
        if (!fragment.isAdded()) {
            return;
        }
        // An answer's index is its position in this list. Keep the order in step with the reader.
        ArrayList<String> items = new ArrayList<>(java.util.Arrays.asList(fragment.getString(R.string.map_mode_gps),
                fragment.getString(R.string.map_mode_tap), fragment.getString(R.string.map_mode_view)));
        Bundle additionalArgs = new Bundle();
        // Locale.ROOT keeps upper-casing the same on every device locale, so for example "i"
        // becomes "I" even in Turkish.
        additionalArgs.putString("routing_data", mode.name().toUpperCase(java.util.Locale.ROOT));
        Bundle arguments = new Bundle();
        arguments.putString("title", fragment.getString(R.string.map_mode_title));
        arguments.putStringArrayList("items", items);
        arguments.putBundle("additionalArgs", additionalArgs);
        ListDialogFragment dialog = new ListDialogFragment();
        dialog.setArguments(arguments);
        dialog.showDialog(fragment.getParentFragmentManager(), fragment.getViewLifecycleOwner(), "MapModeDialog");
    }

    /**
     * Routes the point edit dialog's answers (key "LatLngEditDialog"): Positive moves the point to
     * the typed coordinates, Neutral deletes it.
     */
    public void editMarker(Function2<LatLng, LatLng3, Unit> onEditConfirmed, Function1<LatLng, Unit> onDelete) {
        // Registered in the parent manager with the fragment as owner. It replaces any earlier
        // listener for this key, and results are delivered only while the fragment is at least
        // STARTED.
        fragment.getParentFragmentManager().setFragmentResultListener("LatLngEditDialog", fragment, (key, bundle) -> {
            DialogAction action = (DialogAction) bundle.getParcelable("baseDialogAction");
            LatLng startLatLng = (LatLng) bundle.getParcelable("startLatLng");
            // Without the original point there is nothing to move or delete, so such a result is
            // ignored.
            if (startLatLng == null) {
                return;
            }
            // Any action other than Neutral or Positive does nothing.
            if (Neutral.INSTANCE.equals(action)) {
                onDelete.invoke(startLatLng);
            } else if (Positive.INSTANCE.equals(action)) {
                LatLng3 typed = (LatLng3) bundle.getParcelable("latLng");
                // A Positive answer without typed coordinates is ignored.
                if (typed != null) {
                    onEditConfirmed.invoke(startLatLng, typed);
                }
            }
        });
    }

    /** Opens the point edit dialog for a tapped marker. */
    public void update(LatLng latLng) {
        if (!fragment.isAdded()) {
            return;
        }
        Bundle arguments = new Bundle();
        // The dialog returns this point as startLatLng with its answer. editMarker drops any
        // answer that lacks it.
        arguments.putParcelable("startLatLng", latLng);
        LatLngEditDialog dialog = new LatLngEditDialog();
        dialog.setArguments(arguments);
        dialog.showDialog(fragment.getParentFragmentManager(), fragment.getViewLifecycleOwner(), "LatLngEditDialog");
    }
}
