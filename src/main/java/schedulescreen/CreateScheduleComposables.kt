package schedulescreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.event.EventViewModel
import app.imagepicker.CreateScheduleArg
import app.imagepicker.CreateScheduleViewModel
import app.imagepicker.LoadItemCoroutine
import app.imagepicker.ValidateTextCoroutine
import app.imagepicker.eventChangeHandler
import kotlinx.coroutines.CoroutineScope
import photography.event.photo.sharing.R

/**
 * The create-schedule screen (route "create_schedule_screen"), also called as
 * scheduleui.ScheduleScreen.show by its restart lambda app.auth.ui.ComposeContentFunction kind 3.
 */
object CreateScheduleComposables {

    /**
     * Takes the composer explicitly, like its caller; a null view model means the screen's own
     * (hiltViewModel()).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun CreateScheduleScreen(
        navController: NavHostController,
        scheduleViewModel: CreateScheduleViewModel?,
        eventViewModel: EventViewModel?,
        arg: CreateScheduleArg,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            CreateScheduleScreen(
                navController,
                scheduleViewModel ?: hiltViewModel(),
                eventViewModel ?: hiltViewModel(),
                arg,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/**
 * Seeds both view models with the argument's event (LoadItemCoroutine), follows a new eventUpdate
 * (eventChangeHandler) and sends non-empty subtitle text to the schedule view model
 * (ValidateTextCoroutine). The body is a plain column standing in for the lowered scaffold content
 * app.imagepicker.SetCoverContent (cover, heading, subtitle, bottom action), which does not
 * compile yet.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun CreateScheduleScreen(
    navController: NavHostController,
    scheduleViewModel: CreateScheduleViewModel,
    eventViewModel: EventViewModel,
    arg: CreateScheduleArg,
) {
    val scheduleState = scheduleViewModel.state.collectAsState()
    val eventState = eventViewModel.state.collectAsState()
    LaunchedEffect(Unit) {
        (LoadItemCoroutine(arg.eventModel, eventViewModel, scheduleViewModel, eventState, scheduleState, null)
            as suspend CoroutineScope.() -> Unit)(this)
    }
    LaunchedEffect(eventState.value.eventUpdate) {
        eventChangeHandler(eventState, scheduleViewModel, eventViewModel)
    }
    val subtitle = remember { mutableStateOf("") }
    LaunchedEffect(subtitle.value) {
        (ValidateTextCoroutine(scheduleViewModel, subtitle, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    val state = scheduleState.value
    // SetCoverContent's bottom label: mode 2 gives Submit, otherwise Next without an event and Save
    // with one. Its mode (SetCoverArgs, missing) is taken to be the argument's state: a guess.
    val label = when {
        arg.state == 2 -> R.string.submit
        arg.eventModel == null -> R.string.next
        else -> R.string.save
    }
    Scaffold { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(state.event.title)
            Text(state.displayDate)
            Text(state.displayTime)
            TextField(
                value = subtitle.value,
                onValueChange = { subtitle.value = it },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                singleLine = true,
            )
            Text(stringResource(label), Modifier.padding(top = 24.dp))
        }
    }
}
