// Stand-in: the shape of a receiver that app/features/FeatureLambda (an R8-merged Function1) reads in a kind
// nothing in this build constructs; only the members that kind reads, so the merged class compiles.
package app.image;

import android.content.Context;

public final class ImageTarget {
    public final int kind;

    public ImageTarget(int kind) {
        this.kind = kind;
    }

    public Object load(Context context) {
        return null;
    }
}
