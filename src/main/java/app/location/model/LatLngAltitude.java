package app.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;

/**
 * A measured value (altitude in metres, speed in m/s or bearing in degrees) with its optional
 * accuracy in the same unit.
 */
public final class LatLngAltitude implements Parcelable {
    /**
     * Must read the fields back in the order writeToParcel writes them: the value, the presence
     * int, then the accuracy only when that int is 1.
     */
    public static final Parcelable.Creator<LatLngAltitude> CREATOR = new IdParcelCreator(16);
    public final double value;
    public final Double accuracy;

    public LatLngAltitude(double value, Double accuracy) {
        this.value = value;
        this.accuracy = accuracy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatLngAltitude)) {
            return false;
        }
        LatLngAltitude other = (LatLngAltitude) obj;
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals
        // consistent with Double.hashCode.
        return Double.compare(this.value, other.value) == 0 && java.util.Objects.equals(this.accuracy, other.accuracy);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value) * 31 + (this.accuracy == null ? 0 : this.accuracy.hashCode());
    }

    @Override
    public String toString() {
        return "MValue(value=" + this.value + ", accuracy=" + this.accuracy + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back by IdParcelCreator kind 16: the value, then a presence int and the accuracy.
        dest.writeDouble(this.value);
        if (this.accuracy == null) {
            // A 0 marks a null accuracy, and no double follows it.
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(this.accuracy.doubleValue());
        }
    }
}
