/*
 * Mode 0 casts the argument to a nested state map and wraps it in a holder; any other mode returns
 * the argument unchanged.
 */
package compose.saveable

import kotlin.jvm.internal.Lambda

class RegistryWrapper(arity: Int, val mode: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    companion object {
        val WRAP = RegistryWrapper(1, 0)
        val IDENTITY = RegistryWrapper(1, 1)
    }

    override fun invoke(map: Any?): Any? {
        return when (mode) {
            0 -> SaveableStateHolderImpl(map as Map<Any, Map<String, List<Any?>>>)
            else -> map
        }
    }
}
