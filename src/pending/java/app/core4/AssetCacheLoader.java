/*
 * Loader state for an asset-backed cache: an executor, a callback, a filename, a target file and a
 * format signature chosen from the API level. openAssetStream opens an asset through its file
 * descriptor. It reports failure to the callback only when the open fails because of compression.
 * dispatch posts a result code and payload to the callback through the executor.
 */
package app.core4;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetCacheLoader {
    public byte[] buffer;
    public CacheChunk[] chunks;
    public final LoadCallback callback;
    public final Executor executor;
    public final File file;
    public final String filename;
    public final byte[] signature;
    public boolean ready = false;

    public AssetCacheLoader(AssetManager assetManager, Executor executor, LoadCallback callback, String filename, File file) {
        this.executor = executor;
        this.callback = callback;
        this.filename = filename;
        this.file = file;
        int sdk = Build.VERSION.SDK_INT;
        byte[] version = null;
        // Picks the format bytes that match the running API level; null below 24.
        if (sdk >= 24) {
            if (sdk >= 31) {
                version = DragContext.API_31;
            } else {
                // Worked cases: API 29 falls into the 28 group and gets API_28, and API 24 and 25
                // share API_24. API 31 and above already took API_31 above, and unlisted levels
                // keep null.
                switch (sdk) {
                    case 24:
                    case 25:
                        version = DragContext.API_24;
                        break;
                    case 26:
                        version = DragContext.API_26;
                        break;
                    case 27:
                        version = DragContext.API_27;
                        break;
                    case 28:
                    case 29:
                    case 30:
                        version = DragContext.API_28;
                        break;
                    default:
                        break;
                }
            }
        }
        // Code that uses signature must handle null on devices below API 24.
        this.signature = version;
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String str) throws IOException {
        FileInputStream fileInputStream;
        try {
            // AssetManager.openFd succeeds only for assets stored uncompressed in the package.
            fileInputStream = assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // Only a message mentioning compression triggers onFailure. Any other missing asset
            // returns null without a callback, and other IOExceptions reach the caller.
            if (message != null && message.contains("compressed")) {
                this.callback.onFailure();
            }
            fileInputStream = null;
        }
        if (fileInputStream == null) {
            return null;
        }
        return fileInputStream;
    }

    public final void dispatch(int i, Serializable serializable) {
        // Kind 0 makes CallbackTask call callback.onResult(i, serializable) on whatever thread the
        // executor provides.
        CallbackTask task = new CallbackTask(i, 0, this, serializable);
        this.executor.execute(task);
    }
}
