/*
 * The success case of ParseResult, wrapping one parsed Measurement. equals and hashCode go through
 * the measurement, and toString prints Success(measurement=...).
 */
package app.storage2;

import app.measurement.model.Measurement;

import kotlin.jvm.internal.Intrinsics;

public final class ParseSuccess extends ParseResult {

  public final Measurement measurement;

  public ParseSuccess(Measurement measurement) {
    this.measurement = measurement;
  }

  @Override  // java.lang.Object
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ParseSuccess)) {
      return false;
    }
    ParseSuccess other = (ParseSuccess) obj;
    // Two successes are equal exactly when their measurements are equal by Measurement.equals.
    // Since every parse assigns a random id, separate imports of one file may differ here.
    if (!Intrinsics.areEqual(this.measurement, other.measurement)) {
      return false;
    }
    return true;
  }

  @Override  // java.lang.Object
  public final int hashCode() {
    return this.measurement.hashCode();
  }

  @Override  // java.lang.Object
  public final String toString() {
    return "Success(measurement=" + this.measurement + ")";
  }
}
