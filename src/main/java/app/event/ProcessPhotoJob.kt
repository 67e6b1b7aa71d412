/*
 * Builds a coroutine body that saves an Album through the view model's repository and resumes a
 * waiting caller with the result: the error on failure, or the same album on success.
 */
package app.event

import app.cloud.saveAlbum
import kotlinx.coroutines.CoroutineScope
import app.album.Album
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

fun ProcessPhotoJob(
    eventViewModel: EventViewModel,
    photoResult: Album,
    continuation: Continuation<Result<Album?>>
): suspend CoroutineScope.() -> Unit = {
    // Both callbacks complete the waiting continuation
    eventViewModel.firestoreUsecase.repository.saveAlbum(
        photoResult,
        onError = { continuation.resume(Result.failure(it)) },
        onSuccess = { continuation.resume(Result.success(photoResult)) }
    )
}
