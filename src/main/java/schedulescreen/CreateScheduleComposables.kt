package schedulescreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.imagepicker.CreateScheduleArg
import app.imagepicker.CreateScheduleViewModel

/**
 * The scheduled-event form (create_schedule_screen) as the graph calls it, with the composer passed explicitly. Its body is not in
 * the tree; the screen holds its view model, and the content pieces come in with the issue of its job.
 */
object CreateScheduleComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun CreateScheduleScreen(navController: NavHostController, viewModel: CreateScheduleViewModel?, eventId: String?, arg: CreateScheduleArg, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { viewModel ?: hiltViewModel<CreateScheduleViewModel>() }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
