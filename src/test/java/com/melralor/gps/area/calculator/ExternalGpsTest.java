package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.ParcelUuid;

import app.cache.PreferenceKeys;
import app.prefs.EditablePrefs;
import app.prefs.PrefKey;
import app.prefs.PreferenceStore;

import com.melralor.gps.area.calculator.ui.MainActivity;
import com.melralor.gps.area.calculator.ui.service.LocationService;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import location.reader.LocationReaderManager;
import location.reader.ReaderState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowLooper;

/**
 * The location source is a paired Bluetooth GPS receiver, chosen before the device is: the NMEA sentences it sends
 * become the reader's fix, the newest one each time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExternalGpsTest.ReceiverDevice.class)
public class ExternalGpsTest {
    /** Robolectric's device, keeping the socket the program opens so the test can feed its input. */
    @Implements(BluetoothDevice.class)
    public static class ReceiverDevice extends ShadowBluetoothDevice {
        /**
         * Written on the reader's thread and read by the polling test thread; volatile makes the
         * write visible there.
         */
        static volatile BluetoothSocket socket;

        @Implementation
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            // Keeps the socket Robolectric creates so the test can feed its input stream.
            return socket = super.createRfcommSocketToServiceRecord(uuid);
        }

        /** The reader looks for its device by name on each start: a restart without end stops here at the timeout. */
        @Implementation
        protected String getName() {
            // JUnit's timeout interrupts the test's thread; throwing here ends a loop that never
            // checks the interrupt itself.
            if (Thread.currentThread().isInterrupted()) throw new IllegalStateException("the reader restarts without end");
            return super.getName();
        }
    }

    @Test(timeout = 120000)
    public void nmeaSentencesOfThePairedReceiverBecomeTheFix() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // BLUETOOTH is an install-time permission of the manifest, which Android grants and Robolectric does not.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothDevice receiver = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        ReceiverDevice device = Shadow.extract(receiver);
        // The reader finds the receiver by this name, the value chosen below under customInterval.
        device.setName("GNSS");
        // The Serial Port Profile UUID, the RFCOMM service of a Bluetooth GPS receiver.
        device.setUuids(new ParcelUuid[]{ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB")});
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setBondedDevices(Collections.singleton(receiver));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationReaderManager reader = LocationReaderManager.instance;
        // External GPS is chosen first (its device entry shows only then): the reader fails and stays so.
        choose(activity, PreferenceKeys.trackingMode, "2");
        assertEquals(ReaderState.FailedToStart, reader.state);
        choose(activity, PreferenceKeys.customInterval, "GNSS");
        Robolectric.buildService(LocationService.class, new Intent().setAction("start")).create().startCommand(0, 1);
        // The connection opens off the test thread, so the socket appears only later.
        waitUntil(() -> ReceiverDevice.socket != null);

        OutputStream feed = ((ShadowBluetoothSocket) Shadow.extract(ReceiverDevice.socket)).getInputStreamFeeder();
        // 4807.038,N is 48 + 7.038 / 60 = 48.1173°; 01131.000,E is 11 + 31 / 60 = 11.5167°. The
        // value after * is each sentence's checksum and must be recomputed when a field changes.
        feed.write(("$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47\r\n"
                + "$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A\r\n").getBytes());
        feed.flush();
        waitUntil(() -> reader.getLastLocation() != null);
        assertEquals(48.1173, reader.getLastLocation().coordinate.latLng.latitude, 1e-4);
        assertEquals(11.5167, reader.getLastLocation().coordinate.latLng.longitude, 1e-4);
        // RMC gives 22.4 knots; the fix holds metres per second.
        assertEquals(22.4 * 1852 / 3600, reader.getLastLocation().speed.value, 1e-3);

        // The next position sent moves the fix.
        feed.write(("$GPGGA,123520,4808.038,N,01132.000,E,1,08,0.9,545.4,M,46.9,M,,*41\r\n"
                + "$GPRMC,123520,A,4808.038,N,01132.000,E,022.4,084.4,230394,003.1,W*6C\r\n").getBytes());
        feed.flush();
        // 4808.038,N is 48.1340°, above 48.13 only once the second position is read; 01132.000,E
        // is 11.5333°.
        waitUntil(() -> reader.getLastLocation().coordinate.latLng.latitude > 48.13);
        assertEquals(11.5333, reader.getLastLocation().coordinate.latLng.longitude, 1e-4);

        // Choosing the phone's GPS stops the receiver's reader, and its connection is closed.
        choose(activity, PreferenceKeys.trackingMode, "0");
        assertFalse(ReceiverDevice.socket.isConnected());
    }

    private static void choose(MainActivity activity, PrefKey key, String value) {
        ((PreferenceStore) activity.settingsStore).applyEdits(prefs -> {
            ((EditablePrefs) prefs).put(key, value);
            return kotlin.Unit.INSTANCE;
        });
        // Setting listeners run on the main looper, so they have reacted before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 50 ms looper time plus 10 ms real sleep, letting the reader's
        // threads run: 25 s on the looper clock.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // The receiver is polled once a second on the main looper's clock.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
