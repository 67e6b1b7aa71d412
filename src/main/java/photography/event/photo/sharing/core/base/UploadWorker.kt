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

class UploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Built once per worker instance from this context.
     */
    val uploadRepository: CloudRepository = CloudRepository(FirebaseConfig(context))
    /**
     * Upload runs on the IO dispatcher; any exception from uploadPending propagates, and success
     * is returned only after it completes.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        uploadRepository.uploadPending()
        Result.success()
    }
}
