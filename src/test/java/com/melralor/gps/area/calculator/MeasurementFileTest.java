/*
 * Round-trips measurements through the app's two file loaders: it exports with each one and
 * imports through the pair, and it also checks foreign KML and an unknown file. The pair is built
 * on the app's FileStore from a mode 0 and a mode 1 loader. Each file comes from
 * createTimestampedFile in that store. saveFiles and load are Kotlin suspend functions, so every
 * call goes through run, which blocks in runBlocking and hands the continuation on.
 */
package com.melralor.gps.area.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;
import app.cache.FileStore;
import app.core2.ContextFormatter;
import app.lang.Results;
import app.measurement.model.Measurement;
import app.measurement.model.MeasurementMode;
import app.storage2.FileLoader;
import app.storage2.ParseSuccess;
import com.google.android.gms.maps.model.LatLng;
import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.datetime.Instant;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Saved measurements exported as KML and as GPX files are read back by the import with their names, kinds and points. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementFileTest {
    /**
     * One fixed instant shared by both measurements, so createDate can be compared exactly after
     * import.
     */
    private static final Instant CREATED = Instant.Companion.fromEpochMilliseconds(1_700_000_000_000L);
    /**
     * An area measurement with three points and a distance measurement with two; both are exported
     * together into one file.
     */
    private static final Measurement FIELD = new Measurement("a", "North field", CREATED, CREATED, MeasurementMode.Area, null,
            Arrays.asList(new LatLng(48.1, 11.5), new LatLng(48.1, 11.51), new LatLng(48.11, 11.51)));
    private static final Measurement FENCE = new Measurement("b", "Fence", CREATED, CREATED, MeasurementMode.Distance, null,
            Arrays.asList(new LatLng(48.2, 11.6), new LatLng(48.21, 11.62)));

    private static Object run(kotlin.jvm.functions.Function2<Object, Object, Object> block) throws InterruptedException {
        // runBlocking runs the block on the current thread with an empty context and returns its
        // result, so each suspend call finishes before the next line runs.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke(scope, continuation));
    }

    @Test
    public void exportedKmlAndGpxFilesImportWithTheirMeasurements() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        FileStore store = (FileStore) app.fileManager.get();
        // The saved screen's loaders: KML (mode 0) first, GPX second; the import tries them in that order.
        ContextFormatter loaders = new ContextFormatter(new FileLoader(app, store, 0), new FileLoader(app, store, 1));
        for (Object loader : new Object[] {loaders.first, loaders.second}) {
            FileLoader exporter = (FileLoader) loader;
            Object created = store.createTimestampedFile(CREATED, exporter.getExtension());
            // A null from Results.exceptionOrNull is checked before the result is cast to File.
            assertNull(Results.exceptionOrNull(created));
            File file = (File) created;
            run((scope, c) -> exporter.saveFiles(file, Arrays.asList(FIELD, FENCE), (kotlin.coroutines.Continuation) c));

            // Import goes through the pair rather than the exporting loader, so the format must be
            // recognised from the file itself. The results come back in export order, FIELD then
            // FENCE.
            List<?> imported = (List<?>) run((scope, c) -> loaders.load(file, (kotlin.coroutines.Continuation) c));
            // The file name serves as the failure message, showing which format broke.
            assertEquals(file.getName(), 2, imported.size());
            for (int i = 0; i < 2; i++) {
                Measurement expected = i == 0 ? FIELD : FENCE;
                Measurement back = ((ParseSuccess) imported.get(i)).measurement;
                assertEquals(expected.name, back.name);
                assertEquals(expected.measurementMode, back.measurementMode);
                assertEquals(expected.points, back.points);
                assertEquals(expected.createDate, back.createDate);
            }
        }
    }

    @Test
    public void kmlFromOtherToolsImportsEveryPointWhateverWhitespaceSeparatesThem() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        FileStore store = (FileStore) app.fileManager.get();
        ContextFormatter loaders = new ContextFormatter(new FileLoader(app, store, 0), new FileLoader(app, store, 1));
        File file = (File) store.createTimestampedFile(CREATED, "kml");
        // As Google Earth writes it, all tuples on one line; and an indented block, one tuple a line.
        String[] rings = {"8.54,47.37,0 8.55,47.37,0 8.55,47.38,0 8.54,47.38,0 8.54,47.37,0",
            "\n      8.54,47.37,0\n      8.55,47.37,0\n      8.55,47.38,0\n      8.54,47.38,0\n      8.54,47.37,0\n    "};
        try (FileWriter out = new FileWriter(file)) {
            out.write("<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>");
            for (String ring : rings) {
                out.write("<Placemark><name>Lake</name><Polygon><outerBoundaryIs><LinearRing><coordinates>" + ring
                        + "</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>");
            }
            out.write("</Document></kml>");
        }
        List<?> imported = (List<?>) run((scope, c) -> loaders.load(file, (kotlin.coroutines.Continuation) c));
        List<LatLng> square = Arrays.asList(new LatLng(47.37, 8.54), new LatLng(47.37, 8.55), new LatLng(47.38, 8.55), new LatLng(47.38, 8.54));
        // Two placemarks give two measurements, each equal to the same square whatever whitespace
        // separated its tuples.
        assertEquals(2, imported.size());
        for (Object result : imported) {
            assertEquals(square, ((ParseSuccess) result).measurement.points);
        }
    }

    @Test
    public void aFileOfNeitherFormatImportsNothing() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        FileStore store = (FileStore) app.fileManager.get();
        ContextFormatter loaders = new ContextFormatter(new FileLoader(app, store, 0), new FileLoader(app, store, 1));
        File file = (File) store.createTimestampedFile(CREATED, "txt");
        try (FileWriter out = new FileWriter(file)) {
            out.write("not a map file");
        }
        // When neither loader recognises the file, load yields null rather than an empty list.
        assertNull(run((scope, c) -> loaders.load(file, (kotlin.coroutines.Continuation) c)));
    }
}
