package app.progress

import com.google.firebase.storage.UploadTask
import kotlin.jvm.internal.Ref

/**
 * Progress of a batch of uploads: [finished] counts the uploads done so far (shared by the batch);
 * each snapshot reports (finished + this upload's fraction) / the batch size to [onProgress].
 */
class UploadProgressCounter(
    private val finished: Ref.IntRef,
    private val uploads: List<*>,
    private val onProgress: Function1<*, *>,
    private val kind: Int,
) : (UploadTask.TaskSnapshot) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(snapshot: UploadTask.TaskSnapshot) {
        // An unknown or zero total counts as no progress instead of dividing by zero.
        val fraction = if (snapshot.totalByteCount > 0) snapshot.bytesTransferred.toFloat() / snapshot.totalByteCount else 0f
        // Under the shared counter's lock, a complete snapshot adds one. For example, with 4
        // uploads, 1 done and this one at 0.5, the result is (1 + 0.5) / 4 = 0.375, capped at 1.
        val done = synchronized(finished) { if (fraction >= 1f) ++finished.element else finished.element }
        (onProgress as (Any?) -> Any?)(((done + if (fraction >= 1f) 0f else fraction) / uploads.size).coerceAtMost(1f))
    }
}
