/*
 * Groups the parcelable filter criteria, such as PhraseFilter and DateRangeFilter, under one type.
 */
package app.measurement.model;

import android.os.Parcelable;

public interface FilterCriterion extends Parcelable {
}
