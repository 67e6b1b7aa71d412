/*
 * Watches the repository's stored JSON state and runs ParsedStateLoader on each emission; with
 * collectLatest, a newer emission cancels any load still suspended.
 */
package app.subscription

import app.subscription.ParsedStateLoader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

class LoadStateCollector(private val viewModel: SubscriptionViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.jsonState().collectLatest { jsonInput ->
            ParsedStateLoader(viewModel).invoke(jsonInput)
        }
    }
}
