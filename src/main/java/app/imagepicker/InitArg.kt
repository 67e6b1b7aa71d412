/*
 * Event that hands a chosen EventModel to CreateScheduleViewModel's init loader.
 */
package app.imagepicker

import app.event.model.EventModel

data class InitArg(val eventModel: EventModel) : CreateScheduleEvent()
