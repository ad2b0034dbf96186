package app.lifecycle

/** The app start result of a listener that showed nothing, so the next listener gets its turn. */
object ResultCode : FlagParcelCreator {
    /** The same result under the names other listeners use. */
    @JvmField
    val NONE: ResultCode = this

    /**
     * NONE and NOT_HANDLED are both this object, so == between them is true.
     */
    @JvmField
    val NOT_HANDLED: ResultCode = this
}
