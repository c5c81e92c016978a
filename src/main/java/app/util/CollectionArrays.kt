/*
 * Copies a collection into an array, sizing it from size() but trusting the iterator. The array
 * grows by about half when more elements arrive than expected, and is trimmed when fewer do. The
 * typed form reuses the caller's array when it fits and writes null right after the last element.
 * Otherwise it allocates an array of the same component type.
 */
package app.util

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun Collection<*>.toArray(): Array<Any?> {
    // Every empty result shares this single zero-length instance.
    var array: Array<Any?> = EMPTY_ARRAY
    val size = size
    if (size == 0) return array
    val iterator = iterator()
    if (!iterator.hasNext()) return array
    array = arrayOfNulls(size)

    var i = 0
    var i2 = 0
    while (true) {
        i2 = i + 1
        array[i] = iterator.next()
        if (i2 >= array.size) {
            if (!iterator.hasNext()) return array
            // The collection grew while iterating: enlarge by half.
            var newSize = i2 * 3 + 1 ushr 1
            // Near Int.MAX_VALUE the growth can fail to exceed i2, so the size is capped; at the
            // cap, growth is impossible.
            if (newSize <= i2) {
                if (i2 >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            array = array.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            break
        }
        i = i2
    }
    // Reached only when the iterator ran out early: size 5 but 3 elements yields a length-3 copy.
    return array.copyOf(i2)
}

@Suppress("UNCHECKED_CAST")
fun <T> Collection<*>.toArray(os: Array<T>): Array<T> {
    val target = os as Array<Any?>
    val size = size
    if (size == 0) {
        if (target.size > 0) target[0] = null
    } else {
        val iterator = iterator()
        if (!iterator.hasNext()) {
            if (target.size > 0) target[0] = null
        } else {
            var valueType: Array<Any?> = if (size <= target.size) {
                target
            } else {
                // New array with the caller's component type, so the returned array keeps its
                // runtime element type.
                java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            var i2 = 0
            while (true) {
                i2 = i + 1
                valueType[i] = iterator.next()
                if (i2 >= valueType.size) {
                    if (!iterator.hasNext()) return valueType as Array<T>
                    // The collection grew while iterating: enlarge by half.
                    var newSize = i2 * 3 + 1 ushr 1
                    if (newSize <= i2) {
                        if (i2 >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    valueType = valueType.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    break
                }
                i = i2
            }
            // The given array had room: mark the end of the elements with null.
            if (valueType == target) {
                // Inside bounds, because the loop breaks only when i2 is less than the length.
                target[i2] = null
                return os
            }
            return valueType.copyOf(i2) as Array<T>
        }
    }
    return os
}
