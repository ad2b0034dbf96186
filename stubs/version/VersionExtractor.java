// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor that the R8-merged app/util/AppHelpersKt names.
package version;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
