package app.home

import app.cloud.loadEventAction
import app.cloud.uploadImageBlock
import app.event.model.EventModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenEventTask(
    private val viewModel: HomeViewModel,
    private val eventId: String
) {
    suspend fun execute() {
        val firestoreRepo = viewModel.firestoreUsecase.cloudRepository
        val eventModel = withContext(Dispatchers.IO) { loadEventAction(firestoreRepo, eventId) }

        // A missing event shows a message and stops before updateParticipants, so the user does not
        // join it.
        if (eventModel == null) {
            viewModel.showMessage("Cannot open event, please try again")
            return
        }

        // The join checks the event's status and guest cap; a refusal shows its message.
        var joined: EventModel? = null
        withContext(Dispatchers.IO) {
            firestoreRepo.uploadImageBlock(eventId, firestoreRepo.currentUserId(), { joined = it }, viewModel::showMessage)
        }
        val event = joined ?: return

        // The event returned by the join is what gets stored in openEventFromUrl.
        viewModel.processEvent(viewModel.state.value.copy(openEventFromUrl = event))
        viewModel.handleEvent(AddEventLocal(event))
    }
}
