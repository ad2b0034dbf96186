@file:JvmName("ResultChecks")

package app.lang

/** Whether the boxed kotlin.Result [boxed] is a failure (false for null), for Java callers. */
fun isFailure(boxed: Any?): Boolean = (boxed as Result<*>?)?.isFailure == true
