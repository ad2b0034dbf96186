/*
 * Yields the ranges of text between successive matches of a search function over a character
 * sequence, ending with the remainder after the last match. Both the input and the function come
 * from casting fields of the wrapped object. Each calcNext call finds one match from
 * nextSearchIndex and yields the text from currentStartIndex up to it.
 */
package app.text

internal class RegexMatchIterator(
    private val sequence: k8.h_2,
) : Iterator<IntRange> {
    // -1 initial state
    //  0 no next value
    //  1 next value ready
    private var state = -1
    private var nextItem: IntRange? = null
    private var currentStartIndex: Int = 0.coerceIn(0, (sequence.b as CharSequence).length)
    private var nextSearchIndex: Int = currentStartIndex

    override fun hasNext(): Boolean {
        if (state == -1)
            calcNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            calcNext()
        if (state == 0)
            throw NoSuchElementException()
        val result = nextItem as IntRange
        // Resetting state to -1 makes the next hasNext or next search again.
        nextItem = null
        state = -1
        return result
    }

    @Suppress("UNCHECKED_CAST")
    private fun calcNext() {
        // A negative index means the final range was already produced.
        if (nextSearchIndex < 0) {
            state = 0
            nextItem = null
            return
        }
        val input = sequence.b as CharSequence
        // For input "ab", an empty match at 2 pushes the index to 3, and the remaining range is
        // the empty 2..1.
        if (nextSearchIndex > input.length) {
            nextItem = currentStartIndex..input.lastIndex
            nextSearchIndex = -1
        } else {
            val match = (sequence.c as (CharSequence, Int) -> Pair<Int, Int>?)(input, nextSearchIndex)
            if (match == null) {
                nextItem = currentStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                // For "a,b", the match (1,1) yields 0..0, and the next range starts at 2.
                nextItem = currentStartIndex until index
                currentStartIndex = index + length
                // An empty match moves the search on by one character.
                nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
            }
        }
        state = 1
    }
}
