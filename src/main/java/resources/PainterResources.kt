package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.EventViewModel
import app.event.model.EventModel

/**
 * The event settings (EventSettingsRoute) as the graph calls it, with the composer passed explicitly. Its body is not in
 * the tree; the screen holds its view model, and the content pieces come in with the issue of its job.
 */
object PainterResources {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun PainterScreen(navController: NavHostController, isUpdate: Boolean, eventModel: EventModel, composer: Composer, changed: Int, viewModel: EventViewModel? = null) {
        val content: @Composable () -> Unit = { viewModel ?: hiltViewModel<EventViewModel>() }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
