/*
 * Parses a KML file into one ParseResult per Placemark element, in document order. Each
 * placemark's outer polygon ring becomes a Measurement with a new random id, a name, a timestamp
 * and a mode, wrapped in ParseSuccess. Any exception within a placemark becomes a ParseFailure for
 * that placemark alone. invoke and create give a fresh task bound to the same FileLoader and file,
 * and invokeSuspend does all the work without suspending. Failures in reading or parsing the
 * document itself are rethrown to the caller.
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

import app.text.StringUtils;

import app.navui.NavUiUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class KmlParseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final FileLoader exporter;

    public KmlParseTask(FileLoader fileLoader, File file, Continuation continuation) {
        super(2, continuation);
        this.exporter = fileLoader;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create makes a new task for the continuation, and it runs at once with Unit. Its list of
        // results is returned.
        return ((KmlParseTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KmlParseTask(this.exporter, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure delivered as the resume value is rethrown before the file is opened.
            CoroutineUtils.throwOnFailure(obj);
            XmlDocuments documents = this.exporter.documents;
            File kmlFile = this.file;
            Intrinsics.checkNotNullParameter(kmlFile, "file");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // External general and parameter entities are disabled on the factory before any
            // builder exists, so entity references to outside resources are not resolved.
            disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
            disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
            Element documentElement = factory.newDocumentBuilder().parse(kmlFile).getDocumentElement();
            Intrinsics.checkNotNullExpressionValue(documentElement, "getDocumentElement(...)");
            Iterable children = NavUiUtils.elementsNamed(documentElement, "Placemark", true);
            int capacity = CollectionUtils.collectionSizeOrDefault(children, 10);
            ArrayList list = new ArrayList<>(capacity);
            // With no Placemark elements, the result is an empty list.
            for (Node placemark : (Iterable<Node>) children) {
                Object parseTask;
                // The try covers one placemark, so a bad placemark is recorded as a failure and
                // the rest are still parsed.
                try {
                    String nameText = NavUiUtils.childText(placemark, "name");
                    Node timeStampElement = NavUiUtils.findChild(placemark, "TimeStamp");
                    String whenText;
                    Instant nowFromKml;
                    // The timestamp falls back to the current instant when there is no TimeStamp,
                    // it has no when child, or parseOrNull cannot read the text. Any one of the
                    // three gives the moment of import.
                    if (timeStampElement == null || (whenText = NavUiUtils.childText(timeStampElement, "when")) == null
                            || (nowFromKml = TimestampParsing.parseOrNull(Instant.Companion, whenText)) == null) {
                        Instant.Companion.getClass();
                        Instant now = Clock.System.INSTANCE.now();
                        Intrinsics.checkNotNullExpressionValue(now, "instant(...)");
                        nowFromKml = now;
                    }
                    String kmlModeName = NavUiUtils.childText(placemark, "measurementMode");
                    MeasurementMode modeFromKml;
                    // A missing measurementMode, or one the parser returns null for, defaults to
                    // Area.
                    if (kmlModeName != null) {
                        MeasurementMode.Companion.getClass();
                        modeFromKml = MeasurementModeParser.parse(kmlModeName);
                        if (modeFromKml == null) {
                            modeFromKml = MeasurementMode.Area;
                        }
                    } else {
                        modeFromKml = MeasurementMode.Area;
                    }
                    // Coordinates are read only from Polygon, then outerBoundaryIs, then
                    // LinearRing, then coordinates. Inner boundaries and other geometry types are
                    // not read.
                    String coordinatesText = NavUiUtils.childText(
                            NavUiUtils.requireChild(
                                    NavUiUtils.requireChild(NavUiUtils.requireChild(placemark, "Polygon"), "outerBoundaryIs"),
                                    "LinearRing"),
                            "coordinates");
                    // A coordinates element with no text ends this placemark with
                    // IllegalArgumentException, which the per-placemark catch turns into a
                    // ParseFailure.
                    if (coordinatesText == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // KML separates the tuples by any whitespace (spaces on one line, or one per
                    // line); blank entries from leading or trailing whitespace are skipped.
                    Iterable coordStrings = (Iterable) java.util.Arrays.asList(coordinatesText.split("\\s+"));
                    int pointCapacity = CollectionUtils.collectionSizeOrDefault(coordStrings, 10);
                    ArrayList latLngList = new ArrayList<>(pointCapacity);
                    for (String coordString : (Iterable<String>) coordStrings) {
                        // Example: the text " 10,20 30,40" splits into "", "10,20" and "30,40",
                        // and the leading empty entry is skipped here.
                        if (coordString.isEmpty()) {
                            continue;
                        }
                        // KML writes each point as "longitude,latitude"
                        List latLngParts = StringUtils.split(coordString, new String[]{","});
                        // Only the first two fields are read, so an altitude third field such as
                        // in "10.5,47.2,300" is ignored. "10.5,47.2" becomes LatLng(47.2, 10.5).
                        double latValue = Double.parseDouble((String) latLngParts.get(1));
                        // A field that is not numeric throws NumberFormatException, which the
                        // per-placemark catch records as a failure.
                        double lngValue = Double.parseDouble((String) latLngParts.get(0));
                        latLngList.add(new LatLng(latValue, lngValue));
                    }
                    // A closed ring repeats its first point at the end; drop that duplicate
                    List points;
                    // Example: the ring A, B, C, A becomes A, B, C, which undoes the closing point
                    // that KmlWriter adds for Area measurements.
                    if (latLngList.size() > 1
                            && Intrinsics.areEqual(TextUtils.lastOrNull(latLngList), TextUtils.firstOrNull(latLngList))) {
                        points = TextUtils.withoutLast(latLngList);
                    } else {
                        points = latLngList;
                    }
                    // Every parse draws a new random id, so importing the same file twice gives
                    // different ids.
                    String measurementIdFromKml = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(measurementIdFromKml, "toString(...)");
                    // The one resolved instant is passed for both time arguments.
                    parseTask = new Measurement(measurementIdFromKml, nameText, nowFromKml, nowFromKml, modeFromKml, null, points);
                } catch (Throwable th) {
                    parseTask = CoroutineUtils.createFailure(th);
                }
                // exceptionOrNull separates a failure wrapper from a Measurement, and picks
                // ParseFailure or ParseSuccess to match.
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
                list.add(result);
            }
            return list;
        } catch (Throwable thrown) {
            // Checked exceptions from the parser, such as IOException or SAXException, are
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns a parser feature off. A ParserConfigurationException from a parser that does not know
     * the feature is ignored, so parsing continues.
     */
    private static void disableFeature(DocumentBuilderFactory factory, String feature) {
        try {
            factory.setFeature(feature, false);
        } catch (ParserConfigurationException ignored) {
            // not every parser supports this feature
        }
    }

    /**
     * Because of erasure the cast is unchecked, so any Throwable is thrown as it is. The return
     * type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
