package app.sequence

internal class GeneratorSequenceIterator<T : Any>(
    private val generator: k8.h_2,
) : Iterator<T> {
    // -2: the first value is still to be produced
    // -1: the following value is still to be produced
    //  0: no more values
    //  1: a value is ready
    private var state = -2
    private var nextValue: T? = null

    @Suppress("UNCHECKED_CAST")
    private fun computeNext() {
        // Only the first call uses the seed function; later calls feed the previous value in,
        // which is non-null because state was 1.
        nextValue = if (state == -2) (generator.b as () -> T?)() else (generator.c as (T) -> T?)(nextValue!!)
        // A null result ends the sequence permanently.
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = nextValue as T
        // The next value is computed lazily on the following hasNext or next call.
        state = -1
        return result
    }
}
