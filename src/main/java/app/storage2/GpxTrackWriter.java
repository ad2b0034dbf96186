/*
 * Fills a GPX trk element for one measurement when invoked with that element. It writes an
 * optional name, a description from the loader's documents helper, a track number, the creation
 * time, the mode value and a trkseg child. The trkseg child is built by a FeatureLambda over the
 * segment list given at construction.
 */
package app.storage2;

import kotlin.Unit;

import app.measurement.model.Measurement;

import java.util.ArrayList;

import org.w3c.dom.Element;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.navui.NavUiUtils;

import app.features.FeatureLambda;

public final class GpxTrackWriter implements Function1 {
    public final int index;
    public final FileLoader exporter;
    public final ArrayList segments;
    public final Measurement measurement;

    public GpxTrackWriter(Measurement measurement, FileLoader fileLoader, int i, ArrayList arrayList) {
        this.measurement = measurement;
        this.exporter = fileLoader;
        this.index = i;
        this.segments = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Element element = (Element) obj;
        Measurement measurement = this.measurement;
        FileLoader loader = this.exporter;
        int n = this.index;
        ArrayList genericSegments = this.segments;
        Intrinsics.checkNotNullParameter(element, "$this$putChild");
        String name = measurement.name;
        // With no name, the name child is left out, and GpxParseTask then reads a null name for
        // this track.
        if (name != null) {
            NavUiUtils.putTextChild(element, "name", name);
        }
        NavUiUtils.putTextChild(element, "desc", loader.documents.describe(measurement));
        // number is the index passed to the constructor, written as decimal text.
        NavUiUtils.putTextChild(element, "number", String.valueOf(n));
        // Instant.toString gives ISO-8601 text. GpxParseTask reads the time child back with
        // TimestampParsing.
        String timestamp = measurement.createDate.toString();
        NavUiUtils.putTextChild(element, "time", timestamp);
        String modeString = measurement.measurementMode.getValue();
        // GpxParseTask reads this back through MeasurementModeParser, and an unrecognised value
        // there becomes Area.
        NavUiUtils.putTextChild(element, "measurementMode", modeString);
        NavUiUtils.putChild(element, "trkseg", new FeatureLambda(28, genericSegments));
        return Unit.INSTANCE;
    }
}
