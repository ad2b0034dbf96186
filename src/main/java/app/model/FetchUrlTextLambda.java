/*
 * A suspend lambda that downloads everything at url and returns it decoded as UTF-8 text. It never
 * suspends: the blocking read runs on whatever thread the coroutine is dispatched to, and the
 * stream is closed whether the read succeeds or fails.
 */
package app.model;

import kotlin.Unit;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;

public final class FetchUrlTextLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public FetchUrlTextLambda(String str, kotlin.coroutines.Continuation p0) {
        super(2, p0);
        this.url = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation p0) {
        // Each coroutine start gets its own instance carrying the same url.
        return new FetchUrlTextLambda(this.url, p0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUrlTextLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure the coroutine was resumed with is rethrown here, before any network work.
            ResultKt.throwOnFailure(obj);
            URL address = new URL(this.url);
            Charset charset = Charsets.UTF_8;
            InputStream stream = address.openStream();
            byte[] bytes;
            try {
                bytes = ByteStreamsKt.readBytes(stream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closeFinally closes the stream after a failed read and attaches any close
                    // error to e as suppressed, so the read error is not hidden.
                    CloseableKt.closeFinally(stream, e);
                }
            }
            CloseableKt.closeFinally(stream, null);
            return new String(bytes, charset);
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones such as IOException, leaves unchanged rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as is; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
