package encoding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.model.EventModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import app.gallery.GalleryViewModel
import app.premium.FilterViewModel
import app.premium.UpdateArg

/**
 * The premium-filter paywall (FilterSubscriptionRoute) and the event's album (FileDestination.eventAlbum)
 * as the graph calls them, with the composer passed explicitly. Their bodies are not in the tree;
 * each screen holds its view model (the paywall hands it the event; PurchaseDialogContent doesn't
 * build yet), and the album's content pieces come in with the issue of its job.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
object Encoder {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun EncoderScreen(navController: NavHostController, viewModel: FilterViewModel?, isUpdate: Boolean, eventModel: EventModel, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val model = viewModel ?: hiltViewModel<FilterViewModel>()
            // The shown event goes to the view model, which unlocks the filters for a stored unlock.
            LaunchedEffect(eventModel) { model.onAction(UpdateArg(eventModel)) }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SharedEncoderScreen(
        navController: NavHostController, eventModel: EventModel, sharedScope: SharedTransitionScope,
        animatedScope: AnimatedContentScope, viewModel: GalleryViewModel?, filter: Any?, source: Any?,
        onAction: (Any?) -> Any?, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = { viewModel ?: hiltViewModel<GalleryViewModel>() }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
