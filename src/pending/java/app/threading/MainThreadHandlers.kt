/*
 * Builds main-thread handlers that are asynchronous, so their messages are not held behind
 * synchronization barriers, and picks the API by platform level.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {
    /**
     * If creating the handler throws, mainHandler is null and the object still initializes.
     */
    private val mainHandler = runCatching {
        HandlerContext(
            createHandler(Looper.getMainLooper()),
            false,
        )
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Prefers an asynchronous handler, falling back to a plain one when the hidden constructor is missing.
    fun createHandler(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 createAsync exists. It is called through reflection, and any reflection
            // error propagates to the caller.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Only NoSuchMethodException is caught here, so other reflection errors still
            // propagate.
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
}
