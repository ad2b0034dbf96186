/*
 * A ProxySelector that connects to one host and port directly, with no proxy, and hands every
 * other URI to the selector that was the default when it was built. Failure reports also go to
 * that selector.
 */
package ads.bridge;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public final class BypassProxySelector extends ProxySelector {
    public static final List bypassProxyList = Collections.singletonList(Proxy.NO_PROXY);
    /**
     * Read once at construction, so installing this object as the default afterwards does not make
     * it delegate to itself.
     */
    public final ProxySelector defaultSelector = ProxySelector.getDefault();
    public final String host;
    public final int port;

    public BypassProxySelector(String str, int i) {
        this.host = str;
        this.port = i;
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
        this.defaultSelector.connectFailed(uri, socketAddress, iOException);
    }

    @Override
    public final List select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException("URI can't be null");
        } else if (!this.host.equalsIgnoreCase(uri.getHost()) || this.port != uri.getPort()) {
            return this.defaultSelector.select(uri);
        } else {
            return bypassProxyList;
        }
    }
}
