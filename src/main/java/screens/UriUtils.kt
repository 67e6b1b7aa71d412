package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.CameraViewModel
import app.event.EventViewModel
import app.event.model.EventModel

/**
 * The event camera (Destination.EVENT) as the graph calls it, with the composer passed explicitly. Its body is not in
 * the tree; the screen holds its view model, and the content pieces come in with the issue of its job.
 */
object UriUtils {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun UriScreen(navController: NavHostController, viewModel: CameraViewModel?, eventViewModel: EventViewModel?, eventModel: EventModel, onAction: (Any?) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { viewModel ?: hiltViewModel<CameraViewModel>() }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
