/*
 * Renders the card at a given index of rows as a clickable row: a thumbnail and two text lines on
 * the left, and two count badges on the right. The card is keyed on the event id, so its two
 * saveable states and its effect belong to that event. Both states are restored or created through
 * LoadValueAction; the guests badge's state is filled by ShowRequestCoroutine, run with
 * onEventClick inside a LaunchedEffect. A tap passes the whole row to stateProvider.openEvent
 * through a debounced click.
 */
package app.album

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.event.model.EventModel
import coil.compose.AsyncImage
import components.CountBadge
import components.InstantEventThumbnail
import modifiers.clickableWithInterval as debouncedClickable
import photography.event.photo.sharing.data.EventType
import search.ui.ApiService
import app.album.CameraViewModel as EventItemViewModel
import kotlinx.coroutines.CoroutineScope
import theme.AppColors
import theme.AppTypography as AppTheme
import photography.event.photo.sharing.R

class EventRowContent2(
    private val rows: List<CompleteEventModel>,
    private val stateProvider: ApiService,
    private val eventsState: State<List<EventModel>>,
    private val activeEvents: List<Pair<String, Int>>,
    private val itemHeight: Int,
    private val context: Context,
    private val userId: String,
    private val onEventClick: EventItemViewModel
) {
    /**
     * UNCHECKED_CAST is suppressed because LoadValueAction and ShowRequestCoroutine are cast to
     * the function types that rememberSaveable and LaunchedEffect require.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Indexes rows here, but the bottom padding below compares the same index with
        // eventsState's last index.
        val eventRow = rows[index]
        // Keying on the event id keeps the saved states and the effect tied to this event when
        // items shift or are reordered.
        key(eventRow.eventModel.id) {
            // Keyed on the model's photo count, so a new value from the model replaces the saved
            // state.
            val cachedCountState = rememberSaveable(eventRow.images, init = LoadValueAction(eventRow, 0) as () -> MutableState<Int?>)
            // Created by LoadValueAction with argument 1 instead of 0; a new participants value
            // discards the saved state and runs the initializer again.
            val initialCountState = rememberSaveable(eventRow.participants, init = LoadValueAction(eventRow, 1) as () -> MutableIntState)
            // Only the item whose index equals eventsState's last index gets 100 dp of bottom
            // padding, e.g. index 4 of five events; the others get 12 dp. The final 8 dp padding
            // comes after the click modifier, so it pads the content inside the clickable area.
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = if (index == eventsState.value.lastIndex) 100.dp else 12.dp)
                    .fillMaxWidth()
                    .background(AppColors.cardBackground, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .debouncedClickable(onClick = { stateProvider.openEvent(eventRow) })
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val event = eventRow.eventModel
                    // Events without an entry in activeEvents count as 1
                    val hasRecentActivity = activeEvents.firstOrNull { it.first == event.id }?.second ?: 1
                    val eventType = event.type
                    // Instant events draw InstantEventThumbnail at the same 52 by 80 dp size;
                    // other types load coverImage with Coil, cropped to fill and clipped to 8 dp
                    // corners.
                    if (eventType == EventType.instant) {
                        InstantEventThumbnail(
                            hasRecentActivity,
                            Modifier.width(52.dp).height(80.dp)
                        )
                    } else {
                        AsyncImage(
                            model = event.coverImage,
                            contentDescription = null,
                            modifier = Modifier.width(52.dp).height(80.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop
                        )
                    }
                    // Sized from itemHeight, e.g. 300 gives 99 by 108 dp, so long text is cut to
                    // two lines with an ellipsis.
                    Column(
                        modifier = Modifier.size(
                            width = (0.33 * itemHeight).dp,
                            height = (itemHeight * 0.36).dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Falls back to userId only for an empty title; a title of spaces is not
                        // empty and is shown as it is.
                        val eventTitle = if (event.title.isEmpty()) userId else event.title
                        Text(
                            text = eventTitle,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 2,
                            style = AppTheme.textStyle(
                                AppTheme.typography().bodyLarge.copy(color = AppColors.textPrimary)
                            )
                        )
                        val eventIdAndTitle = event.resolveTitle(context)
                        Text(
                            text = eventIdAndTitle,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 2,
                            style = AppTheme.textStyle(
                                AppTheme.typography().bodySmall.copy(color = AppColors.textSecondary)
                            )
                        )
                    }
                }
                Row(
                    modifier = Modifier.padding(start = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Shows initialCountState's int value as set by LoadValueAction; the effect
                    // below does not update it.
                    CountBadge(R.drawable.ic_photos, initialCountState.intValue, false)
                    // Loads the count while it is still missing
                    LaunchedEffect(cachedCountState.value == null) {
                        (ShowRequestCoroutine(onEventClick, eventRow, cachedCountState, null) as suspend CoroutineScope.() -> Unit)(this)
                    }
                    // Shows cachedCountState's value, which can be null until ShowRequestCoroutine
                    // sets it. The effect restarts only when the value switches between null and
                    // non-null, not when one count replaces another.
                    CountBadge(R.drawable.ic_guests, cachedCountState.value, false)
                }
            }
        }
    }
}
