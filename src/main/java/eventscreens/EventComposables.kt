package eventscreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.model.EventModel
import app.event.sync.StoreViewModel
import app.event.sync.UpdateArg

/**
 * The unlimited-photos paywall (PhotoLimitSubscriptionRoute) as the graph calls it, with the composer passed explicitly. Its body is not in
 * the tree; the screen holds its view model and hands it the event; StoreContent doesn't build yet.
 */
object EventComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun EventScreen(navController: NavHostController, viewModel: StoreViewModel?, isUpdate: Boolean, eventModel: EventModel, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val model = viewModel ?: hiltViewModel<StoreViewModel>()
            // The shown event goes to the view model, which lifts its limit for a stored unlock.
            LaunchedEffect(eventModel) { model.handleStoreEvent(UpdateArg(eventModel)) }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
