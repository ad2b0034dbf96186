package imageloading;

import com.squareup.picasso.Picasso;

/** Shim: Picasso's singleton under the name the R8-inlined image code uses. */
public final class ImageLoader {
    public final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader getInstance() {
        // A new wrapper on every call, around the one Picasso singleton.
        return new ImageLoader(Picasso.get());
    }
}
