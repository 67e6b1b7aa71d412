/*
 * Feeds each value of EventBus.events, mapped by MappedFlow, to LoadEventCoroutine, and
 * collectLatest cancels an unfinished run when a newer value arrives.
 */
package app.home

import base.EventSender as EventBus
import drawer.DrawerJob as MappedFlow
import kotlinx.coroutines.flow.collectLatest

class CollectFlowCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        MappedFlow(EventBus.events, 18).collectLatest(LoadEventCoroutine(null, viewModel) as suspend (Any) -> Unit)
    }
}
