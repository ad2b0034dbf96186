/*
 * Producer that reads one field of a GGA sentence lazily when compute is called. The field is
 * chosen by the index given at construction.
 */
package app.gps;

import app.functional.Producer;

import kotlin.jvm.internal.Intrinsics;

import net.sf.marineapi.nmea.sentence.GGASentence;

import net.sf.marineapi.nmea.util.Units;

public final class UnitsSupplier implements Producer {

    public final GGASentence sentence;

    public final int index;

    public UnitsSupplier(GGASentence sentence, int field) {
        this.index = field;
        this.sentence = sentence;
    }

    @Override
    public final Object compute() {
        Object obj;
        GGASentence sentence = this.sentence;
        // index 0 reads altitude, 1 altitude units, 2 geoidal height, and any other value geoidal
        // height units.
        switch (index) {
            case 0:
                obj = sentence.getAltitude();
                break;
            case 1:
                // The unit branches check their result with Intrinsics and throw
                // NullPointerException if the library returns null. The height branches pass the
                // value through unchecked.
                Intrinsics.checkNotNullParameter(sentence, "$sentence");
                obj = sentence.getAltitudeUnits();
                Intrinsics.checkNotNullExpressionValue(obj, "getAltitudeUnits(...)");
                break;
            case 2:
                obj = sentence.getGeoidalHeight();
                break;
            default:
                Units units = sentence.getGeoidalHeightUnits();
                Intrinsics.checkNotNullExpressionValue(units, "getGeoidalHeightUnits(...)");
                obj = units;
                break;
        }
        return obj;
    }

}
