package app.subscription

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.event.model.EventModel
import kotlinx.coroutines.CoroutineScope
import playback.fling.ItemRef
import ui.widgets.EventTransport
import photography.event.photo.sharing.R

/**
 * Content of the subscription purchase button: it picks the label, keeps one remembered click
 * action and draws the button (ported from the lowered Java lambda).
 */
class SubscriptionScreenLambda(
    private val guestList: ItemRef,
    private val viewModel: MutableState<List<SubscriptionItem>>,
    private val state: MutableState<Int>,
    private val event: Boolean,
    private val dialogOptions: CoroutineScope,
    private val navigator: NavController,
    private val eventState: MutableState<SubscriptionState>,
    private val item: SubscriptionViewModel,
    private val context: Context,
    private val isLoadingState: MutableState<Boolean>,
    private val errorState: MutableState<EventModel>,
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.padding(horizontal = 8.dp).padding(bottom = 20.dp).fillMaxWidth()
        // A negative index means nothing is selected, and the label then stays Next.
        val selected = guestList.indexState.intValue
        // Default label, replaced when the rule below holds.
        var textRes = R.string.next
        // a paid option whose guest count differs from the current one switches the button text
        if (selected >= 0) {
            val list = viewModel.value
            // selected must be below the list size, since the list is indexed directly. Example:
            // with current guests 10, a paid option of 50 gives Buy now, and a free option gives
            // Next.
            if (!list[selected].isFree && list[selected].numberOfGuests != state.value) {
                textRes = R.string.buy_now
            }
        }
        // Reading the flag here makes a loading change recompose the button.
        val loading = isLoadingState.value
        // Rebuilt only when a captured input changes.
        val onClick = remember(guestList, viewModel, state, event, dialogOptions, navigator, eventState, item, context) {
            // errorState and isLoadingState are not keys, so the action keeps the errorState of
            // the composition that built it.
            PurchaseAction(guestList, event, dialogOptions, navigator, viewModel, state, errorState, eventState, item, context)
        }
        EventTransport.actionButton(modifier, loading, textRes, onClick)
    }
}
