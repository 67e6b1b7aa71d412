package app.imagepicker

import android.content.Context
import app.media.DebounceDelay
import app.media.MediaChangeObserver
import app.media.MediaQueryFlow
import app.media.MediaQuerySelector
import app.media.MediaUris
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onStart

/**
 * Rebuilds the photo list whenever the media store changes.
 */
suspend fun loadPhotosCoroutine(context: Context, viewModel: PhotoViewModel) {
    val mediaShare = MediaQuerySelector(null)
    val uri = MediaUris.uris
    // Content changes, conflated, with an initial trigger before the first change
    val changes = callbackFlow(MediaChangeObserver(uri, context))
        .conflate()
        .onStart(DebounceDelay(2))
    // collectLatest cancels an unfinished filter pass once a newer query result arrives.
    MediaQueryFlow(changes, mediaShare, context)
        .conflate()
        .collectLatest(FilterRecentItemsCoroutine(viewModel))
}
