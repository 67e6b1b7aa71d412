package album

import app.imagepicker.CreateScheduleViewModel
import app.imagepicker.formatDateTimeCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job the view-model factory launches on IO right after it builds the schedule view model:
 * formats the event's date and time for display, then starts the initial load.
 * (completion is the unused continuation slot of the original suspend lambda.)
 */
class AlbumLoadJob(
    completion: Continuation<*>?,
    val viewModel: CreateScheduleViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The launch scope is handed on, so the formatting runs on the IO dispatcher the factory
        // chose.
        formatDateTimeCoroutine(scope, viewModel)
    }
}
