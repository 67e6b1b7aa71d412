package image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import app.gallery.ImageShareViewModel
import photography.event.photo.sharing.data.ImageModel

/**
 * The photo preview (PhotoRoute) as the graph calls it, with the composer passed explicitly. Its body is not in
 * the tree; the screen holds its view model, and the content pieces come in with the issue of its job.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
object ImageComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ImageScreen(navController: NavHostController, image: ImageModel?, isVideo: Boolean, viewModel: ImageShareViewModel?, sharedScope: SharedTransitionScope, animatedScope: AnimatedContentScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { viewModel ?: hiltViewModel<ImageShareViewModel>() }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
