package app.home

import base.EventSender as EventBus
import app.flow.MappedFlow
import kotlinx.coroutines.flow.collectLatest

class CollectFlowCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        // collectLatest cancels a handler still running when a newer bus event arrives, so only
        // the latest value is sure to be fully handled.
        MappedFlow(EventBus.events, 18).collectLatest { value ->
            CollectedValueHandler(viewModel).run(value)
        }
    }
}
