/*
 * Watches media content for changes and re-runs the media query on each change, handing every
 * resulting batch to the recent-items filter for the view model.
 */
package app.imagepicker

import android.content.Context
import app.upload.UploadBatch
import app.media.MediaChangeObserver
import app.media.MediaQueryFlow
import app.media.MediaQuerySelector
import app.media.MediaUris
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onStart

suspend fun loadPhotosCoroutine(context: Context, viewModel: PhotoViewModel) {
    val mediaShare = MediaQuerySelector()
    val uri = MediaUris.uris
    // Content changes, conflated, with an initial trigger before the first change
    val changes = callbackFlow { MediaChangeObserver(uri, context)(this) }
        .conflate()
        .onStart { emit(true) }
    MediaQueryFlow(changes, mediaShare, context)
        .conflate()
        .collectLatest(FilterRecentItemsCoroutine(viewModel, null) as suspend (UploadBatch) -> Unit)
}
