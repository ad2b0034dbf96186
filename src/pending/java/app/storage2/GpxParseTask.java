package app.storage2;

import app.lang.Result;
import app.lang.ResultFailure;
import app.lang.Unit;

import com.google.android.gms.maps.model.LatLng;

import j$.time.Clock;
import j$.time.Instant;

import app.measurement.Measurement;
import app.measurement.MeasurementMode;
import app.measurement.MeasurementModeCompanion;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.shared.CoroutineUtils;

import app.scope.CoroutineScope;

import app.time.Timestamp;
import app.time.TimestampParsing;

import app.xml.XmlDocuments;

import app.collections.CollectionUtils;
import app.collections.TextUtils;

import app.navui.NavUiUtils;

import app.intrinsics.Intrinsics;

import app.suspend.SuspendLambda;

import app.function.Function2;

import app.continuation.Continuation;

import app.coroutine.CoroutineSingletons;

/**
 * Parses a GPX file into one ParseResult per trk element, keeping every track even when some fail.
 */
public final class GpxParseTask extends SuspendLambda implements Function2 {
    public final File file;
    public final FileLoader exporter;

    public GpxParseTask(FileLoader fileLoader, File file2, Continuation continuation) {
        super(2, continuation);
        this.exporter = fileLoader;
        this.file = file2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((GpxParseTask) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new GpxParseTask(this.exporter, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineUtils.throwOnFailure(obj);
            XmlDocuments documents = this.exporter.documents;
            File file2 = this.file;
            Intrinsics.checkNotNullParameter(file2, "file");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // External entities are turned off where the parser supports it, so entity references
            // are not loaded from outside the file.
            disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
            disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
            // A malformed document throws here, which fails the whole parse rather than a single
            // track.
            Element documentElement = factory.newDocumentBuilder().parse(file2).getDocumentElement();
            Intrinsics.checkNotNullExpressionValue(documentElement, "getDocumentElement(...)");
            Iterable trackNodes = NavUiUtils.elementsNamed(documentElement, "trk", true);
            int capacity = CollectionUtils.collectionSizeOrDefault(trackNodes, 10);
            ArrayList loadedResults = new ArrayList<>(capacity);
            for (Node trackNode : (Iterable<Node>) trackNodes) {
                Object parseTask;
                try {
                    String description = NavUiUtils.childText(trackNode, "name");
                    String timeText = NavUiUtils.childText(trackNode, "time");
                    Timestamp intervalTask;
                    // A missing or unparsable time falls back to the current UTC instant.
                    if (timeText == null
                            || (intervalTask = TimestampParsing.parseOrNull(Timestamp.Companion, timeText)) == null) {
                        Timestamp.Companion.getClass();
                        Instant nowTask = Clock.systemUTC().instant();
                        Intrinsics.checkNotNullExpressionValue(nowTask, "instant(...)");
                        intervalTask = new Timestamp(nowTask);
                    }
                    String modeStr = NavUiUtils.childText(trackNode, "measurementMode");
                    MeasurementMode modeTask;
                    // An unknown or missing mode key falls back to Area.
                    if (modeStr != null) {
                        MeasurementMode.Companion.getClass();
                        modeTask = MeasurementModeCompanion.fromKey(modeStr);
                        if (modeTask == null) {
                            modeTask = MeasurementMode.Area;
                        }
                    } else {
                        modeTask = MeasurementMode.Area;
                    }
                    // A track with no trkseg throws, and only that track becomes a ParseFailure.
                    Iterable pointNodes = NavUiUtils.elementsNamed(NavUiUtils.requireChild(trackNode, "trkseg"), "trkpt", false);
                    int pointCapacity = CollectionUtils.collectionSizeOrDefault(pointNodes, 10);
                    ArrayList pointsTask = new ArrayList<>(pointCapacity);
                    for (Node pointNode : (Iterable<Node>) pointNodes) {
                        // lat and lon are mandatory; a missing or non-numeric value fails the
                        // whole track.
                        double lat = Double.parseDouble(NavUiUtils.requireAttribute(pointNode, "lat"));
                        double lon = Double.parseDouble(NavUiUtils.requireAttribute(pointNode, "lon"));
                        pointsTask.add(new LatLng(lat, lon));
                    }
                    // A closed track repeats its first point at the end; drop that duplicate
                    List points;
                    if (pointsTask.size() > 1
                            && Intrinsics.areEqual(TextUtils.lastOrNull(pointsTask), TextUtils.firstOrNull(pointsTask))) {
                        points = TextUtils.withoutLast(pointsTask);
                    } else {
                        points = pointsTask;
                    }
                    String id2 = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(id2, "toString(...)");
                    parseTask = new Measurement(id2, description, intervalTask, intervalTask, modeTask, null, points);
                } catch (Throwable th) {
                    // Any error within one track is kept as that track's failure so the other
                    // tracks still load.
                    parseTask = CoroutineUtils.createFailure(th);
                }
                boolean failed = parseTask instanceof ResultFailure;
                ParseResult result;
                if (!failed) {
                    // Always false in this branch, so parseTask is never cleared here.
                    if (failed) {
                        parseTask = null;
                    }
                    if (parseTask == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    Measurement measurement = (Measurement) parseTask;
                    result = new ParseSuccess(measurement);
                } else {
                    Throwable exception = Result.exceptionOrNull(parseTask);
                    if (exception == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    result = new ParseFailure(exception);
                }
                loadedResults.add(result);
            }
            // An empty file or one with no trk elements gives an empty list, not an error.
            return loadedResults;
        } catch (Throwable thrown) {
            // Rethrows checked parser exceptions unchanged, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unsupported features are skipped so that parsing still works on parsers that lack them.
     */
    private static void disableFeature(DocumentBuilderFactory factory, String feature) {
        try {
            factory.setFeature(feature, false);
        } catch (ParserConfigurationException ignored) {
            // not every parser supports this feature
        }
    }

    /**
     * Erasure makes the cast unchecked, so any throwable escapes without a throws declaration; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
