package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.EventViewModel
import app.event.InitEvent
import app.event.model.EventModel

/**
 * The event settings (EventSettingsRoute) as the graph calls it, with the composer passed explicitly. Its body is not in
 * the tree; the screen gives its view model the event it opens with (InitEvent, as the schedule screen's LoadItemCoroutine
 * does). The settings sheets (app/ads/BottomSheetContent, BottomSheetContent2, sheet/) are still out of the build.
 */
object PainterResources {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun PainterScreen(navController: NavHostController, isUpdate: Boolean, eventModel: EventModel, composer: Composer, changed: Int, viewModel: EventViewModel? = null) {
        val content: @Composable () -> Unit = { EventSettings(viewModel ?: hiltViewModel(), eventModel) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun EventSettings(viewModel: EventViewModel, eventModel: EventModel) {
    LaunchedEffect(eventModel) { viewModel.processAction(InitEvent(eventModel)) }
}
