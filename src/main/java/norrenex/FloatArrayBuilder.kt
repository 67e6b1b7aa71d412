/*
 * Growable float buffer holding data in its first size slots; values must be set before any other
 * member is used.
 */
package norrenex

import kotlin.math.max

internal class FloatArrayBuilder : PrimitiveArrayBuilder<FloatArray>() {
    lateinit var values: FloatArray
    var size = 0

    override val count: Int
        get() = size

    override fun build(): FloatArray = values.copyOf(size)

    override fun ensureCapacity(requiredCapacity: Int) {
        // A 4-slot buffer needing 5 grows to 8.
        if (values.size < requiredCapacity) {
            // Grow to at least double the current buffer.
            values = values.copyOf(max(requiredCapacity, 2 * values.size))
        }
    }
}
