package app.home

import app.cloud.fetchEventBlock
import app.cloud.openEventBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenEventTask(
    private val viewModel: HomeViewModel,
    private val eventId: String
) {
    suspend fun execute() {
        val firestoreRepo = viewModel.firestoreUsecase.cloudRepository
        val eventModel = withContext(Dispatchers.IO) { fetchEventBlock(firestoreRepo, eventId) }

        // A missing event shows a message and stops before openEventBlock, so nothing is marked
        // opened.
        if (eventModel == null) {
            viewModel.showMessage("Cannot open event, please try again")
            return
        }

        withContext(Dispatchers.IO) { openEventBlock(firestoreRepo, eventId) }

        // The event fetched before the open call is what gets stored in openEventFromUrl.
        viewModel.processEvent(viewModel.state.value.copy(openEventFromUrl = eventModel))
    }
}
