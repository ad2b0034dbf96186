package imageloading;

import android.net.Uri;
import android.widget.ImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

/**
 * Shim: Picasso's RequestCreator as the R8-inlined image code fills it (a uri or a drawable id,
 * options, error drawable); into() hands it on to the real Picasso request.
 */
public final class ImageRequest {
    public final ImageLoader loader;
    public final Uri uri;
    public final int resourceId;
    public final ImageOptions options = new ImageOptions();
    public int errorResId;

    public ImageRequest(ImageLoader loader, Uri uri, int resourceId) {
        this.loader = loader;
        this.uri = uri;
        this.resourceId = resourceId;
    }

    public void into(ImageView view, Callback callback) {
        // A non-null uri wins; resourceId is used only without one.
        RequestCreator request = uri != null ? loader.picasso.load(uri) : loader.picasso.load(resourceId);
        // Zero in both means no resize; Picasso keeps the aspect ratio when only one of them is
        // zero.
        if (options.targetWidth != 0 || options.targetHeight != 0) {
            request.resize(options.targetWidth, options.targetHeight);
        }
        if (options.centerCrop) {
            request.centerCrop(options.cropGravity);
        }
        // Zero means no error drawable.
        if (errorResId != 0) {
            request.error(errorResId);
        }
        request.into(view, callback);
    }
}
