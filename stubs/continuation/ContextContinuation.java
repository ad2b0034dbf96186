// Stand-in for Kotlin's ContinuationImpl as the R8-merged app/util/AppHelpersKt names it (its intercepted
// continuation is a private field in the library): the members it uses.
package continuation;

import kotlin.coroutines.Continuation;

public abstract class ContextContinuation implements Continuation {
    public Continuation intercepted;
}
