/*
 * Passes an install event to a waiting g_2 only when the event's code matches the request code
 * given at construction. Every call returns Unit, whether or not the event was passed on.
 */
package app.language;

import W5.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import x8.g_2;

public final class InstallCallback implements Function1 {
    public final g_2 callback;
    public final Integer requestCode;

    public InstallCallback(Integer code, g_2 continuation) {
        this.requestCode = code;
        this.callback = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        c_2 event = (c_2) obj;
        Intrinsics.checkNotNullParameter(event, "it");
        Integer code = this.requestCode;
        // A null request code never matches, so every event is ignored; with code 7, only events
        // whose a field is 7 pass.
        if (code != null && code.intValue() == event.a) {
            g_2 continuation = this.callback;
            // The event is passed to f only while y() returns true; otherwise it is dropped.
            if (continuation.y()) {
                continuation.f(event);
            }
        }
        return Unit.INSTANCE;
    }
}
