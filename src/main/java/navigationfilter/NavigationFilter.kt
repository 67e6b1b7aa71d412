/*
 * Predicate over navigation entries that tests the type of the entry target's data. The kind
 * chosen at construction picks the test, and two shared instances cover kinds 0 and 1.
 */
package navigationfilter

import destinations.NavigationNode
import kotlin.jvm.internal.Lambda
import app.callbacks2.NavigationEntry
import schedule.ScheduleNode

class NavigationFilter(val kind: Int) : Lambda<Boolean>(1), (NavigationEntry) -> Boolean {

    override fun invoke(entry: NavigationEntry): Boolean {
        val data = entry.target.data
        return when (kind) {
            // Kind 0 needs a NavigationNode whose destination is a ScheduleNode. Any other kind
            // accepts either type directly.
            0 -> data is NavigationNode && data.destination is ScheduleNode
            else -> data is ScheduleNode || data is NavigationNode
        }
    }

    companion object {
        @JvmField
        val ANY_TARGET = NavigationFilter(0)

        @JvmField
        val LEAF_TARGET = NavigationFilter(1)
    }
}
