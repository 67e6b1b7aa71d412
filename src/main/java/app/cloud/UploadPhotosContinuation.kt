package app.cloud

import android.net.Uri
import com.google.firebase.storage.h_2
import gb.k
import kotlin.jvm.internal.u_2
import photography.event.photo.sharing.data.SourceType
import w8.d_2
import yc.D_2
import yc.E_2
import yc.H_2
import yc.e_2

/**
 * onComplete is called once per run, with the same results list that was passed in.
 */
class UploadPhotosContinuation(
    private val uploader: V_2,
    private val uris: List<Uri>,
    private val results: MutableList<Any?>,
    private val onComplete: k<Any?, Any?>,
    private val storageRef: h_2,
    private val ownerId: String,
    private val folderName: String,
    private val title: String,
    private val sourceType: SourceType,
    private val resultRef: u_2<*>,
    private val onProgress: k<Any?, Any?>,
    private val onFailure: k<Any?, Any?>,
) {
    suspend fun run(
        scope: D_2,
    ) {
        val firebase = (uploader.firebase.c.f as d_2?)?.b.a
        // Start one upload per URI, then wait for all of them to finish.
        val rawTasks = ArrayList<H_2<Any?>>(uris.size)
        for (uri in uris) {
            // Each task gets the full uris list along with its own uri, and shares the same
            // progress and failure callbacks.
            rawTasks.add(E_2.e(scope, null, UploadUriTask(storageRef, uri, uploader, firebase, ownerId, folderName, title, sourceType, resultRef, uris, onProgress, onFailure, null), 3))
        }
        // With no URIs no await is built, so onComplete receives results unchanged.
        val tasks: List<Any?> = if (rawTasks.isEmpty()) emptyList() else e_2(rawTasks.toTypedArray()).a()
        // Results are appended after every task has finished, so earlier entries in results stay
        // ahead of them.
        results.addAll(tasks)
        onComplete.invoke(results)
    }
}
