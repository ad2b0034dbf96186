/*
 * Drives the main activity under Robolectric into the compass and the terrain radar through its
 * nav controller, with the arguments the saved measurement's actions pass. The compass test
 * installs a rotation-vector sensor, feeds one GPS fix and one rotation event, then checks the
 * bearing, heading text, title and the calibration dialog. The radar test serves a flat terrain
 * tile from a local tile server, whose address reaches the program through a system property. It
 * waits for the profile, opens the help tutorial and taps the compass view. Background work is
 * awaited by waitUntil, which advances the main looper's clock between short real sleeps.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import app.location.model.LatLng2;
import com.melralor.gps.area.calculator.ui.MainActivity;
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity;
import com.quanoria.android.apps.gps.compass.lib.android.ui.compass.CompassFragment;
import com.quanoria.android.apps.terrain.radar.lib.android.ui.chart.ElevationChart;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import localserver.LocalTileServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The compass (heading from the rotation sensor, bearing to a target) and the terrain radar's way to it. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    /**
     * Each test gets a new empty folder, deleted afterwards, used as the tile server's root.
     */
    @Rule public TemporaryFolder tiles = new TemporaryFolder();

    /** Runs the main looper, its clock (and so the layout frames) included, while background work runs. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 20 ms of looper time and 10 ms of real sleep: about 20 s on the
        // looper clock before the test fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Checked once more so that a condition which became true in the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Fragment shownFragment(MainActivity activity) {
        // The nav host's child fragment manager holds the destinations; its primary navigation
        // fragment is the one on screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theCompassShowsTheSensorHeadingAndTheBearingToATargetDueWest() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        // Added before the activity is built, so the sensor exists when the compass registers its
        // listener.
        sensors.addSensor(rotation);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As the saved measurement's "compass" action does: the target is 0.1 degree west of the user.
        activity.getNavController().navigate(R.id.compassFragment, BundleKt.bundleOf(new kotlin.Pair<>("targetLatLng", new LatLng2(47.3769, 8.4417))));
        // The view model registers its sensor listener 0.2 s after it starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        CompassFragment compass = (CompassFragment) shownFragment(activity);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(47.3769);
        // Same latitude as the target and 0.1 degree further east, so the target lies due west:
        // bearing 270.
        fix.setLongitude(8.5417);
        fix.setTime(1_700_000_000_000L);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // The phone turned 30 degrees east of north: a rotation of -30 degrees about the vertical axis.
        double half = Math.toRadians(-15);
        // Rotation-vector values are a quaternion (x, y, z, w); a turn of angle a about the
        // vertical axis is z = sin(a/2), w = cos(a/2), so a = -30 degrees gives half = -15
        // degrees.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation).setTimestamp(1L)
                .setValues(new float[] {0f, 0f, (float) Math.sin(half), (float) Math.cos(half)}).build());
        // The bearing is set only once both the fix and the heading have been handled; the extra
        // idle then lets the heading text update.
        waitUntil(() -> compass.getBinding().compassView.destination != null);
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(270), compass.getBinding().compassView.destination);
        assertEquals("30° NE", compass.getBinding().headingText.getText().toString());
        assertEquals("Compass", activity.getSupportActionBar().getTitle());

        shadowOf(activity).clickMenuItem(R.id.action_calibrate_compass);
        ShadowLooper.idleMainLooper();
        // Looked up by tag in the compass's parent fragment manager.
        DialogFragment calibrate = (DialogFragment) compass.getParentFragmentManager().findFragmentByTag("CalibrateCompassDialog");
        AlertDialog dialog = (AlertDialog) calibrate.getDialog();
        assertTrue(dialog.isShowing());
        // It tells how to calibrate, not about a watch.
        assertEquals("Calibrate compass", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Only a word of the message is checked, so rewording the rest keeps this passing.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("figure-eight"));
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    /** Real text layout: the tutorial shrinks its labels until they fit, which needs text that measures. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void theRadarLoadsItsProfileAndItsHelpShowsTheTutorialAndItsCompassOpensTheCompassAimedAtThePoint() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The tile server has the terrain around the point: SRTM tile N47E008, 1201 x 1201 heights of 1000 m.
        ByteBuffer heights = ByteBuffer.allocate(1201 * 1201 * 2);
        while (heights.hasRemaining()) {
            heights.putShort((short) 1000);
        }
        // The tile sits in a latitude folder under the server root, as N47/N47E008.hgt.
        Files.write(new File(tiles.newFolder("N47"), "N47E008.hgt").toPath(), heights.array());
        // Port 0 lets the system pick a free port; baseUrl() reports the address actually used.
        LocalTileServer server = LocalTileServer.start(0, tiles.getRoot());
        // Set before the radar opens, so its tile download goes to this server.
        System.setProperty("elevation.tiles.baseUrl", server.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As the saved measurement's "radar" action does.
        LatLng2 point = new LatLng2(47.3769, 8.5417);
        activity.getNavController().navigate(R.id.terrainRadarFragment, BundleKt.bundleOf(new kotlin.Pair<>("latLng", point)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Terrain radar", activity.getSupportActionBar().getTitle());
        ElevationChart chart = activity.findViewById(R.id.elevationChart);
        // The server is stopped and the property cleared even when the wait times out, so no later
        // test reaches a dead address.
        try {
            waitUntil(() -> chart.chartData != null && chart.chartData.elevations.contains(1000.0));
        } finally {
            server.stop();
            System.clearProperty("elevation.tiles.baseUrl");
        }
        // With the profile loaded: no premium offer, no error with Resolve, no download progress with Cancel.
        for (int id : new int[] {R.id.infoText, R.id.secondaryButton, R.id.messageView, R.id.resolveButton, R.id.progressLayout, R.id.cancelDownloadButton}) {
            // The resource entry name in the message tells which view was wrongly shown; isShown
            // is false when the view or any ancestor is not visible.
            assertFalse(activity.getResources().getResourceEntryName(id), activity.findViewById(id).isShown());
        }

        shadowOf(activity).clickMenuItem(R.id.elevationHelpButton);
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity then takes
        // it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent tutorial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric records started activities without launching them, so the tutorial is built
        // here from the recorded intent.
        FullscreenActivity pages = Robolectric.buildActivity(FullscreenActivity.class, tutorial).setup().get();
        // One page per marked part of the screen: chart, map, distance and direction.
        assertEquals(4, ((ViewPager2) pages.findViewById(R.id.viewPager)).getAdapter().getItemCount());

        activity.findViewById(R.id.compassView).performClick();
        ShadowLooper.idleMainLooper();
        // The compass destination receives the radar's point under the argument name the compass
        // reads its target from.
        assertEquals(point, shownFragment(activity).requireArguments().get("targetLatLng"));
        assertEquals("Compass", activity.getSupportActionBar().getTitle());
    }
}
