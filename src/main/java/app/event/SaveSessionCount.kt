package app.event

import app.logging.AppLog
import app.profile.holder.UserProfileHolder
import app.tracking.SessionTracker

/**
 * Saves the new session name and limit, then stores the returned value as userId in state.
 */
class SaveSessionCount(
    private val viewModel: CameraViewModel,
    private val count: Int,
    private val name: String) {
    suspend fun run() {
        AppLog.tag("UserProfileInstance")
        SessionTracker.track()
        // A missing profile sends an empty string as the event id.
        val usedBy = viewModel.firestoreUsecase.saveSessionCount(eventUid = UserProfileHolder.profile?.id ?: "", newName = name, newLimit = count)
        viewModel.processEvent(viewModel.contentFlow.value.copy(
            userId = usedBy
        ))
    }
}
