/*
 * Supplies per-page content for a horizontal pager: page 0 shows the primary page with callbacks
 * that open panels, set panel state and select an event, page 1 shows the secondary page, and any
 * other page is empty. Two different CameraViewModel classes are told apart by import aliases.
 */
package app.home

import androidx.navigation.NavHostController
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.album.CameraViewModel as ContentModel
import app.home.HomeViewModel as EventsScreenModel
import app.event.model.EventModel
import screens.PrimaryPage
import screens.SecondaryPage
import app.event.CameraViewModel
import app.event.EventViewModel
import app.event.InitArg
import app.event.InitEvent

@Composable
fun HorizontalEventPagerContent(
    controller: NavHostController,
    screenModel: EventsScreenModel,
    contentModel: ContentModel,
    onAction: (Any?) -> Unit,
    eventShareViewModel: CameraViewModel,
    eventDisplayViewModel: EventViewModel,
    secondPageState: MutableState<Boolean>,
    showFirstPanel: MutableState<Boolean>,
    showSecondPanel: MutableState<Boolean>,
    panelState: MutableState<Boolean>,
    selectedEvent: MutableState<EventModel?>,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    when (page) {
        0 -> {
            // Remembered without keys, so the same callback instances survive recomposition of
            // this page.
            val onShowFirst = remember { { showFirstPanel.value = true } }
            val onShowSecond = remember { { showSecondPanel.value = true } }
            val onPanelChange = remember { { value: Boolean -> panelState.value = value } }
            // An event is stored in selectedEvent first, then sent to both event view models
            // through the same InitArg and InitEvent calls as in EventDetailSideEffect.
            val onEventSelected = remember(eventShareViewModel, eventDisplayViewModel, controller) {
                { event: EventModel ->
                    selectedEvent.value = event
                    eventShareViewModel.handleAction(InitArg(event))
                    eventDisplayViewModel.processAction(InitEvent(event))
                }
            }
            PrimaryPage(
                controller,
                screenModel,
                contentModel,
                onAction,
                onShowFirst,
                onShowSecond,
                onPanelChange,
                onEventSelected
            )
        }

        // Page 1 gets the navigation controller, secondPageState and the action handler.
        1 -> SecondaryPage(controller, secondPageState, null, onAction)

        else -> {}
    }
}
