package app.model;

import Z7.x_2;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;

import m8.p;

import v6.u0_2;

import x8.v_2;

public final class FetchUrlTextLambda extends f8.j_2 implements p {
    public final String url;

    public FetchUrlTextLambda(String str, d8.d_2 p0) {
        super(2, p0);
        this.url = str;
    }

    @Override
    public final d8.d_2 l(d8.d_2 p0, Object obj) {
        return new FetchUrlTextLambda(this.url, p0);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((FetchUrlTextLambda) l((d8.d_2) obj2, (v_2) obj)).n(x_2.a);
    }

    @Override
    public final Object n(Object obj) {
        try {
            e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
            u0_2.Q(obj);
            // Reads the whole body from the URL into memory and decodes it with the given charset.
            URL address = new URL(this.url);
            Charset charset = v8.a_2.a;
            InputStream stream = address.openStream();
            byte[] bytes;
            // The stream is closed on both paths; on failure the close receives the original error
            // so it is not lost.
            try {
                bytes = X4.c_2.Z(stream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Y4.d_2.b(stream, e);
                }
            }
            Y4.d_2.b(stream, null);
            return new String(bytes, charset);
        } catch (Throwable thrown) {
            // Rethrows checked I/O errors unchanged from a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
