package app.instant

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * A page of the end-time tab's date pager (PagerContent page 1), written from its call: page 0 is
 * the date picker on [datePickerState] (whose selectable dates refuse days before the start); the
 * other states are taken as the caller passes them.
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalMaterial3Api::class)
class DatePageContent(
    val datePickerState: DatePickerState,
    val dayState: MutableIntState,
    val dateState: MutableState<*>,
    val monthState: MutableIntState,
    val yearState: MutableIntState,
    val errorState: MutableState<*>,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Pages other than 0 draw nothing. The title, headline and mode toggle are hidden, so only
        // the calendar shows.
        if (page == 0) DatePicker(datePickerState, title = null, headline = null, showModeToggle = false)
    }
}
