/*
 * Supplies two scaffold body lambdas for the album screen, each taking the scaffold's
 * PaddingValues plus view models and Compose state objects owned by the caller. EventScreenContent
 * wraps the event list in a PullToRefreshBox whose indicator mirrors isRefreshing.value, which is
 * only read here, never written. A pull calls viewModel.refresh() through a callback remembered
 * per viewModel instance, so recompositions reuse the same lambda until the view model changes.
 * EventPagerContent fills a black rectangle with a HorizontalPager driven by the caller's
 * pagerState, keeping one page beyond the viewport composed on each side so a neighbour is ready
 * before it scrolls in. Every page builds HorizontalEventPagerContent from the same arguments and
 * invokes the returned lambda with the pager item scope and the page index, so only the index
 * tells pages apart.
 */
package app.album

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.event.CameraViewModel
import app.event.model.EventModel
import app.event.EventViewModel
import app.home.HorizontalEventPagerContent
import app.album.CameraState as EventsListState
import app.home.HomeState
import app.home.HomeViewModel
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.navigation.NavHostController

/**
 * Scaffold content of the event screen: a [PullToRefreshBox] hosting
 * [PullToRefreshContent].
 */
@OptIn(ExperimentalMaterial3Api::class)
val EventScreenContent: @Composable (
    padding: PaddingValues,
    viewModel: HomeViewModel,
    isRefreshing: MutableState<Boolean>,
    navigator: NavHostController,
    albumViewModel: app.album.CameraViewModel,
    onEvent: (Any) -> Unit,
    onEventClick: (Any) -> Unit,
    activeEvents: State<List<*>>,
    inactiveEvents: State<List<*>>,
    eventsState: State<EventsListState>,
    homeState: State<HomeState>,
    pendingEvents: MutableState<List<*>>,
    retryRequested: MutableState<Boolean>,
) -> Unit = { padding, viewModel, isRefreshing, navigator, albumViewModel, onEvent, onEventClick, activeEvents, inactiveEvents, eventsState, homeState, pendingEvents, retryRequested ->

    val onRefresh = remember(viewModel) { { viewModel.refresh() } }
    PullToRefreshBox(
        isRefreshing.value,
        onRefresh,
        Modifier
            .padding(padding)
            .fillMaxSize(),
    ) {
        // PullToRefreshContent is a BoxScope extension lambda, so calling it inside the box's
        // content block supplies that scope as its receiver. Padding, viewModel and isRefreshing
        // are consumed here; the remaining ten arguments are forwarded in the order of its
        // parameter list.
        PullToRefreshContent(
            navigator,
            albumViewModel,
            onEvent,
            onEventClick,
            activeEvents,
            inactiveEvents,
            eventsState,
            homeState,
            pendingEvents,
            retryRequested,
        )
    }
}

/**
 * Scaffold content showing a [HorizontalPager] of home pages ([HorizontalEventPagerContent]) on a black background.
 */
val EventPagerContent: @Composable (
    padding: PaddingValues,
    pagerState: PagerState,
    navigator: NavHostController,
    viewModel: HomeViewModel,
    albumViewModel: app.album.CameraViewModel,
    onEvent: (Any?) -> Unit,
    cameraViewModel: CameraViewModel,
    eventViewModel: EventViewModel,
    secondPageState: MutableState<Boolean>,
    showFirstPanel: MutableState<Boolean>,
    showSecondPanel: MutableState<Boolean>,
    panelState: MutableState<Boolean>,
    selectedEvent: MutableState<EventModel?>,
) -> Unit = { padding, pagerState, navigator, viewModel, albumViewModel, onEvent, cameraViewModel, eventViewModel, secondPageState, showFirstPanel, showSecondPanel, panelState, selectedEvent ->

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .composed { Modifier.padding(padding) }
            .fillMaxSize()
            .background(Color.Black, RectangleShape),
        beyondViewportPageCount = 1,
        userScrollEnabled = true,
    ) { page ->
        HorizontalEventPagerContent(
            navigator,
            viewModel,
            albumViewModel,
            onEvent,
            cameraViewModel,
            eventViewModel,
            secondPageState,
            showFirstPanel,
            showSecondPanel,
            panelState,
            selectedEvent,
        )(this, page)
    }
}
