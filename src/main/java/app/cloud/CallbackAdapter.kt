package app.cloud

import com.google.firebase.storage.UploadTask

/**
 * Hands a value on to [callback] as text (kind: the caller's merge index): kind 1 an upload's
 * progress snapshot, in percent; the other kinds a failure, as its message.
 */
class CallbackAdapter(private val callback: Function1<*, *>, private val kind: Int) : (Any?) -> Unit {
    /**
     * The cast lets any callback take the text; a callback whose parameter is not a String fails
     * when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Kind 1 must get an UploadTask.TaskSnapshot and the other kinds a Throwable, or the cast
        // throws.
        val text = if (kind == 1) {
            val snapshot = value as UploadTask.TaskSnapshot
            // A zero total would divide by zero, so that snapshot is skipped. Integer percent,
            // e.g. 512 of 2048 bytes gives "25".
            if (snapshot.totalByteCount <= 0) return
            (100 * snapshot.bytesTransferred / snapshot.totalByteCount).toString()
        } else {
            (value as Throwable).message ?: "Something went wrong"
        }
        (callback as (Any?) -> Any?)(text)
    }
}
