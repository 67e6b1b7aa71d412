/*
 * Uploads the event's cover image, writes the returned URL into the view model's state, then loads
 * user data and saves the event with it. Loading is switched on first and always switched off in
 * finally, and onEventCreate then receives whatever event the state holds, so after a failed
 * upload it still has the old cover.
 */
package app.event

import android.content.Context
import app.event.model.EventModel

suspend fun CreateEventCoroutine(
    viewModel: EventViewModel,
    context: Context,
    onEventCreate: (EventModel) -> Unit
) {
    val defaultMessage = "Cannot create event."

    viewModel.dispatchEvent(UpdateLoading(true))
    
    try {
       // Upload cover
       val imageUri = viewModel.uiState.value.event.coverImage
       val uploadResult = viewModel.uploadImage(context, imageUri)
       // If the upload result is not a String, this cast throws and the catch below reports it.
       val eventCoverUrl = uploadResult as String
       
       val eventUpdate = viewModel.uiState.value.event.copy(
          coverImage = eventCoverUrl
       )
       
       viewModel.setState(
          viewModel.uiState.value.copy(
             event = eventUpdate
          )
       )
       
       // Load user data
       val userResult = viewModel.loadUserData()
       userResult.onSuccess {
          // Save event
          viewModel.saveEvent(eventUpdate, it!!)
       }.onFailure {
          it.printStackTrace()
          viewModel.showError(it.message ?: defaultMessage)
       }
    } catch (e: Throwable) {
       e.printStackTrace()
       viewModel.showError(e.message ?: defaultMessage)
    } finally {
       viewModel.dispatchEvent(UpdateLoading(false))
       onEventCreate.invoke(viewModel.uiState.value.event)
    }
}
