package album

import android.widget.Toast
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.platform.LocalContext
import base.MessageViewStatus
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.ui.home.EventActionLambda
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.signin.OnboardingActions
import app.home.FinishOnboarding
import base.SendEvent
import photography.event.photo.sharing.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import instantui.InstantScreen
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.album.CameraViewModel as EventsListViewModel
import app.album.EventPagerContent
import app.album.QrScan
import app.event.model.EventModel
import app.event.CameraViewModel
import app.event.EventViewModel
import app.home.CreateEventChooser
import app.home.HomeRedirectCoroutine
import app.home.InstantEventCard
import app.home.HomeViewModel
import app.home.ScreenFactory
import app.home.SignInCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * The home screen (route "home_screen"), also called as screens.HomeScreens.homeScreen by its
 * restart lambda app.home.ScreenFactory.
 */
object AlbumComposables {

    /**
     * Takes the composer explicitly, like its callers; a null view model means the screen's own
     * (hiltViewModel()).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun AlbumScreen(
        navController: NavHostController,
        route: String?,
        koalaEnabled: Boolean,
        homeViewModel: HomeViewModel?,
        cameraViewModel: CameraViewModel?,
        albumViewModel: EventsListViewModel?,
        eventViewModel: EventViewModel?,
        onNavigate: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        // The group key must stay the same for every run, so the runtime can match this group to
        // its slot. endRestartGroup closes it.
        composer.startRestartGroup(-1288410329)
        // The default view models are resolved inside the composable body, because hiltViewModel
        // can only run during composition.
        val body: @Composable () -> Unit = {
            HomeScreen(
                navController,
                route,
                homeViewModel ?: hiltViewModel(),
                cameraViewModel ?: hiltViewModel(),
                albumViewModel ?: hiltViewModel(),
                eventViewModel ?: hiltViewModel(),
                onNavigate,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
        // A null scope means nothing read here can invalidate the screen. Otherwise ScreenFactory
        // recomposes it with the same arguments.
        composer.endRestartGroup()?.updateScope(
            ScreenFactory(
                navController, route, koalaEnabled, homeViewModel, cameraViewModel, albumViewModel,
                eventViewModel, onNavigate, changed,
            ) as (Composer, Int) -> Unit
        )
    }
}

/**
 * The home view model's state, the sign-in check for the link's event, and the pager of home
 * pages (EventPagerContent) in a scaffold.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
private fun HomeScreen(
    navController: NavHostController,
    route: String?,
    homeViewModel: HomeViewModel,
    cameraViewModel: CameraViewModel,
    albumViewModel: EventsListViewModel,
    eventViewModel: EventViewModel,
    onNavigate: (Any?) -> Any?,
) {
    // Collecting as state makes the screen recompose on each new home state.
    val state = homeViewModel.state.collectAsState()
    // Once the first-open flag is read (after the stored user id), a user without id goes to
    // sign in; otherwise the event of the link, if any, is opened.
    LaunchedEffect(state.value.isFirstOpen != null, route) {
        // The key turns true once the flag is read. This check skips the launch made while the
        // flag is still null.
        if (state.value.isFirstOpen != null) {
            (SignInCoroutine(homeViewModel, navController, route, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
    // Without a stored user id the home state forces a login: on to sign-in.
    LaunchedEffect(state.value.isForceLogin) {
        (HomeRedirectCoroutine(navController, null, state) as suspend CoroutineScope.() -> Unit)(this)
    }
    // The view model's messages (a refused join, a failed load) show as toasts.
    val context = LocalContext.current
    // Keyed on the view model, so collection restarts only when the view model changes, not on
    // each recomposition.
    LaunchedEffect(homeViewModel) {
        // Statuses other than MessageViewStatus show nothing.
        homeViewModel.readOnlyViewStatus.collect { status ->
            (status.viewStatus as? MessageViewStatus)?.let { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
        }
    }
    // The first home open starts the onboarding: the notification permission (OnboardingActions
    // kind 2), whose answer finishes it.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        // The onboarding finishes whatever the answer. The event is sent and the view model is
        // told, whether the permission was granted or refused.
        onNavigate(SendEvent("finish_onboarding", null)); homeViewModel.handleEvent(FinishOnboarding)
    }
    // Only true starts the request. Null (not read yet) and false do nothing.
    LaunchedEffect(state.value.isFirstOpen) { if (state.value.isFirstOpen == true) OnboardingActions(permission, onNavigate, homeViewModel, state, 2)(null) }
    // The page count is always 2, with page 0 first.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // The pager's page and panel flags and the event picked on page 0 (see
    // HorizontalEventPagerContent).
    val secondPageState = remember { mutableStateOf(false) }
    val showFirstPanel = remember { mutableStateOf(false) }
    val showSecondPanel = remember { mutableStateOf(false) }
    val panelState = remember { mutableStateOf(false) }
    val selectedEvent = remember { mutableStateOf<EventModel?>(null) }
    Scaffold(containerColor = Color.Black) { padding ->
        EventPagerContent(
            padding, pagerState, navController, homeViewModel, albumViewModel, { onNavigate(it) },
            cameraViewModel, eventViewModel, secondPageState, showFirstPanel, showSecondPanel, panelState,
            selectedEvent,
        )
    }
    // "+" opens the chooser (first panel); its Instant opens the instant-event sheet (second panel), whose validated
    // event goes to OnboardingActions' created-event branch (event view models, the card: panelState).
    CreateEventChooser(showFirstPanel, showSecondPanel, navController, state.value.activeEventCount, onNavigate)
    val instantSheet = rememberModalBottomSheetState()
    // Remembered, so InstantScreen gets the same callback on every recomposition.
    val onCreated = remember { OnboardingActions(cameraViewModel, eventViewModel, navController, panelState) }
    // The sheet is composed only while the second-panel flag is set. Its dismiss clears the flag.
    if (showSecondPanel.value) InstantScreen.show(hiltViewModel(), instantSheet, onCreated, { showSecondPanel.value = false }, currentComposer, 0)
    // The event picked by its card's delete icon: the confirmation, then delete (EventActionLambda
    // kind 2, on the event view model that holds the picked event).
    val menuState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // Dismissing clears the picked event, and that removes the sheet on the next composition.
    if (selectedEvent.value != null) ModalBottomSheet({ selectedEvent.value = null }, sheetState = menuState) {
        Text(stringResource(R.string.warning), color = Color.White)
        // The delete action is built once and keeps the scope, context and sheet state it first
        // received.
        TextButton(remember { EventActionLambda(eventViewModel, scope, context, menuState, menuState, 2) as () -> Unit }) { Text(stringResource(R.string.delete)) }
    }
    // Scan a QR code to join an event (app.album.QrScan).
    QrScan(navController, state.value.activeEventCount)
    // The card helper is built once. Show() runs on every recomposition.
    remember { InstantEventCard(panelState, eventViewModel, navController, scope, context) }.Show()
}
