// Stand-in for the Wearable SDK request client whose suspend request(a, b, c) the R8-merged app/util/AppHelpersKt
// calls through its default-arguments bridge (the first commit names it after the app's WearableConnectivityManager,
// which has no such member): the member it calls.
package wearable;

import kotlin.coroutines.Continuation;

public interface RequestClient {
    Object request(String first, String second, String third, Continuation continuation);
}
