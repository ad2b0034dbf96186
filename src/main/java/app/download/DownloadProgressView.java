/*
 * Immutable value that pairs an integer progress and its display string with the optional tile
 * progress it came from. Equality, hashing and text all cover the three fields.
 */
package app.download;

import app.progress.TileDownloadProgress;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressView {
   public final int progress;
   public final String progressString;
   public final TileDownloadProgress source;

   public DownloadProgressView(int progress, String progressString, TileDownloadProgress source) {
      this.progress = progress;
      this.progressString = progressString;
      this.source = source;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DownloadProgressView)) {
         return false;
      } else {
         DownloadProgressView that = (DownloadProgressView)other;
         if (this.progress != that.progress) {
            return false;
         } else if (!Intrinsics.areEqual(this.progressString, that.progressString)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.source, that.source);
         }
      }
   }

   @Override
   public final int hashCode() {
      int progressHash = this.progress;
      // progressString is dereferenced directly, so it must not be null; a null source hashes as
      // 0.
      int stringHash = this.progressString.hashCode();
      TileDownloadProgress source = this.source;
      int sourceHash = 0;
      if (source != null) {
         sourceHash = source.hashCode();
      }

      // This folds the fields with 31. For example, progress 2, string hash 7 and no source give
      // (2*31+7)*31+0 = 2139.
      return (progressHash * 31 + stringHash) * 31 + sourceHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DownloadProgressView(progress=");
      builder.append(this.progress);
      builder.append(", progressString=");
      builder.append(this.progressString);
      builder.append(", source=");
      builder.append(this.source);
      builder.append(')');
      return builder.toString();
   }
}
