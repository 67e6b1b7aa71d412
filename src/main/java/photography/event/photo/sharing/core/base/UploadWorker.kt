package photography.event.photo.sharing.core.base

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cloud.CloudRepository
import app.cloud.uploadPending
import config.FirebaseConfig
import base.uploadImage

class UploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Built once per worker instance from this context.
     */
    val uploadRepository: CloudRepository = CloudRepository(FirebaseConfig(context))
    /**
     * Upload runs on the IO dispatcher; any exception from uploadPending propagates, and only after
     * it completes is the image of the input data uploaded (base.uploadImage), whose result is returned.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        uploadRepository.uploadPending()
        uploadImage(this@UploadWorker)
    }
}
