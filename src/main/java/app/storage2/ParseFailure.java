/*
 * The failure case of ParseResult, holding the exception that stopped one track or placemark from
 * parsing. equals and hashCode go through that exception, and toString prints
 * Error(exception=...).
 */
package app.storage2;

import kotlin.jvm.internal.Intrinsics;

public final class ParseFailure extends ParseResult {

  public final Throwable exception;

  public ParseFailure(Throwable exception) {
    this.exception = exception;
  }

  @Override  // java.lang.Object
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ParseFailure)) {
      return false;
    }
    ParseFailure other = (ParseFailure) obj;
    // Throwable does not override equals, so two ParseFailure objects are equal only when they
    // hold the same exception instance.
    if (!Intrinsics.areEqual(this.exception, other.exception)) {
      return false;
    }
    return true;
  }

  @Override  // java.lang.Object
  public final int hashCode() {
    return this.exception.hashCode();
  }

  @Override  // java.lang.Object
  public final String toString() {
    return "Error(exception=" + this.exception + ")";
  }
}
