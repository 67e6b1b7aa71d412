/*
 * Collects the cynezaManager events flow and hands each item to a LoadSubscriptionLambda;
 * collectLatest cancels an unfinished handler as soon as a newer event arrives.
 */
package app.subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class EventCollector(private val viewModel: SubscriptionViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        viewModel.cynezaManager.events.collectLatest { item ->
            (LoadSubscriptionLambda(viewModel, null) as suspend (Any?) -> Unit)(item)
        }
    }
}
