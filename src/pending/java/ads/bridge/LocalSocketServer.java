/*
 * Process-wide server object that tracks client connections in two HashSets, stored in a
 * SparseArray under keys 0 and 1 and guarded by locking on that array. getInstance builds the
 * single instance lazily with double-checked locking. stop moves an AtomicInteger from 0 or 1 to
 * 2, closes the server socket and shuts down every tracked connection. containsHost looks only at
 * key 0's set.
 */
package ads.bridge;

import ads.callback.ServerCallback;
import ads.listener.ServerListener;
import ads.util.IoUtils;

import android.os.Handler;
import android.util.Base64;
import android.util.SparseArray;

import app.worker.TaggedDelegate;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class LocalSocketServer {
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees a fully built object.
     */
    public static volatile LocalSocketServer instance;
    public final SparseArray connections;
    public volatile ServerListener listener;
    public volatile ServerCallback listenerCallback;
    public volatile int port;
    public final AtomicBoolean startOnce;
    public final ServerTask startRunnable;
    /**
     * Read by stop: from 0 or 1 it moves to 2, and once it is 2 stop does nothing.
     */
    public final AtomicInteger state = new AtomicInteger(0);
    public final TaggedDelegate stopRunnable;
    public volatile ServerSocket serverSocket;

    public LocalSocketServer() {
        SparseArray sparseArray = new SparseArray(2);
        this.connections = sparseArray;
        this.stopRunnable = new TaggedDelegate(2, this);
        this.startRunnable = new ServerTask(1, this);
        this.startOnce = new AtomicBoolean();
        sparseArray.put(0, new HashSet());
        sparseArray.put(1, new HashSet());
    }

    public static LocalSocketServer getInstance() {
        if (instance == null) {
            synchronized (LocalSocketServer.class) {
                if (instance == null) {
                    instance = new LocalSocketServer();
                }
            }
        }
        return instance;
    }

    public final boolean containsHost(String str) {
        boolean z = false;
        if (str == null) {
            return false;
        }
        // Only key 0's set is searched; a match is a case-sensitive equals on the connection's
        // host, and null entries are skipped.
        synchronized (this.connections) {
            Set set = (Set) this.connections.get(0);
            if (set != null) {
                Iterator it = set.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ClientConnection connection = (ClientConnection) it.next();
                    if (connection != null && str.equals(connection.host)) {
                        z = true;
                        break;
                    }
                }
            }
        }
        return z;
    }

    public final void stop() {
        // Trying 1 to 2 first and then 0 to 2 lets only one caller proceed; concurrent or repeated
        // calls find state 2 and return without closing anything.
        boolean compareAndSet = this.state.compareAndSet(1, 2);
        if (compareAndSet || this.state.compareAndSet(0, 2)) {
            ServerSocket socket = this.serverSocket;
            Handler handler = IoUtils.HANDLER;
            if (socket != null) {
                try {
                    // Close errors are swallowed so that the connection cleanup below still runs.
                    socket.close();
                } catch (Throwable ignored) {
                }
            }
            // Take every open connection out of the sets, then shut them down outside the lock.
            ArrayList list = new ArrayList();
            // Clearing the sets under the lock means containsHost stops seeing these connections
            // at once, while the shutdowns run with the lock free.
            synchronized (this.connections) {
                int size = this.connections.size();
                for (int i = 0; i < size; i++) {
                    Set set = (Set) this.connections.get(this.connections.keyAt(i));
                    if (set != null) {
                        list.addAll(set);
                        set.clear();
                    }
                }
            }
            for (ClientConnection connection : (ArrayList<ClientConnection>) list) {
                connection.shutdown();
            }
        }
    }

    public static String localAddress() {
        // Base64-decodes the fixed ASCII bytes with flag 0 (Base64.DEFAULT) and builds the text
        // with the platform default charset.
        return new String(Base64.decode("MTI3LjAuMC4x".getBytes(), 0));
    }
}
