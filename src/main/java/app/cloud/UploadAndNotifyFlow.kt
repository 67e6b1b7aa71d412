package app.cloud

import android.net.Uri
import app.cloud.CloudRepository
import app.home.StateCallbackFunction
import timber.log.Timber
import photography.event.photo.sharing.data.SourceType

/**
 * Handles the after-upload flow: logs the download URL, saves the photo through the repository,
 * links it to the event and then calls onSuccess.
 */
class UploadAndNotifyFlow(
    private val uri: Uri,
    private val repository: CloudRepository,
    private val selectImpressions: String,
    private val eventName: String,
    private val evOrIn: String,
    private val eventId: String,
    private val source: SourceType,
    private val onSuccess: () -> Unit,
    private val onDone: StateCallbackFunction,
) {


    /**
     * Saves the photo record, links it to the event and then calls onSuccess.
     */
    suspend fun run() {

        Timber.d("Uploaded successfully. Download URL: $uri")

        val downloadUrl = uri.toString()

        // The empty lambdas mean this flow does not react to the save's own outcome.
        repository.savePhoto(
            eventId,
            selectImpressions,
            eventName,
            evOrIn,
            downloadUrl,
            source,
            {},
            {}
        )

        // onSuccess runs right after these calls start. It does not wait for their callbacks.
        repository.linkPhotoToEvent(eventId, selectImpressions, CallbackAdapter(onDone, 2), {})

        onSuccess()

    }
}
