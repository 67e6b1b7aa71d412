package app.premium

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector FilterViewModel attaches to EventSender's events. The class is missing from the tree
 * and no caller shows what it did with an event, so here each event is received and nothing is
 * changed.
 */
internal class StateObserver(
    private val viewModel: FilterViewModel,
) : FlowCollector<Any> {
    /**
     * Each event is accepted and dropped, so collection never fails on a value.
     */
    override suspend fun emit(value: Any) {
    }
}
