/*
 * Shows the gallery's tab strip and the date/time chip row. GalleryTabs draws one Tab per entry in
 * participantNames. The tab that is highlighted is whichever index selectedTab holds. A tap builds
 * a PageSelectAction over the shared state holders and invokes it with that tab's index.
 * GalleryContent formats either the picked date and hour or the event's creation time. Tapping a
 * chip hands pickerState and onClick to the matching picker helper.
 */
package app.gallery

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.event.model.EventModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import theme.AppColors.chipBackground as ChipBackgroundColor
import theme.AppColors.primaryText as PrimaryTextColor
import theme.AppTypography
import theme.appTextStyle

/**
 * The suppression covers the cast of selectedParticipant to MutableState<Any?> that is passed to
 * PageSelectAction.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun GalleryTabs(
    participantNames: List<String>,
    selectedOwner: String,
    viewModel: GalleryViewModel,
    selectedTab: MutableIntState,
    isRefreshed: MutableState<Boolean>,
    selectedParticipant: MutableState<ParticipantImageInfoModel?>
) {
    participantNames.forEachIndexed { index, model ->
        val isSelected = selectedTab.intValue == index
        // The title defaults to the list entry. Only index 2 with a selected participant is
        // replaced, and a null or empty name there shows "No Name".
        var title = model
        // The third tab shows the name of the selected participant
        if (selectedParticipant.value != null && index == 2) {
            val ownerName = selectedParticipant.value?.name
            title = if (ownerName.isNullOrEmpty()) "No Name" else ownerName
        }
        // The lambda is rebuilt only when selectedOwner, model, viewModel or index change. The
        // MutableState holders are not keys, so it keeps the holders it captured when it was
        // built.
        val onPress = remember(selectedOwner, model, viewModel, index) {
            { _: Any? ->
                PageSelectAction(
                    selectedOwner, model, viewModel, index,
                    isRefreshed, selectedTab, selectedParticipant as MutableState<Any?>
                )(index)
            }
        }
        // The Tab's click calls onPress, whose argument is ignored. PageSelectAction is always
        // invoked with the captured index.
        Tab(
            isSelected, { onPress(index) }, text = { Text(title) }
        )
    }
}

@Composable
fun GalleryContent(
    event: EventModel,
    selectedDate: State<Long?>,
    context: Context,
    onClick: (Long) -> Unit,
    selectedHour: State<Long?>,
    pickerState: MutableState<Boolean>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no picked date, the event's creation time is shown.
        val initialDate = selectedDate.value ?: event.createdTimeInterval
        // Timestamps with 10 digits are in seconds
        val epochMilis = if (initialDate.toString().length == 10) {
            initialDate * 1000
        } else {
            initialDate
        }
        // Locale.US keeps English month names on any device. The formatter uses the default time
        // zone and is created anew on each recomposition.
        val sdf = SimpleDateFormat("MMM d, yyyy", Locale.US)
        val resultDate = Date(epochMilis)
        Text(
            "${sdf.format(resultDate)}",
            modifier = Modifier
                .background(ChipBackgroundColor, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .clickable { showDatePicker(context, pickerState, onClick) }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTextStyle(AppTypography.bodyLarge).copy(color = PrimaryTextColor)
        )

        // The time chip follows the same rules as the date chip: it falls back to the creation
        // time, and 10-digit values are treated as seconds.
        val intitalTime = selectedHour.value ?: event.createdTimeInterval
        val epochTime = if (intitalTime.toString().length == 10) {
            intitalTime * 1000
        } else {
            intitalTime
        }
        // "h:mm a" gives a 12-hour clock with an AM/PM marker, for example 9:05 PM.
        val sdfTime = SimpleDateFormat("h:mm a", Locale.US)
        val resultTime = Date(epochTime)
        Text(
            "${sdfTime.format(resultTime)}",
            modifier = Modifier
                .background(ChipBackgroundColor, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .clickable { showTimePicker(context, pickerState, onClick) }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTextStyle(AppTypography.bodyLarge).copy(color = PrimaryTextColor)
        )
    }
}
