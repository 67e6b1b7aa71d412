/*
 * A mutable set whose elements are the keys of a BackingMapBuilder, so size, lookup, iteration,
 * adding and removal all go to that builder. The bulk operations first call checkIsMutable and
 * then use the inherited AbstractMutableSet loops, which come back to add, remove and iterator one
 * element at a time. Serialization goes through SetSerialized and is refused while the builder is
 * not read-only.
 */
package app.collections

import java.io.NotSerializableException
import java.io.Serializable

internal class BuilderBackedSet(
    private val backing: BackingMapBuilder,
) : AbstractMutableSet<Any?>(), Serializable {
    constructor() : this(BackingMapBuilder())

    override val size: Int get() = backing.size

    override fun iterator(): MutableIterator<Any?> = backing.keysIterator()

    override fun add(element: Any?): Boolean = backing.addKey(element) >= 0

    override fun clear() = backing.clear()

    override fun contains(element: Any?): Boolean = backing.containsKey(element)

    /**
     * checkIsMutable runs before the lookup, so a set that is not mutable fails even when the
     * element is absent and nothing would be removed.
     */
    override fun remove(element: Any?): Boolean {
        backing.checkIsMutable()
        val i = backing.indexOfKey(element)
        return if (i < 0) false else {
            backing.removeAt(i)
            true
        }
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    /**
     * The check comes first because the inherited loop may never call remove, for example when the
     * argument is empty.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun addAll(elements: Collection<Any?>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    // Serialized through a proxy, which is only allowed once building has finished.
    private fun writeReplace(): Any =
        if (backing.isReadOnly) SetSerialized(1, this) else throw NotSerializableException("The set cannot be serialized while it is being built.")

    companion object {
        // A shared instance over BackingMapBuilder.Empty.
        val Empty = BuilderBackedSet(BackingMapBuilder.Empty)
    }
}
