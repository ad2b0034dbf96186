package callbacks;

import app.functional.ContextProvider;
import com.squareup.picasso.Callback;

/** The image-load callback of the saved list rows: tells its target whether the image loaded. */
public final class LoadCallback implements Callback {
    /**
     * Stored but read by neither callback.
     */
    public final int kind;
    public final ContextProvider target;

    public LoadCallback(int kind, ContextProvider target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess() {
        target.transform(Boolean.TRUE);
    }

    @Override
    public void onError(Exception e) {
        // The exception is dropped; the target learns only that loading failed.
        target.transform(Boolean.FALSE);
    }
}
