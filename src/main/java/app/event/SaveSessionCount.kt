/*
 * Saves the session name and photo limit, then stores the returned value as userId in the view
 * model state.
 */
package app.event

import timber.log.Timber
import app.profile.holder.UserProfileHolder

class SaveSessionCount(
    private val viewModel: CameraViewModel,
    private val count: Int,
    private val name: String) {
    suspend fun run() {
        Timber.tag("UserProfileInstance")
        Timber.d("saving the session name and limit")
        // Without a loaded profile, an empty string is passed as eventUid.
        val usedBy = viewModel.firestoreUsecase.saveSessionCount(eventUid = UserProfileHolder.profile?.id ?: "", newName = name, newLimit = count)
        viewModel.processEvent(viewModel.contentFlow.value.copy(
            userId = usedBy
        ))
    }
}
