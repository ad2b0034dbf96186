package app.ui2;

import N7.A_2;
import N7.C_2;
import N7.w_2;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import app.worker.TaggedDelegate;
import app.functional.l_2;

public final class ThumbnailLayoutListener implements View.OnLayoutChangeListener {

    public final l_2 callback;
    public final File imageFile;
    public final ImageView imageView;

    public ThumbnailLayoutListener(ImageView imageView, File imageFile, l_2 callback) {
        this.imageView = imageView;
        this.imageFile = imageFile;
        this.callback = callback;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so a registration triggers at most one load; a zero-size layout loads
        // nothing and is not retried.
        v.removeOnLayoutChangeListener(this);
        // Load only once the view has a measured size
        if (v.getWidth() != 0 && v.getHeight() != 0) {
            w_2 imageLoader = w_2.d();
            File file = this.imageFile;
            imageLoader.getClass();
            C_2 request = null;
            if (file != null) {
                Uri uri = Uri.fromFile(file);
                request = new C_2(imageLoader, uri, 0);
            } else {
                // A null file falls back to the store drawable instead of loading from disk.
                request = new C_2(imageLoader, null, R.drawable.material_ic_store_mall_directory_black_24dp);
            }
            int width = v.getWidth();
            int height = v.getHeight();
            A_2 options = request.b;
            // Resizes the request to the view's measured size, e.g. 120x80 pixels.
            options.a(width, height);
            options.e = true;
            options.d = 17;
            request.d = R.drawable.material_ic_store_mall_directory_black_24dp;
            TaggedDelegate delegate = new TaggedDelegate(4, this.callback);
            request.a(this.imageView, delegate);
        }
    }
}
