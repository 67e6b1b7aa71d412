/*
 * Growable list of primitive longs that avoids boxing. elements is the backing buffer and size
 * counts the slots in use, so every read and search stops at size rather than at the buffer
 * length.
 */
package app.callbacks

class LongList {
    lateinit var elements: LongArray
    var size: Int

    constructor() {
        this.size = 0
        this.elements = LongArray(32)
    }

    // Allocates the backing array with room for at least one element.
    constructor(initialCapacity: Int) {
        this.size = 0
        this.elements = LongArray(maxOf(initialCapacity, 1))
    }

    fun add(value: Long) {
        // Doubles the buffer when it is full, so 32 slots become 64; capacity is at least 1, so
        // doubling always makes room.
        if (size == elements.size) {
            elements = elements.copyOf(size * 2)
        }
        val index = size++
        elements[index] = value
    }

    /**
     * Duplicate check is a linear scan through contains, so each call costs O(size).
     */
    fun addIfAbsent(value: Long) {
        if (!contains(value)) {
            val index = size
            if (index >= elements.size) {
                elements = elements.copyOf(maxOf(index + 1, elements.size * 2))
            }
            elements[index] = value
            if (index >= size) {
                size = index + 1
            }
        }
    }

    operator fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (elements[i] == value) {
                return true
            }
        }
        return false
    }

    operator fun get(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return elements[index]
    }

    /**
     * Shifts later elements left by one, so [5, 7, 9] with removeAt(0) becomes [7, 9] with size 2;
     * an index at or past size leaves the list unchanged.
     */
    fun removeAt(index: Int) {
        if (index < size) {
            var i = index
            while (i < size - 1) {
                elements[i] = elements[i + 1]
                i++
            }
            size--
        }
    }
}
