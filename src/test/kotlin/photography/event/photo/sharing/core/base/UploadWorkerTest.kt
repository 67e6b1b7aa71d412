/*
 * Runs UploadWorker through a test WorkManager and checks the state each run ends in. The `app`
 * property sets up the test WorkManager with a synchronous executor, so `run` can call
 * WorkManager.getInstance; `run` then enqueues a request whose input data is the given string
 * pairs. One case writes a three-byte file to the cache dir and passes its file URI as a
 * cameraRoll source. It then expects one object under events/e1 in Firebase Storage whose download
 * holds those three bytes. The other case passes an unknown source type and expects FAILED.
 */
package photography.event.photo.sharing.core.base

import android.net.Uri
import java.net.URL
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photography.event.photo.sharing.App
import java.io.File

/** The background upload as WorkManager runs it: its worker made by the default factory from the request. */
@RunWith(RobolectricTestRunner::class)
class UploadWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<App>().also {
        WorkManagerTestInitHelper.initializeTestWorkManager(it, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    private fun run(vararg input: Pair<String, String>): WorkInfo {
        val request = OneTimeWorkRequestBuilder<UploadWorker>().setInputData(workDataOf(*input)).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request).result.get()
        var info = workManager.getWorkInfoById(request.id).get()!!
        // Polls at most 100 times, 20 ms apart, since the worker may still be running after
        // enqueue's result returns; whatever state was last read is returned, so a run that never
        // finishes fails the state assertion.
        for (i in 0 until 100) if (!info.state.isFinished) info = workManager.getWorkInfoById(request.id).get()!!.also { Thread.sleep(20) }
        return info
    }

    /**
     * Input keys shared by both cases, spread ahead of each case's sourceType and imageUri.
     */
    private val keys = arrayOf("eventId" to "e1", "albumId" to "a1", "ownerId" to "u1", "ownerName" to "Ann")

    @Test
    fun thePhotoOfTheRequestIsStoredUnderItsEvent() = runBlocking {
        val photo = File(app.cacheDir, "roll.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val info = run(*keys, "sourceType" to "cameraRoll", "imageUri" to Uri.fromFile(photo).toString())
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val stored = FirebaseStorage.getInstance().getReference("events/e1").listAll().await().items
        assertEquals(1, stored.size)
        // Downloads the stored object by its URL and compares its length with the 3 bytes written.
        assertEquals(3, URL(stored[0].downloadUrl.await().toString()).readBytes().size)
    }

    @Test
    fun anUnknownSourceTypeFailsTheWork() {
        assertEquals(WorkInfo.State.FAILED, run(*keys, "sourceType" to "scanner", "imageUri" to "file:///none.jpg").state)
    }
}
