/*
 * Turns loading on, then asks the Firestore use case to save the event by its id. A
 * ShareActionRunner is passed as the success handler and a TabAction as the failure handler.
 */
package app.album

import app.ads.ShareActionRunner
import app.event.model.EventModel
import app.tabs.TabAction

class SaveEventAction(
    private val viewModel: CameraViewModel,
    private val event: EventModel
) {
    suspend fun run() {
        viewModel.setLoading(loading = true)
        viewModel.firestoreUseCase.saveEvent(
            eventId = event.id,
            onSuccess = ShareActionRunner(
                9,
                viewModel = viewModel,
                event = event
            ),
            onFailure = TabAction(viewModel, 7)
        )
    }
}
