@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package instantui

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import app.instant.BottomSheetContent
import app.instant.InstantEventViewModel
import app.instant.LoadInstantEvent
import app.instant.Reset
import app.instant.TimeLabelUpdater
import app.instant.UpdateDuration
import app.picker.WheelPickerState
import app.event.model.EventModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ui.DateRangeValidator

/**
 * The instant-event sheet as its restart lambda (app.auth.ui.ComposeContentFunction, last kind)
 * calls it, with the composer passed explicitly. Its body is not in the tree; this one holds the
 * states app.instant.BottomSheetContent takes and joins them to the view model.
 */
object InstantScreen {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun show(viewModel: InstantEventViewModel, sheetState: SheetState, listener: (EventModel) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        // Unlike the other screens, changed is forwarded here as received.
        val content: @Composable () -> Unit = { InstantSheet(viewModel, sheetState, listener, onDismiss) }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** The duration units of the second wheel; the first wheel's numbers follow the unit (app.ads.ShareActionRunner kind 19). */
private val units = arrayOf("Minutes", "Hours", "Days", "Weeks", "Months")

@Composable
private fun InstantSheet(viewModel: InstantEventViewModel, sheetState: SheetState, listener: (EventModel) -> Unit, onDismiss: () -> Unit) {
    val state = viewModel.contentFlow.collectAsState()
    // The value is reassigned on every recomposition, so BottomSheetContent always reads the
    // latest state.
    val uiState = remember { mutableStateOf(state.value) }.apply { value = state.value }
    // A new instant event (its document id) when the sheet opens.
    LaunchedEffect(Unit) { viewModel.handleAction(LoadInstantEvent(System.currentTimeMillis() / 1000)) }
    // The sheet has two tabs; the date pager has a single page.
    val tabs = rememberPagerState { 2 }
    val datePages = rememberPagerState { 1 }
    val numbers = remember { WheelPickerState() }
    val unit = remember { WheelPickerState() }
    val items = remember {
        derivedStateOf<List<*>> {
            when (units[unit.currentIndex]) {
                // The first wheel's range follows the unit. Hours gives 1..24, Days 1..31 and
                // Months 1..3.
                units[0] -> (1..60).toList(); units[1] -> (1..24).toList(); units[2] -> (1..31).toList()
                units[3] -> (1..12).toList(); units[4] -> (1..3).toList(); else -> (1..60).toList()
            }
        }
    }
    // The wheels' settled picks set the event's end from now (UpdateDuration), again once the new
    // event's id is in (the view model's actions run unordered, so an earlier pick may be lost).
    LaunchedEffect(numbers.currentIndex, unit.currentIndex, state.value.event.id) {
        // The index is clamped to the current list. Switching from Minutes at 45 (index 44) to
        // Hours clamps the index to 23, which picks 24.
        viewModel.onAction(UpdateDuration(items.value[numbers.currentIndex.coerceIn(0, items.value.size - 1)] as Int, units[unit.currentIndex]))
    }
    // Days before today can't be picked (DateRangeValidator from the start state, a year on).
    val start = remember { mutableStateOf(Date(System.currentTimeMillis() - 86_400_000L)) }
    // 86_400_000 ms is one day, so today stays selectable. The L makes 365 * 86_400_000 a Long:
    // 31_536_000_000 would overflow an Int.
    val dates = rememberDatePickerState(selectableDates = remember { DateRangeValidator(Date(System.currentTimeMillis() + 365 * 86_400_000L), start) })
    val timeLabel = remember { mutableStateOf("") }
    val dateLabel = remember { mutableStateOf("") }
    // The English locale keeps the month abbreviations in English whatever the device language.
    LaunchedEffect(dates.selectedDateMillis) { TimeLabelUpdater(dates, SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH), dateLabel)(this) }
    // The validated event goes to the listener; the sheet closes and the view model starts over.
    LaunchedEffect(state.value.validateEvent) {
        // This does nothing while validateEvent is null. Reset runs before the sheet is dismissed.
        state.value.validateEvent?.let { listener(it); viewModel.onAction(Reset()); onDismiss() }
    }
    val height = LocalConfiguration.current.screenHeightDp
    ModalBottomSheet(onDismiss, sheetState = sheetState) {
        BottomSheetContent(
            tabs, uiState, viewModel, datePages, items, numbers, units, unit, listener, dates, onDismiss, 2,
            timeLabel, remember { mutableIntStateOf(0) }, dateLabel, "", height,
            remember { mutableIntStateOf(0) }, remember { mutableIntStateOf(0) }, remember { mutableStateOf<String?>(null) },
        )(this)
    }
}
