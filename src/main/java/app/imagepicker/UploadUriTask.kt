package app.imagepicker

import base.UpdateEvent
import kotlin.coroutines.Continuation

/**
 * Collector of initialLoadCoroutine: an event updated elsewhere (UpdateEvent on the event bus)
 * becomes the schedule's event (QueryEvent). (completion is the unused continuation slot of the
 * original suspend lambda.)
 */
class UploadUriTask(
    completion: Continuation<*>?,
    val viewModel: CreateScheduleViewModel,
) : suspend (Any) -> Unit {
    override suspend fun invoke(value: Any) {
        // Other values on the bus are ignored. An UpdateEvent replaces the schedule's event
        // whatever its id is.
        if (value is UpdateEvent) {
            viewModel.handleEvent(QueryEvent(value.eventModel))
        }
    }
}
