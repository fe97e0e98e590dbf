/*
 * Keeps up to a fixed number of spare objects in a last-in, first-out array. release pushes an
 * object, and acquire pops the newest one or returns null when the pool is empty. The maxSize
 * constructor also rejects an object already pooled; the no-argument one holds 256 and skips that
 * check.
 */
package pool

class ObjectPool {
    private val elements: Array<Any?>
    private var size = 0
    /**
     * 0 turns the identity duplicate scan on, and 1 turns it off.
     */
    private val checkDuplicates: Int


    constructor(maxSize: Int) {
        checkDuplicates = 0
        require(maxSize > 0) {
            /* lazyMessage = */ "The max pool size must be > 0"
        }
        elements = arrayOfNulls<Any?>(maxSize)
    }

    constructor() {
        checkDuplicates = 1
        elements = arrayOfNulls<Any?>(256)
    }

    fun acquire(): Any? {
        return if (size > 0) {
            // A null that was released makes this throw NullPointerException.
            val instance: Any = elements.get(size - 1)!!
            elements[--size] = null
            instance
        } else {
            null
        }
    }

    fun release(instance: Any?) {
        when (checkDuplicates) {
            0 -> {
                var found = false
                var i = 0
                while (i < size) {
                    if (elements[i] === instance) {
                        found = true
                        break
                    }
                    ++i
                }
                check(!found) { /* lazyMessage = */ "Already in the pool!" }
                // A full pool drops the instance without error.
                if (size < elements.size) {
                    elements[size++] = instance
                }
            }
            else -> if (size < elements.size) {
                elements[size++] = instance
            }
        }
    }
}
