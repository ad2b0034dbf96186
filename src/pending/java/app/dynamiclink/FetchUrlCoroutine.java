/*
 * Suspend lambda that takes a CoroutineScope, calls ViewModelStores.fetchUrl with the captured URL
 * and long value, and wraps what it returns in Z7.k_2.
 */
package app.dynamiclink;

import java.net.URL;

import helpers.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import lifecycle.ViewModelStores;

// Suspend lambda that passes the URL and the long value to ViewModelStores.fetchUrl and wraps the outcome.
public final class FetchUrlCoroutine extends SuspendLambda implements Function2 {
    public final URL url;
    public final long timeoutMillis;

    public FetchUrlCoroutine(URL url, long timeoutMillis, Continuation continuation) {
        super(2, continuation);
        this.url = url;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        // Each call builds a fresh copy bound to the given continuation through l, then runs it
        // straight away with Unit as the resume value.
        return ((FetchUrlCoroutine) l((Continuation) p2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation l(Continuation continuation, Object scope) {
        return new FetchUrlCoroutine(url, timeoutMillis, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is handed to CoroutineUtils.throwOnFailure before the fetch runs.
        CoroutineUtils.throwOnFailure(result);
        // The fetch runs within this call and the suspension marker is never returned, so the
        // lambda has a single step with no saved state.
        Object fetchResult = ViewModelStores.fetchUrl(url, timeoutMillis);
        return new Z7.k_2(fetchResult);
    }
}
