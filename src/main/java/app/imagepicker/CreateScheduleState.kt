/*
 * Immutable schedule-screen state: the event, its formatted date and time text, and optional
 * picked values.
 */
package app.imagepicker

import app.base.UiState as ComposeBase
import app.event.model.EventModel

data class CreateScheduleState(
    val event: EventModel,
    val displayDate: String,
    val displayTime: String,
    val selectedDate: Long?,
    val selectedTime: Long?,
) : ComposeBase()
