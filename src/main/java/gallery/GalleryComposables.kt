package gallery

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.model.EventModel
import app.subscription.InitArg
import app.subscription.LaunchViewModelLambda
import app.subscription.SelectGuestLambda
import app.subscription.SubscriptionArg
import app.subscription.SubscribeAction
import app.subscription.SubscriptionContent
import app.subscription.SubscriptionContent2
import app.subscription.SubscriptionScreenLambda
import app.subscription.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import playback.fling.ItemRef

/**
 * The guest-package paywall (subscription_screen, GuestLimitSubscriptionRoute) as the graph calls it,
 * with the composer passed explicitly: the screen hands its view model the argument and event and
 * shows the first commit's pieces with the view model's state: the back row (SubscriptionContent2),
 * the packages and the guest wheel (SubscriptionContent) and the buy button (SubscriptionScreenLambda).
 */
object GalleryComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun GalleryScreen(viewModel: SubscriptionViewModel?, navController: NavHostController, isUpdate: Boolean, arg: SubscriptionArg, eventModel: EventModel?, onAction: (Any?) -> Any?, composer: Composer, changed: Int) {
        // event starts from the passed eventModel, or from the state's event when it is null.
        // remember keeps that first choice even if eventModel changes later. A null viewModel
        // falls back to the Hilt view model of the current owner.
        val content: @Composable () -> Unit = {
            val model = viewModel ?: hiltViewModel<SubscriptionViewModel>()
            // The paywall's argument and event go to the view model, which fits the packages to the event.
            val loading = remember { mutableStateOf(false) }
            LaunchedEffect(arg, eventModel) {
                // With an event, SubscribeAction does the setup with isUpdate and the loading
                // flag. Without one, only InitArg is sent. A new arg or event reruns this.
                if (eventModel != null) SubscribeAction(arg, model, eventModel, isUpdate, loading)(this) else model.onAction(InitArg(arg))
            }
            val uiState = remember { mutableStateOf(model.contentFlow.value) }
            val items = remember { mutableStateOf(uiState.value.subscriptionItemDisplay) }
            val packages = remember { mutableStateOf(uiState.value.subPackages) }
            val guests = remember { mutableStateOf(0) }
            val busy = remember { mutableStateOf(false) }
            val event = remember { mutableStateOf(eventModel ?: uiState.value.event) }
            LaunchedEffect(model) {
                // The states were seeded from contentFlow.value so the first frame has data. This
                // collector keeps them in step for as long as model stays the same.
                model.contentFlow.collect {
                    uiState.value = it; items.value = it.subscriptionItemDisplay; packages.value = it.subPackages
                    // guests follows the event's numberOfGuest, so a package pick that reaches the
                    // state also updates the buy button's count. busy mirrors isLoading.
                    guests.value = it.event.numberOfGuest; busy.value = it.isLoading
                }
            }
            val wheel = remember { ItemRef(0) }
            // A picked package's guest count goes to the view model and the event copy.
            LaunchedEffect(wheel.indexState.intValue, items.value) {
                (SelectGuestLambda(wheel, model, eventModel ?: uiState.value.event, items, loading, event, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            val height = LocalConfiguration.current.screenHeightDp
            val listState = rememberLazyListState()
            // The package carousel moves on by itself: LaunchViewModelLambda starts RefreshLoop in the screen's scope.
            LaunchedEffect(listState) { (LaunchViewModelLambda(scope, listState, null) as suspend CoroutineScope.() -> Unit)(this) }
            Scaffold(
                containerColor = Color.Black,
                topBar = { SubscriptionContent2(0, navController) },
                bottomBar = { SubscriptionScreenLambda(wheel, items, guests, isUpdate, scope, navController, uiState, model, context, busy, event)() },
            ) { padding ->
                BoxWithConstraints {
                    // maxWidth is in dp, truncated to an Int, and SubscriptionContent lays the
                    // carousel out against it. The Scaffold padding keeps the content clear of the
                    // top and bottom bars.
                    SubscriptionContent(height, wheel, maxWidth.value.toInt(), listState, packages.value, items, uiState, guests)(padding)
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
