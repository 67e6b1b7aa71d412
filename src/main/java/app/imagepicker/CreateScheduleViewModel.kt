/*
 * Holds the schedule-screen state and routes each CreateScheduleEvent to a top-level loader run on
 * the main dispatcher inside viewModelScope; the Unit action path does nothing.
 */
package app.imagepicker

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import factory.EventModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateScheduleViewModel : BaseViewModel<Unit, CreateScheduleState, CreateScheduleEvent>() {
    /**
     * Starts from a factory-built event, empty display text and null selections.
     */
    override fun createInitialState(): CreateScheduleState =
        CreateScheduleState(
            event = EventModelFactory.create(false),
            displayDate = "",
            displayTime = "",
            selectedDate = null,
            selectedTime = null,
        )

    override fun handleAction(event: Unit) {
        //no-op
    }

    fun handleEvent(event: CreateScheduleEvent) {

        // Each branch launches its own coroutine and passes this view model plus the event's
        // payload, so repeated events can overlap.
        when (event) {
            is QueryEvent -> viewModelScope.launch(Dispatchers.Main) {
                loadQueryEvent(this@CreateScheduleViewModel, event.event)
            }

            is UpdateSubTitle -> viewModelScope.launch(Dispatchers.Main) {
                loadSubTitle(this@CreateScheduleViewModel, event.subTitle)
            }

            is InitArg -> viewModelScope.launch(Dispatchers.Main) {
                loadInitArg(this@CreateScheduleViewModel, event.eventModel)
            }
        }
    }
}
