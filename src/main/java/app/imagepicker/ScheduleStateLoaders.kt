package app.imagepicker

import app.event.model.EventModel

/**
 * The state updates CreateScheduleViewModel.handleEvent runs: each copies the latest state with
 * the given value and publishes it.
 */
fun loadQueryEvent(viewModel: CreateScheduleViewModel, event: EventModel) {
    viewModel.processEvent(viewModel.contentFlow.value.copy(event = event))
}

/**
 * Only the subtitle changes; the rest of the event stays as in the latest state.
 */
fun loadSubTitle(viewModel: CreateScheduleViewModel, subTitle: String) {
    val state = viewModel.contentFlow.value
    viewModel.processEvent(state.copy(event = state.event.copy(subTitle = subTitle)))
}

/**
 * This has the same effect as loadQueryEvent: the whole event is replaced.
 */
fun loadInitArg(viewModel: CreateScheduleViewModel, eventModel: EventModel) {
    viewModel.processEvent(viewModel.contentFlow.value.copy(event = eventModel))
}
