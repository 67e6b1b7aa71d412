/*
 * Copies the picked content into the cache, uploads it to covers/<upper-cased coverKey> and
 * returns the download URL as a string. Upload progress goes to onResult through CallbackAdapter.
 */
package app.cloud

import android.content.Context
import android.net.Uri
import app.util.copyToCache
import java.util.Locale
import kotlinx.coroutines.tasks.await

class CoverUrlLoader(
    private val context: Context,
    private val uri: Uri,
    private val repository: CloudRepository,
    private val coverKey: String,
    private val onResult: (String?) -> Unit
) {

    suspend fun load(): String {
        // A null copy returns an empty string. The copy runs before the key check, so a blank key
        // still writes a cached file.
        val localUri = copyToCache(context, uri, "covers") ?: return ""

        val storageRef = repository.firebase.storage
        if (coverKey.isBlank()) return ""
        val key = coverKey.uppercase(Locale.ROOT)
        val coverRef = storageRef.reference.child("covers").child(key)

        val uploadTask = coverRef.putFile(localUri)

        uploadTask.addOnProgressListener(ProgressForwarder(CallbackAdapter(onResult, 1), 1))

        // Both awaits suspend until their task finishes and throw the task's exception on failure,
        // so errors reach the caller rather than onResult.
        uploadTask.await()

        val downloadTask = coverRef.downloadUrl

        val result = downloadTask.await()
        return result.toString()
    }

}
