/*
 * Provides two no-argument factories: mode 0 builds a holder over a new empty LinkedHashMap, and
 * any other mode returns null.
 */
package compose.saveable

import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda

class EmptyRegistryFactory(arity: Int, val mode: Int) : Lambda<Any?>(arity), () -> Any? {

    companion object {
        val CREATE_EMPTY = EmptyRegistryFactory(0, 0)
        val NULL_PROVIDER = EmptyRegistryFactory(0, 1)
    }

    override fun invoke(): Any? = when (mode) {
        0 -> SaveableStateHolderImpl(LinkedHashMap())
        else -> null
    }
}
