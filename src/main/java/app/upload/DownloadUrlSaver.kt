package app.upload

import android.net.Uri
import app.cloud.CloudRepository
import app.cloud.UploadAndNotifyFlow
import app.home.StateCallbackFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import photography.event.photo.sharing.data.SourceType

/**
 * Takes the download URL of an uploaded photo (BitmapUploadFlow through PhotoActionHandler mode 0) and runs
 * UploadAndNotifyFlow: the `images` document, the link to the album, then onSuccess.
 */
class DownloadUrlSaver(
    private val repository: CloudRepository,
    private val photoId: String,
    private val userId: String,
    private val ownerName: String,
    private val albumId: String?,
    private val source: SourceType,
    private val onSuccess: () -> Unit,
    private val callback: StateCallbackFunction,
) : (Any?) -> Unit {
    /**
     * The argument is cast to Uri inside the coroutine, so a null or non-Uri value throws there,
     * not in invoke.
     */
    override fun invoke(uri: Any?) {
        // Each call gets a new scope tied to no lifecycle. invoke returns at once, and the upload
        // runs on IO.
        CoroutineScope(Dispatchers.IO).launch {
            // A null albumId is passed as empty text.
            UploadAndNotifyFlow(uri as Uri, repository, photoId, ownerName, userId, albumId ?: "", source, onSuccess, callback).run()
        }
    }
}
