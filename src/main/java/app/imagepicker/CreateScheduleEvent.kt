package app.imagepicker

import app.event.model.EventModel

/**
 * Events of the schedule screen, handled by CreateScheduleViewModel.handleEvent (InitArg,
 * UpdateSubTitle, QueryEvent).
 */
abstract class CreateScheduleEvent

/**
 * Replaces the event the schedule screen shows.
 */
data class QueryEvent(val event: EventModel) : CreateScheduleEvent()
