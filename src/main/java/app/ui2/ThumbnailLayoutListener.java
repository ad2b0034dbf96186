/*
 * One-shot layout listener that waits until the view has a nonzero size. It then loads the given
 * image file, or a placeholder drawable, into the image view. The image is resized to the view's
 * dimensions and center-cropped, falls back to the placeholder on error, and reports completion
 * through a LoadCallback built from the context provider.
 */
package app.ui2;

import imageloading.ImageOptions;
import imageloading.ImageRequest;
import imageloading.ImageLoader;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import callbacks.LoadCallback;
import app.functional.ContextProvider;
import com.melralor.gps.area.calculator.R;

public final class ThumbnailLayoutListener implements View.OnLayoutChangeListener {

    public final ContextProvider callback;
    public final File imageFile;
    public final ImageView imageView;

    public ThumbnailLayoutListener(ImageView imageView, File imageFile, ContextProvider callback) {
        this.imageView = imageView;
        this.imageFile = imageFile;
        this.callback = callback;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first means this runs at most once, even when the size is still zero and
        // nothing gets loaded.
        v.removeOnLayoutChangeListener(this);
        // Load only once the view has a measured size
        if (v.getWidth() != 0 && v.getHeight() != 0) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            File file = this.imageFile;
            imageLoader.getClass();
            ImageRequest request = null;
            if (file != null) {
                Uri uri = Uri.fromFile(file);
                request = new ImageRequest(imageLoader, uri, 0);
            } else {
                // A null file loads the placeholder drawable resource instead of a file URI.
                request = new ImageRequest(imageLoader, null, R.drawable.img_placeholder);
            }
            // Width and height are read after the zero check above, so resize never receives zero.
            int width = v.getWidth();
            int height = v.getHeight();
            ImageOptions options = request.options;
            options.resize(width, height);
            options.centerCrop = true;
            options.cropGravity = 17;
            request.errorResId = R.drawable.img_placeholder;
            LoadCallback delegate = new LoadCallback(4, this.callback);
            request.into(this.imageView, delegate);
        }
    }
}
