package gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.model.EventModel
import app.subscription.SubscriptionArg
import app.subscription.SubscriptionViewModel

/**
 * The guest-package paywall (subscription_screen, GuestLimitSubscriptionRoute) as the graph calls it, with the composer passed explicitly. Its body is not in
 * the tree; the screen holds its view model, and the content pieces come in with the issue of its job.
 */
object GalleryComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun GalleryScreen(viewModel: SubscriptionViewModel?, navController: NavHostController, isUpdate: Boolean, arg: SubscriptionArg, eventModel: EventModel?, onAction: (Any?) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { viewModel ?: hiltViewModel<SubscriptionViewModel>() }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
