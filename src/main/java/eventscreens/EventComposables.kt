package eventscreens

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.model.EventModel
import app.event.sync.StoreContent
import app.event.sync.StoreViewModel
import app.event.sync.UpdateArg
import app.utils.findActivity
import playback.fling.ItemRef

/**
 * The unlimited-photos paywall (PhotoLimitSubscriptionRoute) as the graph calls it, with the composer
 * passed explicitly: the screen hands its view model the event and shows StoreContent's purchase
 * sheet (variant 0) with the view model's state. The wheel offers the one limit the screen sells.
 */
object EventComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun EventScreen(navController: NavHostController, viewModel: StoreViewModel?, isUpdate: Boolean, eventModel: EventModel, composer: Composer, changed: Int) {
        // The lambda is cast to (Composer, Int) -> Unit and run with the caller's composer.
        // changed is not forwarded; 0 is passed. A null viewModel falls back to the Hilt view
        // model of the current ViewModelStoreOwner. uiState starts from contentFlow.value so the
        // first frame has data, and purchasing follows the flow's isLoading.
        val content: @Composable () -> Unit = {
            val model = viewModel ?: hiltViewModel<StoreViewModel>()
            // The shown event goes to the view model, which lifts its limit for a stored unlock.
            LaunchedEffect(eventModel) { model.handleStoreEvent(UpdateArg(eventModel)) }
            val uiState = remember { mutableStateOf(model.contentFlow.value) }
            val purchasing = remember { mutableStateOf(false) }
            LaunchedEffect(model) { model.contentFlow.collect { uiState.value = it; purchasing.value = it.isLoading } }
            val restoring = remember { mutableStateOf(false) }
            val offers = remember { mutableStateOf(listOf<Number>(999999)) }
            val picker = remember { ItemRef(0) }
            val activity = LocalContext.current.findActivity()
            val height = LocalConfiguration.current.screenHeightDp
            Scaffold(containerColor = Color.Black) { padding ->
                StoreContent(padding, 0, height, picker, model, activity, restoring, offers, uiState, purchasing)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
