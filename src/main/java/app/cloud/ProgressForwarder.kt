package app.cloud

import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.UploadTask

/** Hands an upload's progress, in percent, on to target. */
class ProgressForwarder(private val target: (Int) -> Unit, private val kind: Int) : OnProgressListener<UploadTask.TaskSnapshot> {
    override fun onProgress(snapshot: UploadTask.TaskSnapshot) {
        if (snapshot.totalByteCount > 0) target((100 * snapshot.bytesTransferred / snapshot.totalByteCount).toInt())
    }
}

/** Hands a value on to callback as its text. */
class CallbackAdapter(private val callback: (String?) -> Unit, private val kind: Int) : (Int) -> Unit {
    override fun invoke(value: Int) = callback(value.toString())
}
