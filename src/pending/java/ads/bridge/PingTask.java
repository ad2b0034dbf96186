/*
 * Callable that checks whether a server answers: it opens a socket, sends one Ping line, and
 * yields TRUE only when the first reply line is exactly OK. Any failure, such as a connect error
 * or a timeout, yields FALSE, and the socket is closed quietly in every case.
 */
package ads.bridge;

import ads.util.IoUtils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.Callable;

public final class PingTask implements Callable {
    public final String host;
    public final int port;

    public PingTask(String str, int i) {
        this.host = str;
        this.port = i;
    }

    @Override
    public final Object call() {
        Socket socket = null;
        try {
            socket = new Socket(this.host, this.port);
            // The 2000 ms timeout covers reads after the connect; the constructor's connect above
            // runs with no timeout set here.
            socket.setSoTimeout(2000);
            OutputStream outputStream = socket.getOutputStream();
            outputStream.write("Ping\n".getBytes(IoUtils.CHARSET));
            outputStream.flush();
            // If the stream closes first, readLine gives null, which fails the equals and yields
            // FALSE.
            boolean equals = "OK".equals(new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine());
            return Boolean.valueOf(equals);
        } catch (Throwable th) {
            th.getMessage();
            Log.getStackTraceString(th);
            return Boolean.FALSE;
        } finally {
            IoUtils.closeQuietly(socket);
        }
    }
}
