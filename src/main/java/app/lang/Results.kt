package app.lang

/** kotlin.Result for Java callers, which can't name the members of an inline class. */
object Results {
    /** The boxed Result holding [value] (a Result.Failure value makes a failed Result), as Kotlin's box-impl. */
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)

    /** The exception of the unboxed result [value], or null when it is a success. */
    @JvmStatic
    fun exceptionOrNull(value: Any?): Throwable? = Result.success(value).exceptionOrNull()

    /** The value of the boxed Result, or null when it is null or a failure. */
    @JvmStatic
    fun getOrNull(boxed: Any?): Any? = (boxed as Result<*>?)?.getOrNull()

    /** Whether the boxed Result holds a failure. */
    @JvmStatic
    fun isFailure(boxed: Any): Boolean = (boxed as Result<*>).isFailure
}
