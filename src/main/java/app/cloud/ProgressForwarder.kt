package app.cloud

import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.UploadTask

/** Hands each progress snapshot of an upload to [onProgress] (kind: the caller's merge index). */
class ProgressForwarder(private val onProgress: (UploadTask.TaskSnapshot) -> Unit, private val kind: Int) :
    OnProgressListener<UploadTask.TaskSnapshot> {
    /**
     * The kind is not read; each snapshot is passed on unchanged.
     */
    override fun onProgress(snapshot: UploadTask.TaskSnapshot) = onProgress.invoke(snapshot)
}
