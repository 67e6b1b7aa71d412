package app.subscription

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class EventCollector(private val viewModel: SubscriptionViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        // A new store event cancels handling of the previous one that is still running.
        viewModel.cynezaManager.events.collectLatest { item ->
            viewModel.viewModelScope.launch(Dispatchers.IO) { PurchaseStateHandler(item, viewModel).invoke(this) }
        }
    }
}
