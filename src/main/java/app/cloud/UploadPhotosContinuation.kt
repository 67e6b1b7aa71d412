/*
 * Uploads a list of photo URIs concurrently, one UuidUploadFlow per URI, with all flows sharing
 * the same storage reference, owner, folder, title, source type, counter and callbacks. Once every
 * upload has finished, the results are appended to the shared list, which is then passed to
 * onComplete.
 */
package app.cloud

import android.net.Uri
import com.google.firebase.storage.StorageReference
import kotlin.Function1
import kotlin.jvm.internal.Ref.IntRef
import photography.event.photo.sharing.data.SourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class UploadPhotosContinuation(
    private val uploader: CloudRepository,
    private val uris: List<Uri>,
    private val results: MutableList<Any?>,
    private val onComplete: Function1<Any?, Any?>,
    private val storageRef: StorageReference,
    private val ownerId: String,
    private val folderName: String,
    private val title: String,
    private val sourceType: SourceType,
    private val resultRef: IntRef,
    private val onProgress: Function1<Any?, Any?>,
    private val onFailure: Function1<Any?, Any?>,
) {
    suspend fun run(
        scope: CoroutineScope,
    ) {
        // Null when no user is signed in or the user has no display name; each flow receives the
        // same value.
        val firebase = uploader.firebase.auth.currentUser?.displayName
        // Start one upload per URI, then wait for all of them to finish.
        val rawTasks = ArrayList<Deferred<Any?>>(uris.size)
        for (uri in uris) {
            rawTasks.add(scope.async { UuidUploadFlow(storageRef, uri, uploader, firebase, ownerId, folderName, title, sourceType, resultRef, uris, onProgress, onFailure).run() })
        }
        // awaitAll keeps input order, so results line up with uris, and it rethrows the first
        // failure.
        val tasks: List<Any?> = if (rawTasks.isEmpty()) emptyList() else rawTasks.awaitAll()
        // Appends rather than replaces, so onComplete also sees any entries already in the list.
        results.addAll(tasks)
        onComplete.invoke(results)
    }
}
