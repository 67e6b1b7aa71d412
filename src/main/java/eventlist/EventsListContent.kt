package eventlist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.album.CameraViewModel
import app.album.CompleteEventModel
import app.album.EventRowContent2
import app.event.model.EventModel
import search.ui.ApiService

/**
 * The home page's list of events (called by app.album.PullToRefreshContent); its own body is not
 * in the tree. Each event is a row of the first commit (app.album.EventRowContent2) with its guest
 * count and its photo count, which the row asks the view model for (UpdateEventCountJob); a tap on
 * a row reports its event through onEventClick.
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
        viewModel.setState(viewModel.stateFlow.value.copy(completedEvent = events.map { CompleteEventModel(it, it.participants.size, null) }))
    }
    val rows = viewModel.stateFlow.collectAsState().value.completedEvent
    val eventsState = rememberUpdatedState(events)
    val context = LocalContext.current
    val width = LocalConfiguration.current.screenWidthDp
    val userId = viewModel.stateFlow.value.userId ?: ""
    LazyColumn(Modifier.fillMaxSize()) {
        items(rows.size) { index ->
            EventRowContent2(rows, ApiService { onEventClick(it.eventModel) }, eventsState, emptyList(), width, context, userId, viewModel).invoke(this, index)
        }
    }
}
