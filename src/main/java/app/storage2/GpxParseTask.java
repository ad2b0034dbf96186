/*
 * Parses a GPX file into a list of ParseResult values, one per trk element, in document order.
 * Each track becomes a ParseSuccess holding a Measurement with a new random id, or a ParseFailure
 * if anything in that track throws. invoke and create give a fresh task bound to the same
 * FileLoader and file, and invokeSuspend does all of the work in one pass without suspending.
 * Errors while reading or parsing the document as a whole are not caught per track, so they reach
 * the caller.
 */
package app.storage2;

import app.lang.Results;
import kotlin.Unit;

import com.google.android.gms.maps.model.LatLng;

import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;

import app.measurement.model.Measurement;
import app.measurement.model.MeasurementMode;
import app.measurement.model.MeasurementModeParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import app.time.TimestampParsing;

import app.xml.XmlDocuments;

import app.collections.CollectionUtils;
import app.collections.TextUtils;

import app.navui.NavUiUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GpxParseTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // create builds a new task for the given continuation, and it runs at once with Unit. Its
        // returned list becomes the result of invoke.
        return ((GpxParseTask) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GpxParseTask(this.exporter, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure, it is rethrown here, before the file is
            // touched.
            CoroutineUtils.throwOnFailure(obj);
            XmlDocuments documents = this.exporter.documents;
            File file2 = this.file;
            Intrinsics.checkNotNullParameter(file2, "file");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Both external entity features are switched off before the builder is made, so the
            // parser does not resolve entity references to outside resources.
            disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
            disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
            Element documentElement = factory.newDocumentBuilder().parse(file2).getDocumentElement();
            Intrinsics.checkNotNullExpressionValue(documentElement, "getDocumentElement(...)");
            Iterable trackNodes = NavUiUtils.elementsNamed(documentElement, "trk", true);
            int capacity = CollectionUtils.collectionSizeOrDefault(trackNodes, 10);
            ArrayList loadedResults = new ArrayList<>(capacity);
            // A document with no trk elements gives an empty list, not an error.
            for (Node trackNode : (Iterable<Node>) trackNodes) {
                Object parseTask;
                // Each track is parsed in its own try. An exception becomes a failure value, and
                // the loop goes on to the next track.
                try {
                    String description = NavUiUtils.childText(trackNode, "name");
                    String timeText = NavUiUtils.childText(trackNode, "time");
                    Instant intervalTask;
                    // A missing time or one that parseOrNull cannot read falls back to the current
                    // clock instant. For example, a track whose time text is not a timestamp is
                    // stamped with the moment of import.
                    if (timeText == null
                            || (intervalTask = TimestampParsing.parseOrNull(Instant.Companion, timeText)) == null) {
                        Instant.Companion.getClass();
                        Instant nowTask = Clock.System.INSTANCE.now();
                        Intrinsics.checkNotNullExpressionValue(nowTask, "instant(...)");
                        intervalTask = nowTask;
                    }
                    String modeStr = NavUiUtils.childText(trackNode, "measurementMode");
                    MeasurementMode modeTask;
                    // A missing measurementMode, or a value MeasurementModeParser returns null
                    // for, defaults to Area.
                    if (modeStr != null) {
                        MeasurementMode.Companion.getClass();
                        modeTask = MeasurementModeParser.parse(modeStr);
                        if (modeTask == null) {
                            modeTask = MeasurementMode.Area;
                        }
                    } else {
                        modeTask = MeasurementMode.Area;
                    }
                    Iterable pointNodes = NavUiUtils.elementsNamed(NavUiUtils.requireChild(trackNode, "trkseg"), "trkpt", false);
                    int pointCapacity = CollectionUtils.collectionSizeOrDefault(pointNodes, 10);
                    ArrayList pointsTask = new ArrayList<>(pointCapacity);
                    for (Node pointNode : (Iterable<Node>) pointNodes) {
                        // A lat or lon attribute that is not numeric makes Double.parseDouble
                        // throw NumberFormatException. The per-track catch turns that into a
                        // ParseFailure for this track only.
                        double lat = Double.parseDouble(NavUiUtils.requireAttribute(pointNode, "lat"));
                        double lon = Double.parseDouble(NavUiUtils.requireAttribute(pointNode, "lon"));
                        pointsTask.add(new LatLng(lat, lon));
                    }
                    // A closed track repeats its first point at the end; drop that duplicate
                    List points;
                    // Example: points A, B, C, A become A, B, C. A single point A is kept, because
                    // the size must exceed 1.
                    if (pointsTask.size() > 1
                            && Intrinsics.areEqual(TextUtils.lastOrNull(pointsTask), TextUtils.firstOrNull(pointsTask))) {
                        points = TextUtils.withoutLast(pointsTask);
                    } else {
                        points = pointsTask;
                    }
                    // A fresh random UUID is used on every parse, so importing the same file twice
                    // gives measurements with different ids.
                    String id2 = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(id2, "toString(...)");
                    // The resolved instant is passed for both time arguments of the Measurement.
                    parseTask = new Measurement(id2, description, intervalTask, intervalTask, modeTask, null, points);
                } catch (Throwable th) {
                    parseTask = CoroutineUtils.createFailure(th);
                }
                // Results.exceptionOrNull tells a failure wrapper apart from a built Measurement,
                // and picks ParseFailure or ParseSuccess to match.
                boolean failed = Results.exceptionOrNull(parseTask) != null;
                ParseResult result;
                if (!failed) {
                    if (failed) {
                        parseTask = null;
                    }
                    if (parseTask == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    Measurement measurement = (Measurement) parseTask;
                    result = new ParseSuccess(measurement);
                } else {
                    Throwable exception = Results.exceptionOrNull(parseTask);
                    if (exception == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    result = new ParseFailure(exception);
                }
                loadedResults.add(result);
            }
            return loadedResults;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions from the parser, such as IOException or
            // SAXException, unchanged and without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets one parser feature to false. A parser that rejects the feature name throws
     * ParserConfigurationException, which is swallowed, so parsing still goes ahead.
     */
    private static void disableFeature(DocumentBuilderFactory factory, String feature) {
        try {
            factory.setFeature(feature, false);
        } catch (ParserConfigurationException ignored) {
            // not every parser supports this feature
        }
    }

    /**
     * The cast to T is unchecked because of erasure, so any Throwable is thrown as it is. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
