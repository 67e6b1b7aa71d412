package app.event

import callbacks.CapturedCallback
import kotlinx.coroutines.CoroutineScope
import app.album.Album
import results.ResultCallback
import kotlin.coroutines.Continuation

/**
 * The passed continuation is shared by both callbacks, so only one should resume it.
 */
fun ProcessPhotoJob(
    eventViewModel: EventViewModel,
    photoResult: Album,
    continuation: Continuation<*>
): suspend CoroutineScope.() -> Unit = {
    // Both callbacks complete the waiting continuation
    eventViewModel.repository.source.processPhoto(
        photoResult,
        ResultCallback(6, continuation, photoResult),
        CapturedCallback(continuation, 7)
    )
}
