package schedulescreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.ads.TimePickerCallback
import app.event.EventViewModel
import app.event.InitCoroutine
import app.event.SetDocument
import app.event.UpdateDate
import app.event.UpdateEvent
import app.event.UpdateEventState
import app.gallery.showDatePicker
import app.gallery.showTimePicker
import app.imagepicker.CreateScheduleArg
import app.imagepicker.CreateScheduleViewModel
import app.imagepicker.LoadItemCoroutine
import app.imagepicker.ValidateTextCoroutine
import app.imagepicker.sendScheduleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import photography.event.photo.sharing.R
import theme.TextColor
import ui.ScheduleSheetContent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The scheduled-event form (create_schedule_screen) as the graph calls it, with the composer passed explicitly. Its body is not in
 * the tree: the screen joins the schedule and event view models the way LoadItemCoroutine does, and shows the first commit's
 * pieces that build (the comment sheet); the date and time sheets (app/ads/TimeSheetContent) are still out, so a day row and a
 * time row open the pickers of app/gallery/DateTimePickers.kt instead. Back from the guest-number screen (arg.eventModel) the
 * event is saved and home shows again.
 */
object CreateScheduleComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun CreateScheduleScreen(navController: NavHostController, viewModel: CreateScheduleViewModel?, eventId: String?, arg: CreateScheduleArg, composer: Composer, changed: Int) {
        // A null view model falls back to the Hilt one scoped to this navigation entry. The event
        // view model is always Hilt's. The changed flags are not passed on.
        val content: @Composable () -> Unit = { CreateSchedule(navController, viewModel ?: hiltViewModel(), hiltViewModel(), arg) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun CreateSchedule(navController: NavHostController, viewModel: CreateScheduleViewModel, eventViewModel: EventViewModel, arg: CreateScheduleArg) {
    val context = LocalContext.current
    val scheduleState = viewModel.contentFlow.collectAsState()
    val eventState = eventViewModel.contentFlow.collectAsState()
    // Relaunched as the form's event changes (its comment), so the event view model follows it until the edit form has built the
    // event; an event handed back is the key itself.
    LaunchedEffect(arg.eventModel ?: scheduleState.value.event) {
        (LoadItemCoroutine(arg.eventModel, eventViewModel, viewModel, eventState, scheduleState, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    // The field is seeded once, from the subtitle at first composition. A later change to the
    // event does not reset what the user typed.
    val comment = remember { mutableStateOf(TextFieldValue(scheduleState.value.event.subTitle)) }
    val focused = remember { mutableStateOf(false) }
    // Only the text is derived, so cursor or selection moves in TextFieldValue do not relaunch the
    // validation below.
    val text = remember { derivedStateOf { comment.value.text } }
    // The comment becomes the event's subtitle as it is typed.
    LaunchedEffect(text.value) {
        (ValidateTextCoroutine(viewModel, text, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    // Once the edit form has built the event, it goes on to the guest-number screen.
    val eventUpdate = remember { derivedStateOf { eventState.value.eventUpdate } }
    // Keyed on the update itself, so each new value is forwarded once.
    LaunchedEffect(eventUpdate.value) { sendScheduleEvent(eventUpdate, navController, eventViewModel) }
    // Back with the event and its guest count: once the event view model holds it, it is saved with a new album (SetDocument), home
    // hears of it (InitCoroutine's AddEvent) and shows again.
    val scope = rememberCoroutineScope()
    // Set once and never cleared here. An event state that changes again while saving cannot start
    // a second SetDocument.
    val saving = remember { mutableStateOf(false) }
    LaunchedEffect(eventState.value.event) {
        // The save only runs when an event was handed back and the event view model already holds
        // that same id.
        if (arg.eventModel == null || eventState.value.event.id != arg.eventModel.id || saving.value) return@LaunchedEffect
        saving.value = true
        eventViewModel.processAction(SetDocument(context) {
            // Navigation has to run on the main thread. This scope is cancelled if the screen
            // leaves composition before the save returns.
            scope.launch(Dispatchers.Main) {
                // Reads the state when the save finishes, not the event this effect was keyed on.
                InitCoroutine(eventViewModel, eventViewModel.state.value.event)
                // Pops back to home and keeps home itself (inclusive is false).
                navController.popBackStack("home_screen", false)
            }
        })
    }
    // The picked day and time (seconds, as UpdateDate and RevealPhotoAction keep them), else the event's end as the schedule view
    // model shows it.
    val picking = remember { mutableStateOf(false) }
    // selectedDate is in seconds, so 1_700_000_000 becomes 1_700_000_000_000 ms. The US locale
    // fixes English month names. The time zone is the device's.
    val day = eventState.value.selectedDate?.let { SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(it * 1000)) } ?: scheduleState.value.displayDate
    val time = eventState.value.selectedTime?.let { SimpleDateFormat("h:mm a", Locale.US).format(Date(it * 1000)) } ?: scheduleState.value.displayTime
    Column {
        // The focus requester is remembered so the field keeps the same target across
        // recompositions. Back pops this screen.
        ScheduleSheetContent(remember { FocusRequester() }, { navController.popBackStack() }, context, comment, focused)
        PickerRow(stringResource(R.string.select_date), day) {
            // The picker gives milliseconds and UpdateDate takes seconds. Integer division drops
            // the rest.
            showDatePicker(context, picking) { eventViewModel.processAction(UpdateDate(it / 1000)) }
        }
        // The time goes to RevealPhotoAction as the time sheet's picker gives it (hour of the half day, minute, AM/PM), through
        // TimePickerCallback kind 0, which reads the event view model's state.
        PickerRow(stringResource(R.string.select_time), time) {
            showTimePicker(context, picking) {
                // Calendar.HOUR runs 0–11 with AM_PM apart. For example, 13:05 gives 1, 5, "PM"
                // and 00:30 gives 0, 30, "AM".
                val picked = Calendar.getInstance().apply { timeInMillis = it }
                TimePickerCallback(eventViewModel, eventState as MutableState<UpdateEventState>, 0)
                    .invoke(picked.get(Calendar.HOUR), picked.get(Calendar.MINUTE), if (picked.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM")
            }
        }
        // Next asks the event view model to build the event. The result comes back as eventUpdate,
        // which the effect above forwards.
        Button(onClick = { eventViewModel.processAction(UpdateEvent(context, null) {}) }) { Text(stringResource(R.string.next)) }
    }
}

/** A label and its value; a tap opens the value's picker. */
@Composable
private fun PickerRow(label: String, value: String, onClick: () -> Unit) = Row(Modifier.clickable(onClick = onClick).padding(24.dp, 12.dp)) {
    Text(label, Modifier.weight(1f), color = TextColor)
    Text(value, color = TextColor)
}
