/*
 * Shrinks an in-memory bitmap, encodes it as a JPEG and starts a Firebase Storage upload to
 * events/<eventId>/<UUID>.jpg. It returns the UploadTask without awaiting it, so all later work
 * happens in listeners. On success, a mode-0 PhotoActionHandler looks up the download URL and
 * hands it on to DownloadUrlSaver. On failure, ErrorForwarder receives the same callback.
 */
package app.cloud

import android.graphics.Bitmap
import app.auth.signin.ForwardingSuccessListener
import app.cloud.CloudRepository
import app.home.StateCallbackFunction
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.UUID
import photography.event.photo.sharing.data.SourceType

/**
 * Scales the bitmap down, uploads it as a JPEG under the event's folder and returns the upload task.
 * On success the download URL is handed on through [PhotoActionHandler]; on failure the callback is told.
 */
class BitmapUploadFlow(
    private val repository: CloudRepository,
    private val bitmap: Bitmap,
    private val eventId: String,
    private val photoName: String,
    private val photoTag: String?,
    private val source: SourceType,
    private val onSuccess: () -> Unit,
    private val callback: StateCallbackFunction,
) {

    suspend fun run(): UploadTask {


        // Landscape images are limited to 1920 wide, others to 1080 high, keeping the aspect ratio
        val outputStream = ByteArrayOutputStream()
        val targetMaxWidth = 1920
        val targetMaxHeight = 1080
        val srcWidth = bitmap.width
        val srcHeight = bitmap.height
        // A square image takes the else branch, so its height is capped. For example, 4000x3000
        // becomes 1920x1440, 3000x4000 becomes 810x1080 and 2000x2000 becomes 1080x1080. A 800x600
        // image is left unchanged. The scaled side is truncated by toInt.
        val targetSize = if (srcWidth > srcHeight) {
            if (srcWidth > targetMaxWidth) {
                Pair(targetMaxWidth, (srcHeight * (targetMaxWidth.toFloat() / srcWidth)).toInt())
            } else {
                Pair(srcWidth, srcHeight)
            }
        } else if (srcHeight > targetMaxHeight) {
            Pair((srcWidth * (targetMaxHeight.toFloat() / srcHeight)).toInt(), targetMaxHeight)
        } else {
            Pair(srcWidth, srcHeight)
        }
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetSize.first, targetSize.second, true)

        scaledBitmap.compress((Bitmap.CompressFormat.JPEG), 75, outputStream)


        val imageBytes = outputStream.toByteArray()

        // Despite its name, this value is the repository's current user id. It reaches
        // DownloadUrlSaver through the handler's enabledFlag slot.
        val downloadUrlResult = repository.currentUserId()

        val photoId = UUID.randomUUID().toString().uppercase(Locale.ROOT)
        val fileName = "$photoId.jpg"

        val storage = repository.firebase.storage
        val storageRef: StorageReference = storage.reference.child("events/$eventId/$fileName")

        val uploadTask: UploadTask = storageRef.putBytes(imageBytes)

        // The ten arguments fill PhotoActionHandler's untyped slots by position. Mode 0 casts them
        // as storage reference, repository, photo id, user id, name, tag, source, onSuccess and
        // callback, so reordering them breaks those casts.
        uploadTask.addOnSuccessListener(
            ForwardingSuccessListener(
                PhotoActionHandler(
                    storageRef,
                    repository,
                    photoId,
                    downloadUrlResult,
                    photoName,
                    photoTag,
                    source,
                    onSuccess,
                    callback,
                    0
                ),
                7
            )
        )

        uploadTask.addOnFailureListener(ErrorForwarder(callback, 6))

        return uploadTask
    }


}
