/*
 * Uploads a prepared copy of the picked image to storage at "avatars/<userId>" and reports percent
 * progress. Returns the file's download URL, or an empty string when no upload file could be
 * created.
 */
package app.cloud

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.tasks.await
import util.createUploadUri
import kotlin.math.roundToInt

suspend fun CloudRepository.uploadAvatar(
    context: Context,
    uri: Uri,
    userId: String,
    callback: (Float) -> Unit = {}
): String {
    val file = createUploadUri(
        context, uri, "avatars"
    ) ?: return ""

    val photoRef = firebase.storage.reference.child("avatars/").child(userId)
    val uploadTask=photoRef.putFile(file)
    uploadTask.addOnProgressListener { snapshot ->
        val progress = (snapshot.bytesTransferred * 100.0 / snapshot.totalByteCount).roundToInt().toFloat()
        callback.invoke(progress)
    }
    uploadTask.await()
        return photoRef.downloadUrl.await().toString()
    

}
