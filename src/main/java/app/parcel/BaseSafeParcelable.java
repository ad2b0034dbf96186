/*
 * Parcelable base that reports no special contents, such as file descriptors.
 */
package app.parcel;

public abstract class BaseSafeParcelable implements SafeParcelable2 {
   @Override
   public final int describeContents() {
      return 0;
   }
}
