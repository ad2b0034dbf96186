/*
 * Drives the map screen under Robolectric to open the location problems guide, then checks which
 * problem rows it lists and what each row's button starts. openGuide builds MainActivity, finds
 * the MapFragment as the nav host's primary fragment and taps its accuracy button. rows idles the
 * main looper and lays out the guide's RecyclerView so its view holders exist, and title and fix
 * then read or click one row by adapter position. Each test sets the shadowed system state
 * (location off, granted permissions, network capabilities) before it opens the guide.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.melralor.gps.area.calculator.ui.MainActivity;
import com.melralor.gps.area.calculator.ui.map.MapFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The map's accuracy button opens the location problems guide, whose rows ask for what is missing; the missing
 * internet connection is told in a dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class LocationProblemsTest {

    /**
     * Without this explicit measure and layout at a fixed 1000 by 1000 size, the RecyclerView
     * binds no children and findViewHolderForAdapterPosition returns null. Idling first lets the
     * dialog and its adapter finish their pending posts.
     */
    private static RecyclerView rows(DialogFragment guide) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = guide.requireDialog().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    /**
     * Reads the title of the bound row at this adapter position. The row must fall inside the
     * laid-out area; otherwise the view holder is null and the call throws.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.titleText)).getText().toString();
    }

    /**
     * Clicks the row's fixButton, then idles so that any permission request, dialog or activity
     * start it posts has run before the caller checks.
     */
    private static void fix(RecyclerView list, int row) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.fixButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Launches the app and taps the map's accuracy button, which opens the guide. */
    private static DialogFragment openGuide() {
        // setup() takes the activity through create, start and resume and makes it visible; the
        // extra idle lets the navigation host attach the map fragment.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        MapFragment map = (MapFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        map.requireView().findViewById(R.id.locationAccuracyButton).performClick();
        ShadowLooper.idleMainLooper();
        // The guide is shown through the map's parent fragment manager under this tag, so a null
        // here means the tap did not open it.
        return (DialogFragment) map.getParentFragmentManager().findFragmentByTag("LocationProblemsFragment");
    }

    @Test
    public void theGuideListsTheMissingPermissionAndLocationOffAndItsButtonsAskForThem() {
        Application app = RuntimeEnvironment.getApplication();
        // Location services are off and no permission is granted yet; the first assertions show
        // that only the permission row is listed at this point.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        DialogFragment guide = openGuide();
        MainActivity activity = (MainActivity) guide.requireActivity();
        RecyclerView list = rows(guide);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.problem_location_permission), title(list, 0));

        fix(list, 0);
        // The first row's button asks for coarse location only.
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // The map's own request at start is still unanswered here, so Android cancels this one at once; allowed
        // afterwards, the button rechecks and the guide moves on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        fix(rows(guide), 0);
        // The list is read again after the recheck because its contents have changed. It now holds
        // three rows, with location services at position 2, and that row's button should start the
        // system location settings screen.
        list = rows(guide);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.problem_location_services), title(list, 2));
        fix(list, 2);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, opened.getAction());
    }

    @Test
    public void withoutInternetTheGuidesNoConnectionDialogClosesOnOkAndTheGuideStays() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Empty NetworkCapabilities on the active network report no internet capability, so the
        // guide lists the no-internet row at position 3.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        DialogFragment guide = openGuide();
        RecyclerView list = rows(guide);
        assertEquals(app.getString(R.string.no_internet_connection), title(list, 3));

        fix(list, 3);
        // The connection dialog is held in the guide's child fragment manager, not the activity's.
        DialogFragment dialog = (DialogFragment) guide.getChildFragmentManager().findFragmentByTag("InternetConnectionDialog");
        ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // After OK the dialog fragment is gone, but the guide still lists the problem because the
        // connection is still missing.
        assertNull(guide.getChildFragmentManager().findFragmentByTag("InternetConnectionDialog"));
        assertEquals(app.getString(R.string.no_internet_connection), title(rows(guide), 3));
    }
}
