/*
 * Immutable snapshot for the compass screen: a current and a destination coordinate (either may be
 * null), a distance title that must not be null, an optional distance string and a target flag.
 * equals compares all five fields with null-tolerant Intrinsics.areEqual. hashCode folds the same
 * five fields with the multiplier 31, so instances that are equal hash alike.
 */
package app.compass;

import app.location.model.LatLng3;

import hashing.HashUtils;

public final class CompassData {

   public final LatLng3 currentLatLng;
   public final LatLng3 destinationLatLng;
   public final String distance;
   public final String distanceTitle;
   /**
    * Stored as given; the constructor does not derive it from destinationLatLng, so the two can
    * disagree.
    */
   public final boolean hasTargetLocation;


   public CompassData(LatLng3 currentLatLng, LatLng3 destinationLatLng, String distanceTitle, String distance, boolean hasTargetLocation) {
      // Only the title is checked. Both coordinates and distance may be null, and equals and
      // hashCode allow for that.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distanceTitle, "distanceTitle");
      this.currentLatLng = currentLatLng;
      this.destinationLatLng = destinationLatLng;
      this.distanceTitle = distanceTitle;
      this.distance = distance;
      this.hasTargetLocation = hasTargetLocation;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CompassData)) {
         return false;
      } else {
         CompassData that = (CompassData)other;
         if(!kotlin.jvm.internal.Intrinsics.areEqual(this.currentLatLng, that.currentLatLng)) {
            return false;
         } else if(!kotlin.jvm.internal.Intrinsics.areEqual(this.destinationLatLng, that.destinationLatLng)) {
            return false;
         } else if(!kotlin.jvm.internal.Intrinsics.areEqual(this.distanceTitle, that.distanceTitle)) {
            return false;
         } else if(!kotlin.jvm.internal.Intrinsics.areEqual(this.distance, that.distance)) {
            return false;
         } else {
            // The boolean is compared last, after all four reference fields have matched.
            return this.hasTargetLocation == that.hasTargetLocation;
         }
      }
   }

   public int hashCode() {
      // A null coordinate hashes as 0, matching equals, which accepts nulls.
      int result = (this.currentLatLng == null ? 0 : this.currentLatLng.hashCode()) * 31;
      // The boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
      // The title and distance enter through HashUtils.combine, each after a multiply by 31.
      return HashUtils.combine(HashUtils.combine(((this.destinationLatLng == null ? 0 : this.destinationLatLng.hashCode()) + result) * 31, 31, this.distanceTitle), 31, this.distance) + (this.hasTargetLocation ? 1231 : 1237);
   }

   public String toString() {
      LatLng3 currentLatLng = this.currentLatLng;
      LatLng3 destinationLatLng = this.destinationLatLng;
      String distanceTitle = this.distanceTitle;
      String distance = this.distance;
      boolean hasTargetLocation = this.hasTargetLocation;
      // The label printed here is not the class name, so log searches should use this text.
      StringBuilder builder = new StringBuilder("CompassDataView(currentLatLng=");
      builder.append(currentLatLng);
      builder.append(", destinationLatLng=");
      builder.append(destinationLatLng);
      builder.append(", distanceTitle=");
      builder.append(distanceTitle);
      builder.append(", distance=");
      builder.append(distance);
      builder.append(", hasTargetLocation=");
      builder.append(hasTargetLocation);
      builder.append(")");
      return builder.toString();
   }
}
