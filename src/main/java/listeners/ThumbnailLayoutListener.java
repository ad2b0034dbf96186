package listeners;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import app.functional.ContextProvider;
import callbacks.LoadCallback;
import imageloading.ImageLoader;
import imageloading.ImageOptions;
import imageloading.ImageRequest;

/**
 * Loads a saved-list thumbnail once its view has been laid out (the row's image needs its size for
 * the resize and centre crop). Runs once, then removes itself.
 */
public final class ThumbnailLayoutListener implements View.OnLayoutChangeListener {
    /** Placeholder shown when there is no file or it fails to load. */
    public static final int PLACEHOLDER = 2131230954;

    public final ImageView view;
    public final File file;
    public final ContextProvider target;

    public ThumbnailLayoutListener(ImageView view, File file, ContextProvider target) {
        this.view = view;
        this.file = file;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
        // Removed first, so even the early return below leaves nothing to fire on later layouts.
        v.removeOnLayoutChangeListener(this);
        // A view laid out at zero size has nothing to resize to, so nothing is loaded.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        // Without a file the placeholder itself is loaded, still resized and cropped like a file.
        ImageRequest request = file != null ? new ImageRequest(loader, Uri.fromFile(file), 0) : new ImageRequest(loader, null, PLACEHOLDER);
        // The size read here is the laid-out size this listener waited for.
        request.options.resize(view.getWidth(), view.getHeight());
        ImageOptions options = request.options;
        options.centerCrop = true;
        options.cropGravity = 17;
        // A file that fails to load shows the same placeholder.
        request.errorResId = PLACEHOLDER;
        request.into(view, new LoadCallback(4, target));
    }
}
