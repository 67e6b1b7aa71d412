/*
 * Refreshes availableImage by asking the repository, on the IO dispatcher, for the current user's
 * upload count against the album's per-person photo limit.
 */
package app.imagepicker

import app.event.model.EventModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadImageCoroutine(viewModel: PhotoViewModel, eventModel: EventModel) {
    val token = viewModel.firestore.currentUserId()
    val availableImage = withContext(Dispatchers.IO) {
        viewModel.firestore.repository.uploadedCount(
            eventModel.albumId,
            token,
            eventModel.photoPerPerson
        )
    }
    // Only availableImage changes; every other field is copied from the state read at this moment.
    viewModel.setState(viewModel.state.value.copy(availableImage = availableImage))
}
