// Stand-in for a Play services API result type, under the name this tree uses.
package parcel;

import app.api.ResultValue;

/** An API result. */
public interface MeasurementState extends ResultValue {
}
