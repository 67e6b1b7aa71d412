package content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.model.EventModel
import app.gallery.GalleryViewModel

/**
 * The download screen (download_screen) as the graph calls it, with the composer passed explicitly. Its body is not in
 * the tree; the screen holds its view model, and the content pieces come in with the issue of its job.
 */
object ContentComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ContentScreen(navController: NavHostController, viewModel: GalleryViewModel?, eventModel: EventModel?, composer: Composer, changed: Int) {
        // The body only obtains the view model: either the one passed in or a Hilt one for the
        // current destination.
        val content: @Composable () -> Unit = { viewModel ?: hiltViewModel<GalleryViewModel>() }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
