/*
 * Listens to the shared EventSender stream and turns gallery page events into state updates or
 * actions on GalleryViewModel. Null values are dropped. collectLatest cancels the handling of an
 * event still suspended when a newer one arrives. Each update copies the latest contentFlow value,
 * so only the named fields change and the rest of the state is kept. Event types not listed here
 * are ignored.
 */
package app.gallery

import base.EventSender
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

private class ObserveEventsCoroutine(private val viewModel: GalleryViewModel) {
    /**
     * Collects the events sent through EventSender and handles the page actions
     */
    suspend operator fun invoke() {
        EventSender.state.filterNotNull().collectLatest { event ->
            when (event) {
                is LoadPage -> {
                    // The page's event is stored before getImages runs with the event ID carried
                    // by LoadPage.
                    viewModel.dispatchEvent(
                        viewModel.contentFlow.value.copy(
                            event = event.event,
                        )
                    )
                    viewModel.getImages(event.eventID)
                }

                is ShareLink -> {
                    link(event.event, event.context)
                }

                is ShareQR -> {
                    shareQR(event.event, event.context, event.onCopyLink)
                }

                is ToastStatus -> {
                    viewModel.dispatchEvent(viewModel.contentFlow.value.copy(toast = event.text))
                }

                is DeleteEvent -> {
                    // Loading is raised before the delete. The listener clears it, shows a toast
                    // with the value it receives and then sends GoBack, in that order.
                    viewModel.dispatchEvent(viewModel.contentFlow.value.copy(isLoading = true))
                    viewModel.firestoreRepository.deleteEvent(
                        viewModel.contentFlow.value.event,
                        listener = {
                            viewModel.dispatchEvent(viewModel.contentFlow.value.copy(isLoading = false))
                            viewModel.processEvent(ToastStatus(it))
                            viewModel.processEvent(GoBack)
                        }
                    )
                }

                else -> Unit
            }
        }
    }
}
