// Stand-in for the Wearable SDK's Asset (data, digest, file descriptor, uri), as IdParcelCreator kind 18 builds it.
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

public final class Asset {
    public final byte[] data;
    public final String digest;
    public final ParcelFileDescriptor fd;
    public final Uri uri;

    public Asset(byte[] data, String digest, ParcelFileDescriptor fd, Uri uri) {
        this.data = data;
        this.digest = digest;
        this.fd = fd;
        this.uri = uri;
    }
}
