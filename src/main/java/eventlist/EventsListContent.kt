package eventlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.album.CameraViewModel
import app.event.model.EventModel

/**
 * The home page's list of events (called by app.album.PullToRefreshContent). The rows of the
 * original (app/album/EventRowContent2.kt and friends) do not build yet; each row here shows the
 * event's title and reports a click through onEventClick.
 */
@Composable
fun EventsListContent(
    navigator: NavHostController,
    viewModel: CameraViewModel,
    events: List<EventModel>,
    onEvent: (Any) -> Unit,
    onEventClick: (Any) -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize()) {
        items(events, key = { it.id }) { event ->
            Text(
                event.title,
                Modifier.fillMaxWidth().clickable { onEventClick(event) }.padding(20.dp),
                color = Color.White,
            )
        }
    }
}
