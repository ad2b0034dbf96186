/*
 * Exercises measuring on the map screen with touch taps that the map view turns into map clicks.
 * Three taps make a triangle whose area, perimeter and point count appear in the info card. The
 * back button, the point dialog's delete button and its coordinate fields then change those
 * points. A last test turns on work in background, records with GPS and sends locations through
 * the location service while the activity is stopped, then checks that every location became a
 * point in order. tap, idle and sendFix all advance the shared main looper, so posted work has run
 * before each assertion.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import app.location.model.LocationResult;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.melralor.gps.area.calculator.ui.MainActivity;
import com.melralor.gps.area.calculator.ui.map.MapFragment;
import com.melralor.gps.area.calculator.ui.service.LocationService;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import location.reader.LocationReaderManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class MapMeasuringTest {

    @Test
    public void tappingThreePointsOnTheMapShowsTheAreaOfTheTriangle() {
        MapFragment map = openMap();
        tapTriangle(map);

        List<LatLng> points = new ArrayList<>(map.getMapManager().getPoints());
        assertEquals(3, points.size());
        // The program's info card in the US units (square feet first, feet first): area of the tapped
        // triangle, its closed perimeter, the point count.
        List<LatLng> ring = new ArrayList<>(points);
        // SphericalUtil.computeLength measures an open path, so the first point is appended to
        // close the ring for the perimeter; computeArea closes the polygon by itself.
        ring.add(points.get(0));
        // computeArea returns square metres, and dividing by 0.09290304 gives square feet before
        // formatting to two places. For example, 929.0304 m² becomes "10000.00 ft²". Likewise,
        // metres divided by 0.3048 give feet.
        assertShown(map, map.getString(R.string.info_area, String.format(Locale.US, "%.2f ft²", SphericalUtil.computeArea(points) / 0.09290304)));
        assertShown(map, map.getString(R.string.info_perimeter, String.format(Locale.US, "%.2f ft", SphericalUtil.computeLength(ring) / 0.3048)));
        assertShown(map, map.getString(R.string.info_points, 3));

        // Settings and back: the map keeps its mode and its points, drawn again.
        map.requireActivity().findViewById(R.id.settingsFragment).performClick();
        // Each navigation click is idled so its fragment transaction completes before the next
        // click.
        idle();
        map.requireActivity().findViewById(R.id.dashboardFragment).performClick();
        idle();
        assertEquals(points, map.getMapManager().getPoints());
        assertEquals(3, map.getMapManager().getMarkers().size());
        // The measure button stays hidden, showing that the map kept its measuring mode across the
        // trip to Settings.
        assertEquals(View.GONE, map.getBinding().measureAreaButton.getVisibility());
        assertShown(map, map.getString(R.string.info_points, 3));
    }

    @Test
    public void undoTakesBackTheLastTappedPointAndItsArea() {
        MapFragment map = openMap();
        tapTriangle(map);

        // Back removes the last tapped point, and with only two points left the area text reads
        // zero.
        map.getBinding().backButton.performClick();
        idle();

        assertEquals(2, map.getMapManager().getPoints().size());
        assertShown(map, map.getString(R.string.info_area, "0.00 ft²"));
        assertShown(map, map.getString(R.string.info_points, 2));
    }

    @Test
    public void thePointDialogsThirdButtonDeletesTheTappedPoint() {
        MapFragment map = openMap();
        tapTriangle(map);
        MapView view = map.getMapView();
        // This tap lands on the first point's screen spot, so it opens that point's dialog instead
        // of adding a fourth point.
        tap(view, view.getWidth() * 0.3f, view.getHeight() * 0.35f);

        DialogFragment dialog = (DialogFragment) map.getParentFragmentManager().findFragmentByTag("LatLngEditDialog");
        Button neutral = ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(map.getString(R.string.delete_point), neutral.getText().toString());
        neutral.performClick();
        idle();

        assertEquals(2, map.getMapManager().getPoints().size());
        assertShown(map, map.getString(R.string.info_points, 2));
    }

    @Test
    public void thePointDialogReadsDegreesMinutesAndSecondsWithASecondsMarkOrAHemisphere() {
        MapFragment map = openMap();
        tapTriangle(map);
        // Only the first two points are edited, at x 0.3 and 0.7. Worked example: 47 + 22/60 +
        // 36.8/3600 = 47.37689, and 8 + 32/60 + 30/3600 = 8.54167. A trailing "s" serves as the
        // seconds mark, while " S" marks the southern hemisphere and flips the sign: 33 + 52/60 +
        // 4.8/3600 = 33.868 becomes -33.868. Likewise 151 + 12/60 + 36/3600 = 151.21.
        editPoint(map, 0.3f, "47°22'36.8s", "8°32'30s");
        editPoint(map, 0.7f, "33°52'4.8 S", "151°12'36\"E");

        List<LatLng> points = map.getMapManager().getPoints();
        assertEquals(47.37689, points.get(0).latitude, 1e-4);
        assertEquals(8.54167, points.get(0).longitude, 1e-4);
        assertEquals(-33.868, points.get(1).latitude, 1e-4);
        assertEquals(151.21, points.get(1).longitude, 1e-4);
    }

    /** Taps the point at (x, 0.35) of the map view and answers its dialog with the typed coordinates. */
    private static void editPoint(MapFragment map, float x, String latitude, String longitude) {
        MapView view = map.getMapView();
        // Expects a point at this spot so that the tap opens its dialog; the positive button then
        // commits both typed strings.
        tap(view, view.getWidth() * x, view.getHeight() * 0.35f);
        DialogFragment dialog = (DialogFragment) map.getParentFragmentManager().findFragmentByTag("LatLngEditDialog");
        AlertDialog alert = (AlertDialog) dialog.requireDialog();
        ((EditText) alert.findViewById(R.id.latitudeInput)).setText(latitude);
        ((EditText) alert.findViewById(R.id.longitudeInput)).setText(longitude);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void withWorkInBackgroundOnEachGpsFixWhileTheAppIsAwayIsAddedAsAPointInOrder() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Background location permission is granted as well, because the service runs while the
        // activity is stopped.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // commit rather than apply, so the preference is written before the activity is built and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.pref_key_work_in_background), true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MapFragment map = mapOf(controller.get());
        // Measure area, "Walk with GPS", then the record button: the first fix is the first point.
        map.getBinding().measureAreaButton.performClick();
        idle();
        ListView modes = ((AlertDialog) ((DialogFragment) map.getParentFragmentManager().findFragmentByTag("MapModeDialog")).requireDialog()).getListView();
        // performItemClick on position 0 picks the first listed mode, using the adapter's view as
        // the clicked row.
        modes.performItemClick(modes.getAdapter().getView(0, null, modes), 0, 0);
        idle();
        // The location must arrive before the record button is pressed so that it becomes the
        // first point.
        sendFix(app, 47.000);
        map.getBinding().actionButton.performClick();
        idle();

        // Away from the app: the map starts the location service (run here as the system would) and three fixes come.
        controller.pause().stop();
        idle();
        // pause and stop put the activity in the background, which makes the map ask for the
        // service. Robolectric does not run started services itself, so the intent is taken from
        // the shadow and the service is created and started here.
        Robolectric.buildService(LocationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        sendFix(app, 47.001);
        sendFix(app, 47.002);
        sendFix(app, 47.003);
        // Resuming shows the collected points on the map. Steps of 0.001 from 47.000 give 47.001,
        // 47.002 and 47.003, checked in that order below.
        controller.start().resume();
        idle();

        List<LatLng> points = map.getMapManager().getPoints();
        // Four points in total: the one recorded before leaving and the three received while away.
        assertEquals(4, points.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(47.000 + i * 0.001, points.get(i).latitude, 1e-9);
        }
    }

    /** A GPS fix a minute after the last one (the reader asks for at most one a second). */
    private static void sendFix(Application app, double latitude) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(8.5);
        fix.setAccuracy(4f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation delivers the location to the listeners registered with the shadowed
        // LocationManager.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // The reader looks up the fix's address on the IO threads before it tells the map.
        for (int i = 0; i < 500 && !isLast(latitude); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(isLast(latitude));
        idle();
    }

    private static boolean isLast(double latitude) {
        LocationResult last = LocationReaderManager.instance.getLastLocation();
        // Compares with ==, so it holds only when the reader's last result carries exactly the
        // sent latitude; it is false while no result exists yet.
        return last != null && last.coordinate.latLng.latitude == latitude;
    }

    private static MapFragment openMap() {
        return mapOf(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static MapFragment mapOf(MainActivity activity) {
        // Idles first so that navigation has made the map the primary fragment before it is looked
        // up.
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (MapFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Three taps well apart on the map view (the map stand-in turns each into a map click with its LatLng). */
    private static void tapTriangle(MapFragment map) {
        MapView view = map.getMapView();
        int w = view.getWidth(), h = view.getHeight();
        // Fails early when the view has no size, since every tap position is a fraction of its
        // width and height.
        assertTrue("map view not laid out", w > 100 && h > 100);
        tap(view, w * 0.3f, h * 0.35f);
        tap(view, w * 0.7f, h * 0.35f);
        tap(view, w * 0.5f, h * 0.7f);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same spot 50 ms apart read as a tap; both events are recycled
        // after dispatch.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /** A visible text of the map screen starts with the expected one (further units follow after " / "). */
    private static void assertShown(MapFragment map, String expected) {
        List<String> shown = texts(map.requireView());
        // Also accepting the expected text followed by " / " lets a text that goes on to list
        // further units still match.
        assertTrue(expected + " not in " + shown, shown.stream().anyMatch(s -> s.equals(expected) || s.startsWith(expected + " / ")));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only visible TextViews count. The walk recurses depth first through every ViewGroup, so
        // the list order follows the view tree.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within the next 100 ms of the paused clock,
        // including short delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
