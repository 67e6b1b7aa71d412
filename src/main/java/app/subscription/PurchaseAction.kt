/*
 * Handles a tap on the purchase button as a function object, reading every Compose state at call
 * time. The plan picked by repository.indexState decides the path: a store purchase through the
 * view model, an update followed by going back, or sending the event on to schedule creation.
 */
package app.subscription

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import playback.fling.ItemRef as ApiService
import app.event.model.EventModel
import app.event.model.SubscriptionEventNavModel
import screens.Screen as AppRoutes
import transport.EventTransport
import json.JsonUtils as JsonConfig
import app.utils.findActivity
import app.subscription.SubscriptionState as SubscriptionUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PurchaseAction(
    private val repository: ApiService,
    private val isUpdate: Boolean,
    private val scope: CoroutineScope,
    private val navigator: NavController,
    private val productsState: MutableState<List<SubscriptionItem>>,
    private val selectedIndex: State<Int>,
    private val eventSink: MutableState<EventModel>,
    private val packagesState: State<SubscriptionUiState>,
    private val viewModel: SubscriptionViewModel,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        val products = productsState.value
        val selectedItem = repository.indexState
        // The index must lie within products; an empty list or a stale index makes this access
        // throw.
        val sel = products[selectedItem.intValue]

        // A paid plan with a different guest count has to be bought first.
        if (!sel.isFree &&
            productsState.value[selectedItem.intValue].numberOfGuests != selectedIndex.value
        ) {
            // When no package has the plan's productId, nothing is bought, yet the method still
            // returns here.
            val pkg = packagesState.value.subPackages.firstOrNull {
                it.remotePackage.productId == productsState.value[selectedItem.intValue].productId
            }
            if (pkg != null) {
                viewModel.onAction(Purchase(pkg, context.findActivity()))
            }
            return
        }

        if (isUpdate) {
            // launch returns at once, so the back stack is popped without waiting for the update
            // effect to finish.
            scope.launch(block = UpdateSelectionEffect(repository, eventSink, productsState))
            navigator.popBackStack()
        } else {
            val sce = eventSink.value
            val model = SubscriptionEventNavModel(
                sce, isUpdate = false, screenName = "EVENT_CREATE", sourceName = "USER_ACTION"
            )
            // Screen and source names are fixed here; the model travels to the route as UTF-8 JSON
            // bytes.
            val bytes = JsonConfig.json
                .encodeToString(SubscriptionEventNavModel.serializer(), model)
                .toByteArray(Charsets.UTF_8)
            EventTransport.send(navigator, AppRoutes.CREATE_SCHEDULE, bytes)
        }
    }
}
