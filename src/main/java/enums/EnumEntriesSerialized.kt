/*
 * Serialization proxy that holds only the enum class. On deserialization, readResolve rebuilds the
 * entries from that class's constants through enumEntries.
 */
package enums

import util.enumEntries
import java.io.Serializable

internal class EnumEntriesSerialized(entries: Array<out Enum<*>>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    private val elementType: Class<Enum<*>> = entries.javaClass.componentType!! as Class<Enum<*>>

    private fun readResolve(): Any {
        val enumConstants = elementType.enumConstants
        return enumEntries(enumConstants)
    }

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
