package eventlist

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.album.CameraViewModel
import app.album.CompleteEventModel
import app.album.EventListItem
import app.album.EventNavigationAction
import app.album.EventRowContent2
import app.album.ProfileState
import app.event.model.EventModel
import app.navigation.Destination
import edit.EditEventAction
import handlers.EventsHandler
import json.JsonUtils
import photography.event.photo.sharing.R
import photography.event.photo.sharing.data.Status
import screens.UriUtils
import search.ui.ApiService
import transport.EventTransport

/**
 * The home page's list of events (called by app.album.PullToRefreshContent); its own body is not
 * in the tree. First the running events' cards (the first commit's app.album.EventListItem), then
 * each event as a row of the first commit (app.album.EventRowContent2) with its guest count and its
 * photo count, which the row asks the view model for (UpdateEventCountJob). A row's tap opens its
 * event as the card's first icon does (EventNavigationAction); the card's delete icon hands its
 * event to home's confirmation through onEventClick.
 */
@Composable
fun EventsListContent(
    navigator: NavHostController,
    viewModel: CameraViewModel,
    events: List<EventModel>,
    onEvent: (Any) -> Unit,
    onEventClick: (Any) -> Unit,
) {
    // The rows live in the view model's state, where the count jobs fill in the photo counts.
    LaunchedEffect(events) {
        // Replaces all rows. The guest count is the participants' number, and photo counts start
        // as null until the count jobs fill them in.
        viewModel.setState(viewModel.stateFlow.value.copy(completedEvent = events.map { CompleteEventModel(it, it.participants.size, null) }))
    }
    // Rows come from the view model's state, so they trail events until the effect above has run.
    val rows = viewModel.stateFlow.collectAsState().value.completedEvent
    val eventsState = rememberUpdatedState(events)
    val context = LocalContext.current
    val width = LocalConfiguration.current.screenWidthDp
    val userId = viewModel.stateFlow.value.userId ?: ""
    // The card's launcher: the picked event's camera opens once the camera permission is granted.
    val selectedEvent = remember { mutableStateOf<EventModel?>(null) }
    // Navigates only if permission is granted and an event is still selected when the result
    // arrives.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val event = selectedEvent.value
        if (granted && event != null) EventTransport.send(navigator, Destination.EVENT, JsonUtils.json.encodeToString(EventModel.serializer(), event).toByteArray(Charsets.UTF_8))
    }
    val deleteDialogState = remember { mutableStateOf(false) }
    // A one-shot trigger: the flag is reset before the selected event goes to onEventClick. The
    // rerun with false then does nothing.
    LaunchedEffect(deleteDialogState.value) {
        if (deleteDialogState.value) { deleteDialogState.value = false; selectedEvent.value?.let(onEventClick) }
    }
    val qrEvent = remember { mutableStateOf<EventModel?>(null) }
    // Running events are those whose status is active.
    val running = events.filter { it.status == Status.active }
    val runningState = rememberUpdatedState(running)
    val profileState = rememberUpdatedState(ProfileState(viewModel.firestoreUseCase.currentUserId()))
    val subtitle = stringResource(R.string.camera_default_subtitle)
    // Remembered without keys, so the handler keeps the first launcher, navigator and subtitle for
    // the life of this composition.
    val handler = remember {
        EventsHandler(
            launcher, selectedEvent, navigator, { qrEvent.value = it }, { EditEventAction(navigator, mutableStateOf(it), selectedEvent, selectedEvent, 6)() },
            profileState, deleteDialogState, emptyList(), subtitle,
        )
    }
    // Also unkeyed, so later recompositions reuse the first navigator and launcher.
    val openEvent = remember { ApiService { EventNavigationAction(it.eventModel, navigator, launcher, selectedEvent)() } }
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            EventListItem(LocalConfiguration.current.screenHeightDp, runningState, running, handler, openEvent, { onEventClick(it) }, context, selectedEvent, {}, userId, selectedEvent, remember { mutableStateOf(emptyList()) }).invoke(this)
        }
        items(rows.size) { index ->
            EventRowContent2(rows, openEvent, eventsState, emptyList(), width, context, userId, viewModel).invoke(this, index)
        }
    }
    // The card's QR icon: the event's QR and link in the camera's share sheet.
    val qr = qrEvent.value ?: return
    // Reached only while a QR event is set; dismissing clears it, which removes the sheet on the
    // next composition.
    UriUtils.ShareSheet(qr, remember { mutableStateOf(0) }) { qrEvent.value = null }
}
