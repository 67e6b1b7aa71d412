/*
 * Mode 0 builds the saved map for a SaveableStateHolderImpl. It starts from a copy of savedStates
 * and runs performSave on each registry marked shouldSave. A key whose save comes back empty is
 * removed, and an empty final map becomes null. Any other mode returns prev unchanged.
 */
package compose.saveable

import kotlin.jvm.internal.Lambda

class SaverMapMerger(arity: Int, val mode: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    companion object {
        val MERGE = SaverMapMerger(2, 0)
        val PASS_THROUGH = SaverMapMerger(2, 1)
    }

    override fun invoke(curr: Any?, prev: Any?): Any? =
        when (mode) {
            0 -> {
                val holder = prev as SaveableStateHolderImpl
                val map = holder.savedStates.toMutableMap()
                for (entry in holder.registries.values) {
                    if (entry.shouldSave) {
                        val saved = entry.registry.performSave()
                        if (saved.isEmpty()) {
                            map.remove(entry.key)
                        } else {
                            map[entry.key] = saved
                        }
                    }
                }
                if (map.isEmpty()) null else map
            }

            else -> {
                prev
            }
        }
}
