package screens

import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.saveable.rememberSaveable
import app.album.PollEventListJob
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import androidx.hilt.navigation.compose.hiltViewModel
import app.album.CameraViewModel
import app.auth.ui.CaptureViewModel
import app.ui.helpers.ProfileComposables
import app.album.EventScreenContent
import app.event.model.EventModel
import app.home.HomeViewModel
import photography.event.photo.sharing.data.Status

/**
 * Page 0 of the home pager (app.home.HorizontalEventPagerContent): the user's events. Its restart
 * lambda is app.album.ScreenContentLambda kind 0 (UiHelpers.ContentScreen there, with the same
 * parameters). The page's own body is not in the tree; it shows the pull-to-refresh events list
 * app.album.EventScreenContent in a scaffold. onShowFirst, onShowSecond and onPanelChange open the
 * pager's panels, whose buttons are not in the tree either.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun PrimaryPage(
    navigator: NavHostController,
    homeViewModel: HomeViewModel,
    eventsViewModel: CameraViewModel,
    onAction: (Any?) -> Unit,
    onShowFirst: () -> Unit,
    onShowSecond: () -> Unit,
    onPanelChange: (Boolean) -> Unit,
    onEventSelected: (EventModel) -> Unit,
) {
    val homeState = homeViewModel.state.collectAsState()
    val eventsState = eventsViewModel.stateFlow.collectAsState()
    val isRefreshing = remember { mutableStateOf(false) }
    // Copied on every composition, so the holder EventScreenContent gets always shows home's flag.
    isRefreshing.value = homeState.value.isRefreshing
    // The list shows the home state's events (newest first, RefreshInstantEvents): running ones,
    // then the others.
    val activeEvents = remember { derivedStateOf<List<*>> { homeState.value.events.filter { it.status == Status.active } } }
    val inactiveEvents = remember { derivedStateOf<List<*>> { homeState.value.events.filter { it.status != Status.active } } }
    // The camera state keeps its other fields; only its events are replaced by home's.
    val listState = remember { derivedStateOf { eventsState.value.copy(events = homeState.value.events) } }
    val pendingEvents = remember { mutableStateOf<List<*>>(emptyList<Any>()) }
    val retryRequested = remember { mutableStateOf(false) }
    // The retry button only sets the flag; the events are fetched again here.
    LaunchedEffect(retryRequested.value) {
        if (retryRequested.value) {
            homeViewModel.refresh()
            // Cleared so the next tap changes the key again. The relaunch on false does nothing.
            retryRequested.value = false
        }
    }
    // The page's screen view (EVENT_LIST) once, then the events are fetched again (PollEventListJob); the flag
    // outlives a visit to another screen, so coming back keeps the list that home heard of meanwhile.
    val listTracked = rememberSaveable { mutableStateOf(false) }
    // The Unit key runs this once each time the page enters composition.
    LaunchedEffect(Unit) { PollEventListJob({ onAction(it) }, homeViewModel, listTracked)() }
    // "+" opens the first panel, the "Create event" chooser (app.home.CreateEventChooser).
    Scaffold(containerColor = Color.Black, floatingActionButton = { TextButton(onShowFirst) { Text("+") } }) { padding ->
        EventScreenContent(
            padding, homeViewModel, isRefreshing, navigator, eventsViewModel,
            { onAction(it) }, { onEventSelected(it as EventModel) },
            activeEvents, inactiveEvents, listState, homeState, pendingEvents, retryRequested,
        )
    }
}

/**
 * Page 1 of the home pager (app.home.HorizontalEventPagerContent): the settings (profile) screen,
 * whose restart lambda app.auth.ui.ComposeContentFunction kind 0 takes the same parameters; a null
 * view model means the screen's own.
 */
@Composable
fun SecondaryPage(
    navigator: NavHostController,
    state: MutableState<Boolean>,
    viewModel: CaptureViewModel?,
    onAction: (Any?) -> Unit,
) {
    ProfileComposables.ProfileScreen(navigator, state, viewModel ?: hiltViewModel(), onAction)
}
