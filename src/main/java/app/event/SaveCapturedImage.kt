/*
 * Uploads a captured bitmap for the current event, tagged with the fetched group name and with the
 * event's album id as the session id. Nothing is uploaded when the bitmap is null, and both upload
 * callbacks are empty.
 */
package app.event

import android.graphics.Bitmap
import photography.event.photo.sharing.data.SourceType

class SaveCapturedImage(
    private val viewModel: CameraViewModel,
    private val bitmap: Bitmap?) {
    suspend fun run() {
        viewModel.firestoreUsecase.fetchCaption()
        val groupName = viewModel.firestoreUsecase.fetchGroupName()
        val eventId = viewModel.contentFlow.value.event.id
        val sessionId = viewModel.contentFlow.value.event.albumId
        if (bitmap != null) {
            viewModel.firestoreUsecase.uploadCapturedImage(
                bitmap,
                eventId,
                groupName,
                sessionId,
                SourceType.valueOf("capture"),
                {},
                {}
            )

        }
    }
}
