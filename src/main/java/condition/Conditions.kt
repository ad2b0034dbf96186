package condition

/** A condition that can be checked at once or brought about (for example by asking the user). */
interface Condition {
    /** Whether the condition holds, after trying to bring it about. */
    suspend fun isMet(): Boolean

    /** Whether the condition holds now, without asking anything. */
    fun isMetNow(): Boolean
}

/** A single condition, such as one granted permission. */
interface BasicCondition : Condition
