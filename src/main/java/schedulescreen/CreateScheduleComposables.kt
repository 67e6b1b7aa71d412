package schedulescreen

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.EventViewModel
import app.event.UpdateEvent
import app.imagepicker.CreateScheduleArg
import app.imagepicker.CreateScheduleViewModel
import app.imagepicker.LoadItemCoroutine
import app.imagepicker.ValidateTextCoroutine
import app.imagepicker.sendScheduleEvent
import kotlinx.coroutines.CoroutineScope
import photography.event.photo.sharing.R
import ui.ScheduleSheetContent

/**
 * The scheduled-event form (create_schedule_screen) as the graph calls it, with the composer passed explicitly. Its body is not in
 * the tree: the screen joins the schedule and event view models the way LoadItemCoroutine does, and shows the first commit's
 * pieces that build (the comment sheet); the date and time sheets (app/ads/TimeSheetContent) are still out.
 */
object CreateScheduleComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun CreateScheduleScreen(navController: NavHostController, viewModel: CreateScheduleViewModel?, eventId: String?, arg: CreateScheduleArg, composer: Composer, changed: Int) {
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
    LaunchedEffect(Unit) {
        (LoadItemCoroutine(arg.eventModel, eventViewModel, viewModel, eventState, scheduleState, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    val comment = remember { mutableStateOf(TextFieldValue(scheduleState.value.event.subTitle)) }
    val focused = remember { mutableStateOf(false) }
    val text = remember { derivedStateOf { comment.value.text } }
    // The comment becomes the event's subtitle when the field loses focus.
    LaunchedEffect(focused.value) {
        if (!focused.value) (ValidateTextCoroutine(viewModel, text, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    // Once the edit form has built the event, it goes on to the guest-number screen.
    val eventUpdate = remember { derivedStateOf { eventState.value.eventUpdate } }
    LaunchedEffect(eventUpdate.value) { sendScheduleEvent(eventUpdate, navController, eventViewModel) }
    Column {
        ScheduleSheetContent(remember { FocusRequester() }, { navController.popBackStack() }, context, comment, focused)
        Button(onClick = { eventViewModel.processAction(UpdateEvent(context, null) {}) }) { Text(stringResource(R.string.next)) }
    }
}
