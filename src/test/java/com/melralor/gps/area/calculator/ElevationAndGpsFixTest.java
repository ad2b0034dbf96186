package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import app.elevation2.ElevationTileHolderImpl;
import app.location.model.LatLng2;
import app.location.model.LocationResult;
import com.melralor.gps.area.calculator.ui.service.LocationService;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import localserver.LocalTileServer;
import location.reader.LocationReaderManager;
import location.reader.LocationUpdateListener;
import location.reader.ReaderState;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Terrain elevation from a downloaded tile, and a GPS fix reaching the location reader. */
@RunWith(RobolectricTestRunner.class)
public class ElevationAndGpsFixTest {
    @Rule public TemporaryFolder tiles = new TemporaryFolder();

    /** Pumps the main looper (the coroutines' Main dispatcher) while background work runs. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms sleep, about 10 s, before the timeout fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            // Runs only the tasks already due and does not move the clock.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs one of the program's suspend calls on the Main dispatcher and gives its Result's value. */
    private static Object call(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws Exception {
        // The block runs on the main looper, which runs only while waitUntil pumps it.
        Deferred<Object> deferred = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
        waitUntil(deferred::isCompleted);
        Object result = deferred.getCompleted();
        // A suspend call returning Result comes back boxed; unbox-impl gives either the value or
        // the failure.
        if (result instanceof kotlin.Result) {
            result = kotlin.Result.class.getMethod("unbox-impl").invoke(result);
        }
        // A failure rethrows its exception, which assertThrows then sees; any other value passes
        // through.
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }

    @Test
    public void downloadsATerrainTileFromTheTileServerAndGivesTheGroundElevationOfAPoint() throws Exception {
        // SRTM tile N47E008: 1201 x 1201 big-endian 16-bit heights, row 0 at the north edge (48 N); 1000 m + row.
        int side = 1201;
        ByteBuffer heights = ByteBuffer.allocate(side * side * 2);
        for (int row = 0; row < side; row++) {
            for (int col = 0; col < side; col++) {
                // Row r holds 1000 + r in every column, so the height depends only on latitude.
                heights.putShort((short) (1000 + row));
            }
        }
        Files.write(new File(tiles.newFolder("N47"), "N47E008.hgt").toPath(), heights.array());
        LocalTileServer server = LocalTileServer.start(0, tiles.getRoot());
        System.setProperty("elevation.tiles.baseUrl", server.baseUrl());
        try {
            LocationReaderManager reader = LocationReaderManager.instance;
            // A tile the server doesn't have (404) fails the load.
            assertThrows(Exception.class, () -> call((scope, c) -> reader.requestElevation(new LatLng2(46.5, 8.5).toTile(), true, c)));
            LatLng2 point = new LatLng2(47.25, 8.5);
            // Forced load, as the elevation screen asks for a missing tile: downloaded, unpacked and stored.
            ElevationTileHolderImpl tile = (ElevationTileHolderImpl) call((scope, c) -> reader.requestElevation(point.toTile(), true, c));
            // One entry per row of the tile.
            assertEquals(side, tile.getData().length);
            // A GPS fix there gets its ground elevation from the stored tile: 3/4 of the way south, 0.4 * row 900 + 0.6 * row 901.
            LocationResult fix = startReaderAndSendFix(47.25, 8.5, null);
            // The 0.01 tolerance allows for floating-point rounding in the interpolation.
            assertEquals(1900.6, fix.altitudeApi, 0.01);
        } finally {
            server.stop();
            System.clearProperty("elevation.tiles.baseUrl");
        }
    }

    /**
     * Starts the location service as the map does when it goes to the background (the reader then runs for it), and
     * has the platform LocationManager report a GPS fix; gives the fix the reader built from it.
     */
    private static LocationResult startReaderAndSendFix(double latitude, double longitude, List<LocationResult> heard) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Access is granted before the service starts; without it the reader stays in
        // NoPermission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationReaderManager reader = LocationReaderManager.instance;
        // The listener is added before the service starts, so it hears the first fix.
        if (heard != null) {
            reader.addChangeListener(new LocationUpdateListener() {
                @Override public void onLocationChanged(LocationResult result) { heard.add(result); }
                @Override public void onStateChanged(ReaderState state) { }
            });
        }
        // The "start" action is delivered with flags 0 and start id 1.
        Robolectric.buildService(LocationService.class, new Intent().setAction("start")).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        // Any running state is accepted; only the two idle states fail.
        assertFalse(reader.state == ReaderState.Stopped || reader.state == ReaderState.NoPermission);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Accuracy of 4 m, checked against the reader's coordinate.
        fix.setAccuracy(4f);
        fix.setTime(1_700_000_000_000L);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // The reader may get the fix only once the main looper runs, so the loop pumps until there
        // is a last location.
        waitUntil(() -> reader.getLastLocation() != null);
        return reader.getLastLocation();
    }

    @Test
    public void theLocationServiceStartsTheReaderAndAGpsFixReachesItsListeners() throws Exception {
        // A thread-safe list, since the listener may be called off the test thread.
        List<LocationResult> heard = new CopyOnWriteArrayList<>();
        LocationResult last = startReaderAndSendFix(47.3769, 8.5417, heard);
        assertEquals(new LatLng2(47.3769, 8.5417), last.coordinate.latLng);
        assertEquals(4.0, last.coordinate.accuracy, 1e-6);
        assertEquals(last.coordinate, heard.get(heard.size() - 1).coordinate);
    }

    @Test
    public void withoutLocationPermissionTheServiceLeavesTheReaderStopped() {
        // No permission is granted here, so starting the service leaves the reader in
        // NoPermission.
        Robolectric.buildService(LocationService.class, new Intent().setAction("start")).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(ReaderState.NoPermission, LocationReaderManager.instance.state);
    }
}
