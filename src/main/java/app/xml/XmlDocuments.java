package app.xml;

import android.content.Context;

import app.measurement.model.Measurement;
import app.measurement.model.MeasurementMode;

import java.io.File;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import kotlin.jvm.functions.Function1;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Writes the KML/GPX documents of the file loaders and the text describing a measurement in them. */
public final class XmlDocuments {
    public final Context context;

    public XmlDocuments(Context context) {
        this.context = context;
    }

    /** Builds a new document with a root element named rootName, lets fill build the root, and writes it (UTF-8, indented) to file. */
    public static void writeDocument(File file, String rootName, Function1 fill) {
        // Checked parser and transformer exceptions are rethrown unwrapped, although the method
        // declares none.
        try {
            write(file, rootName, fill);
        } catch (Exception e) {
            // Parser and I/O errors reach the caller unchanged (it runs inside runCatching).
            throw XmlDocuments.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * The cast is erased at runtime, so the original exception passes through unchanged.
     */
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void write(File file, String rootName, Function1 fill) throws Exception {
        // Built from the default factory settings. The document starts empty.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = document.createElement(rootName);
        document.appendChild(root);
        // fill builds the whole tree before any output, so if it throws, the file is not written.
        fill.invoke(root);
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // The written bytes and the XML declaration both say UTF-8.
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // An existing file is overwritten.
        transformer.transform(new DOMSource(document), new StreamResult(file));
    }

    /** The measured values: area and perimeter of an area, length of a distance, in metric units. */
    public String describe(Measurement measurement) {
        // Any mode other than Area is described as a distance.
        if (measurement.measurementMode == MeasurementMode.Area) {
            // Locale.ROOT keeps the dot separator: 1234.5 prints as "1234.50".
            return String.format(Locale.ROOT, "Area: %.2f m2, Perimeter: %.2f m", measurement.getArea(), measurement.getPerimeter());
        }
        return String.format(Locale.ROOT, "Distance: %.2f m", measurement.getDistance());
    }
}
