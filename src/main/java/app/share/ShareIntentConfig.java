/*
 * Fills a share intent for a list of files. Each file becomes a content uri from FileProvider
 * under an authority ending in ".provider", and the action and the form of the stream extra depend
 * on how many uris there are. The caller creates the Intent and passes it to applyTo, and owner
 * supplies the context.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.lifecycle.LifecycleManager;
import app.navigation.DeepLinkBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The send intent of shared files: ACTION_SEND for one file, ACTION_SEND_MULTIPLE for several,
 * content uris of the app's FileProvider (authority "<app id>.provider", as FileStore.getShareUri)
 * with read permission granted, the mime type and a subject.
 */
public final class ShareIntentConfig {
    public final List files;
    public final String mimeType;
    public final String subject;
    public final DeepLinkBuilder owner;

    public ShareIntentConfig(List files, String mimeType, String subject, DeepLinkBuilder owner) {
        this.files = files;
        this.mimeType = mimeType;
        this.subject = subject;
        this.owner = owner;
    }

    public final void applyTo(Intent intent) {
        Context context = (Context) owner.context;
        // The app id from LifecycleManager is used when an instance exists; otherwise the package
        // name is used, so a package p gives the authority p + ".provider".
        String authority = LifecycleManager.instance != null
                ? LifecycleManager.instance.getAppId() + ".provider" : context.getPackageName() + ".provider";
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object file : files) {
            // getUriForFile throws when a file lies outside the paths the provider is configured
            // for.
            uris.add(FileProvider.getUriForFile(context, authority, (File) file));
        }
        // An empty list also takes the else branch, which sends ACTION_SEND_MULTIPLE with an empty
        // uri list.
        if (uris.size() == 1) {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Lets the receiving app read the content uris without holding a permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
