/*
 * Runs runContextBlock with the given arguments on the IO dispatcher and suspends until it
 * finishes.
 */
package app.launch2

import android.content.Context
import androidx.lifecycle.q_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import x8.g_2

suspend fun launchWithContext(appContext: Context, owner: q_2, context: g_2) { withContext(Dispatchers.IO) { runContextBlock(appContext, owner, context) } }
