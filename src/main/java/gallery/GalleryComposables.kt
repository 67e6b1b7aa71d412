package gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.model.EventModel
import app.subscription.InitArg
import app.subscription.SubscriptionArg
import app.subscription.SubscribeAction
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.subscription.SubscriptionViewModel

/**
 * The guest-package paywall (subscription_screen, GuestLimitSubscriptionRoute) as the graph calls it, with the composer passed explicitly. Its body is not in
 * the tree; the screen holds its view model and hands it the argument and event; SubscriptionContent
 * doesn't build yet.
 */
object GalleryComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun GalleryScreen(viewModel: SubscriptionViewModel?, navController: NavHostController, isUpdate: Boolean, arg: SubscriptionArg, eventModel: EventModel?, onAction: (Any?) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val model = viewModel ?: hiltViewModel<SubscriptionViewModel>()
            // The paywall's argument and event go to the view model, which fits the packages to the event.
            val loading = remember { mutableStateOf(false) }
            LaunchedEffect(arg, eventModel) {
                if (eventModel != null) SubscribeAction(arg, model, eventModel, isUpdate, loading)(this) else model.onAction(InitArg(arg))
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
