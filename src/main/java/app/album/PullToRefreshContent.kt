/*
 * Picks what fills the pull-to-refresh area from the two event lists, the home state and the
 * pending events, inside a full-size Box drawn in the caller's BoxScope.
 */
package app.album

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.home.HomeState
import app.album.CameraState as EventsListState
import components.RetryButton
import eventlist.EventsListContent
import androidx.navigation.NavHostController

/**
 * Content of the pull‑to‑refresh box. Shows [EventsListContent] when either event list
 * has entries. When both are empty it shows a retry button, unless the home state is
 * loading or there are pending events.
 */
val PullToRefreshContent: @Composable BoxScope.(
    navigator: NavHostController,
    albumViewModel: CameraViewModel,
    onEvent: (Any) -> Unit,
    onEventClick: (Any) -> Unit,
    activeEvents: State<List<*>>,
    inactiveEvents: State<List<*>>,
    eventsState: State<EventsListState>,
    homeState: State<HomeState>,
    pendingEvents: MutableState<List<*>>,
    retryRequested: MutableState<Boolean>,
) -> Unit = { navigator, albumViewModel, onEvent, onEventClick, activeEvents, inactiveEvents, eventsState, homeState, pendingEvents, retryRequested ->

    Box(
        modifier = Modifier.fillMaxSize()
    ){
        if(activeEvents.value.isEmpty() && inactiveEvents.value.isEmpty()){
            // Both lists empty while home is loading, or with pending events waiting, renders
            // nothing at all.
            if(!homeState.value.isLoading && pendingEvents.value.isEmpty()){
                // The remembered lambda only sets retryRequested to true; whoever observes that
                // state performs the retry. With no remember key, the first captured state object
                // stays in use.
                RetryButton(
                    remember { { retryRequested.value = true } }
                )
            }
        }else{
            // One non-empty list is enough to reach here, yet the rows come from
            // eventsState.value.events, not from either list checked above.
            EventsListContent(
                navigator,
                albumViewModel,
                eventsState.value.events,
                onEvent,
                onEventClick,
            )
        }
    }

}
