/*
 * Immutable value holding a radius and a center point, with equals, hashCode and toString based on
 * those three floats.
 */
package app.compass;

public final class CircleParams {

   public final float centerX;
   public final float centerY;
   public final float r;


   /**
    * The radius comes first here, ahead of the center coordinates.
    */
   public CircleParams(float r, float centerX, float centerY) {
      this.r = r;
      this.centerX = centerX;
      this.centerY = centerY;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CircleParams)) {
         return false;
      } else {
         CircleParams that = (CircleParams)other;
         // Float.compare rather than == makes NaN equal to itself and keeps 0.0 apart from -0.0,
         // which matches the bit patterns that hashCode uses.
         if(Float.compare(this.r, that.r) != 0) {
            return false;
         } else if(Float.compare(this.centerX, that.centerX) != 0) {
            return false;
         } else {
            return Float.compare(this.centerY, that.centerY) == 0;
         }
      }
   }

   public int hashCode() {
      // The result is (bits(r) * 31 + bits(centerX)) * 31 + bits(centerY). Each multiplication may
      // overflow and wrap, which is harmless for a hash.
      int rHash = Float.floatToIntBits(this.r) * 31;
      int centerXHash = (Float.floatToIntBits(this.centerX) + rHash) * 31;
      return Float.floatToIntBits(this.centerY) + centerXHash;
   }

   public String toString() {
      float r = this.r;
      float centerX = this.centerX;
      float centerY = this.centerY;
      StringBuilder builder = new StringBuilder("LayoutParams(r=");
      builder.append(r);
      builder.append(", centerX=");
      builder.append(centerX);
      builder.append(", centerY=");
      builder.append(centerY);
      builder.append(")");
      return builder.toString();
   }
}
