/*
 * Unsupported-operation error carrying a B4.d_2 value; getMessage puts Missing before that value's
 * string form.
 */
package app.api;

public final class MissingFeatureException extends UnsupportedOperationException {
   public final B4.d_2 missingFeature;

   public MissingFeatureException(B4.d_2 feature) {
      this.missingFeature = feature;
   }

   @Override
   public final String getMessage() {
      return "Missing " + this.missingFeature;
   }
}
