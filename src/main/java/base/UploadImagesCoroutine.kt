/*
 * Does one upload for an UploadWorker. It reads six string inputs, wraps imageUri in a one-element
 * Uri list and calls the worker's uploadRepository.createEvent. Any throwable is turned into
 * Result.failure.
 */
package base

import android.net.Uri

import androidx.core.net.toUri
import androidx.work.ListenableWorker.Result

import photography.event.photo.sharing.core.base.UploadWorker
import photography.event.photo.sharing.data.SourceType

suspend fun uploadImage(worker: UploadWorker): Result {
    // Get input data
    val eventId = worker.inputData.getString("eventId") ?: return Result.failure()
    val albumId = worker.inputData.getString("albumId") ?: return Result.failure()
    val ownerId = worker.inputData.getString("ownerId") ?: return Result.failure()
    val ownerName = worker.inputData.getString("ownerName") ?: return Result.failure()
    val sourceType = worker.inputData.getString("sourceType") ?: return Result.failure()
    val imageUri = worker.inputData.getString("imageUri") ?: return Result.failure()
    try {
        // SourceType.valueOf below throws IllegalArgumentException for an unknown name, and the
        // catch below turns that into failure.
        val images: List<Uri> = listOf(imageUri.toUri())

        // Perform upload
        worker.uploadRepository.createEvent(
            eventId,
            albumId,
            ownerId,
            ownerName,
            images,
            SourceType.valueOf(sourceType),
            { },
            { Result.success() },
            { }
        )

        // Success is returned as soon as createEvent returns, whatever the callbacks passed to it
        // do.
        return Result.success()
    } catch (e: Exception) {
        e.printStackTrace()
        return Result.failure()
    } catch (e: Throwable) {
        e.printStackTrace()
        return Result.failure()
    }
}
