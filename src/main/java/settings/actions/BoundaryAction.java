package settings.actions;

import org.w3c.dom.Element;

import app.navui.NavUiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills a KML element (an R8 lambda group chosen by kind): kind 3 writes a polygon's outer
 * boundary, a LinearRing with the coordinates text; kind 4 writes that coordinates child.
 */
public final class BoundaryAction implements Function1 {
    public final Object value;
    public final int kind;

    public BoundaryAction(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /**
     * Returns Unit, so it can be passed where a Kotlin (Element) -> Unit block is expected.
     */
    @Override
    public final Object invoke(Object input) {
        Element element = (Element) input;
        switch (kind) {
            case 3:
                // The nested action gets the same value, so for kind 3 the value must already be
                // the coordinates String.
                NavUiUtils.putChild(element, "LinearRing", new BoundaryAction(value, 4));
                break;
            // Every kind other than 3 lands here. A value that is not a String throws
            // ClassCastException.
            default:
                NavUiUtils.putTextChild(element, "coordinates", (String) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
