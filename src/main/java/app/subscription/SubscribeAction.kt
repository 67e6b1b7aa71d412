/*
 * Starts subscription loading once: unless loadingState is already true, it hands the view model
 * the optional argument, copied with this isUpdate, then the event model, and sets loading last,
 * so later calls do nothing.
 */
package app.subscription

import androidx.compose.runtime.MutableState
import app.event.model.EventModel
import kotlinx.coroutines.CoroutineScope

class SubscribeAction(
    private val arg: SubscriptionArg?,
    private val viewModel: SubscriptionViewModel,
    private val source: EventModel,
    private val isUpdate: Boolean,
    private val loadingState: MutableState<Boolean>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (loadingState.value) return
        arg?.let { viewModel.onAction(InitArg(it.copy(isUpdate = isUpdate))) }
        viewModel.onAction(UpdateEventModel(source, isUpdate))
        loadingState.value = true
    }
}
