/*
 * Renders one lazy-list item: a horizontal row of events at half of itemHeight, or NoEventsView
 * when the observed event list is empty. The row's content is built by EventRowContent from the
 * constructor's states and callbacks and remembered, so recomposition reuses it until a keyed
 * input changes.
 */
package app.album

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.event.model.EventModel
import components.NoEventsView
import handlers.EventsHandler
import search.ui.ApiService

class EventListItem(
    private val itemHeight: Int,
    private val eventsState: State<List<EventModel>>,
    private val events: List<EventModel>,
    private val eventsHandler: EventsHandler,
    private val stateProvider: ApiService,
    private val onEventClick: (EventModel) -> Unit,
    private val context: Context,
    private val activeEventState: State<EventModel?>,
    private val onAlbumClick: (String) -> Unit,
    private val userId: String?,
    private val completedEventsState: State<EventModel?>,
    private val albumsState: State<List<String>>
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        val eventState = eventsState
        // Reads the state's current value, so recomposition switches between the row and the
        // placeholder as the list empties or fills.
        if (eventState.value.isNotEmpty()) {
            // Remembered without keys, so the first computed value is kept at this call site;
            // itemHeight 400 gives 100, a quarter of the item height.
            val rowHeightFraction = remember { itemHeight * 0.5 * 0.5 }
            // Keyed on these nine inputs; a change in any of them rebuilds the row content.
            val rowContent = remember(
                eventsState,
                events,
                eventsHandler,
                stateProvider,
                onEventClick,
                context,
                activeEventState,
                onAlbumClick,
                userId
            ) {
                EventRowContent(
                    eventsState,
                    events,
                    rowHeightFraction,
                    eventsHandler,
                    completedEventsState,
                    stateProvider,
                    onEventClick,
                    context,
                    onAlbumClick,
                    activeEventState,
                    albumsState,
                    userId
                )
            }
            // Full width and half of itemHeight as height in dp, e.g. 200 dp for itemHeight 400,
            // with 12 dp between items.
            LazyRow(
                modifier = Modifier.fillMaxWidth().height((itemHeight * 0.5).dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                content = rowContent
            )
        } else {
            NoEventsView()
        }
    }
}
