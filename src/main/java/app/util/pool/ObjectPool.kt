/*
 * Keeps a fixed-capacity LIFO pool in an array. Release pushes an instance at index size, and
 * acquire pops the most recent one, or returns null when the pool is empty.
 */
package app.util.pool

open class ObjectPool<T> (maxPoolSize: Int) {
    val items: Array<Any?>
    var size: Int = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any?>(maxPoolSize)
    }

    constructor() : this(256)

    /**
     * After releasing a and then b, acquire returns b. The vacated slot is nulled so the pool
     * keeps no reference to it.
     */
    open fun acquire(): Any? {
        var result: Any?
        if (size > 0) {
            val pool = items
            --size
            result = pool[size]
            pool[size] = null
        } else {
            result = null
        }

        return result
    }

    open fun release(instance: Any) {
        if (size < items.size) {
            items[size++] = instance
        }

    }

    /**
     * Compares each occupied slot by identity. A duplicate throws an exception, and a full pool
     * returns false without storing the instance.
     */
    open fun releaseChecked(instance: Any): Boolean {
        val currentSize: Int = size
        var found = false
        for (index in 0 until currentSize) {
            if (items[index] === instance) {
                found = true
                break
            }
        }

        if (found) {
            throw IllegalStateException("Already in the pool!")
        } else if (size < items.size) {
            items[size++] = instance
            return true
        } else {
            return false
        }
    }
}
