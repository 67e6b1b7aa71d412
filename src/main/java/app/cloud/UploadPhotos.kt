package app.cloud

import android.net.Uri
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import photography.event.photo.sharing.data.SourceType

/**
 * Uploads the picked images of the event under events/<eventId>, each saved as an image of the
 * album (UploadPhotosContinuation, UuidUploadFlow): onUploadSuccess gets the new file names,
 * onRequestUpload the batch's progress, onUploadFailure the message of a failure.
 */
suspend fun CloudRepository.createEvent(
    eventId: String,
    albumId: String,
    clientId: String,
    folderId: String,
    image: List<Any>,
    sourceType: SourceType,
    onRequestUpload: Function1<Any?, Any?>,
    onUploadSuccess: Function1<Any?, Any?>,
    onUploadFailure: Function1<Any?, Any?>,
) = withContext(Dispatchers.IO) {
    // Every picked image is stored below this event's folder.
    val storageRef = firebase.storage.reference.child("events/$eventId")
    try {
        // coroutineScope makes a failed child upload throw here, so the catch below reports it.
        coroutineScope {
            // An entry that is not a Uri throws on this cast, and the catch reports it as a
            // failure.
            UploadPhotosContinuation(
                this@createEvent, image.map { it as Uri }, mutableListOf(), onUploadSuccess, storageRef,
                folderId, clientId, albumId, sourceType, Ref.IntRef(), onRequestUpload, onUploadFailure,
            ).run(this)
        }
    } catch (e: Exception) {
        // This catches every Exception, CancellationException included, so a cancelled upload also
        // calls onUploadFailure.
        onUploadFailure(e.message ?: "Something went wrong")
    }
}
