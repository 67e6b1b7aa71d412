/*
 * Read-only list view over an enum's constant array, indexed by ordinal. Membership and index
 * lookups check the element's ordinal slot instead of scanning. Java serialization writes an
 * EnumEntriesSerialized proxy instead of this object.
 */
package enums

import java.io.Serializable
import kotlin.enums.EnumEntries

internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)

    /**
     * The identity check rejects a constant from another enum whose ordinal happens to fall in
     * range.
     */
    override fun contains(element: E): Boolean = entries.getOrNull(element.ordinal) === element

    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: ${index}, size: $length")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each constant appears once, so the first and last index are the same.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
