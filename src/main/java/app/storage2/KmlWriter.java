/*
 * Builds the body of a KML document as a two-level callback chosen by mode. Mode 0 fills the root
 * element with the KML namespace and adds a Folder child, which is filled by a second KmlWriter in
 * mode 1. Mode 1 fills that Folder with open and visibility flags, a localised name and a
 * TimeStamp of the export time. It then adds one Placemark per measurement, each built by
 * MenuActionHandler from the loader, the measurement and its coordinate text.
 */
package app.storage2;

import kotlin.Unit;

import app.measurement.model.Measurement;
import app.measurement.model.MeasurementMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;

import app.dynamiclink.MenuActionHandler;

import app.remotemessage.ActionLambda;

import kotlinx.datetime.Instant;

import app.collections.TextUtils;

import app.navui.NavUiUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.Clock;

public final class KmlWriter implements Function1 {
    /**
     * 0 selects root-element content, and any other value selects Folder content.
     */
    public final int mode;
    public final FileLoader exporter;
    public final List measurements;

    public KmlWriter(FileLoader fileLoader, List list, int mode) {
        this.mode = mode;
        this.exporter = fileLoader;
        this.measurements = list;
    }

    @Override
    public final Object invoke(Object obj) {
        Element element = (Element) obj;
        switch (mode) {
            case 0:
                FileLoader loader = this.exporter;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                List measurements = this.measurements;
                Intrinsics.checkNotNullParameter(measurements, "$measurements");
                Intrinsics.checkNotNullParameter(element, "$this$createNewDocument");
                NavUiUtils.putAttribute(element, "xmlns", "http://www.opengis.net/kml/2.2");
                // The nested writer shares the same loader and list, and mode 1 routes it to the
                // default branch.
                NavUiUtils.putChild(element, "Folder", new KmlWriter(loader, measurements, 1));
                return Unit.INSTANCE;
            default:
                FileLoader exporter = this.exporter;
                Intrinsics.checkNotNullParameter(exporter, "this$0");
                List measurements2 = this.measurements;
                Intrinsics.checkNotNullParameter(measurements2, "$measurements");
                Intrinsics.checkNotNullParameter(element, "$this$putChild");
                NavUiUtils.putTextChild(element, "open", "1");
                NavUiUtils.putTextChild(element, "visibility", "1");
                // The Folder name comes from an Android string resource on the loader's context,
                // so it follows the device locale.
                String name = exporter.context.getString(2132017861);
                Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                NavUiUtils.putTextChild(element, "name", name);
                // TimeStamp is created and appended directly, then filled with a when child
                // holding the current instant in ISO text. This records the export time, not any
                // measurement's time.
                Element timeElement = element.getOwnerDocument().createElement("TimeStamp");
                element.appendChild(timeElement);
                Intrinsics.checkNotNullParameter(timeElement, "$this$putChild");
                Instant.Companion.getClass();
                NavUiUtils.putTextChild(timeElement, "when", Clock.System.INSTANCE.now().toString());
                for (Measurement measurement : (List<Measurement>) measurements2) {
                    ArrayList points = TextUtils.toMutableList((Collection) measurement.points);
                    // Close the polygon ring by repeating the first point
                    if (measurement.measurementMode == MeasurementMode.Area && points.size() > 1) {
                        points.add(TextUtils.first(points));
                    }
                    // Points are joined one per line. KmlParseTask splits on any whitespace, so
                    // newline-separated tuples read back correctly.
                    String coords = TextUtils.joinToString(points, "\n", null, null, new ActionLambda(3), 30);
                    NavUiUtils.putChild(element, "Placemark", new MenuActionHandler(exporter, measurement, coords));
                }
                return Unit.INSTANCE;
        }
    }
}
