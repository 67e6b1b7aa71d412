/*
 * Builds an album for the current owner, then suspends until a photo job resumes it with the final
 * result. The job is launched on the IO dispatcher in the view model's scope. A failure before
 * that hand-off comes back as a failed Result.
 */
package app.event

import app.album.Album
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

suspend fun CoroutineScope.CreateAlbumCoroutine(viewModel: EventViewModel): Result<Album?> {
    return try {
        val ownerId = viewModel.firestoreUsecase.getOwnerId()
        // Takes id, images and createdAt from a default Album, so only ownerId differs.
        val album = Album().run {
            Album(
                id = id,
                ownerId = ownerId,
                images = images,
                createdAt = createdAt
            )
        }
        // The photo job resumes the continuation with its own Result.
        suspendCoroutine<Result<Album?>> { continuation ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // ProcessPhotoJob must resume the continuation exactly once, or this call never
                // returns.
                app.event.ProcessPhotoJob(viewModel, album, continuation)(this)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }
}
