/*
 * Registers one content observer on every given URI, including descendant URIs, then launches a
 * job that sends an initial true. It then suspends until the producer closes, at which point the
 * observer is unregistered.
 */
package app.media

import app.observer.MediaContentObserver
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class MediaChangeObserver(
    private val uris: Array<Uri>,
    private val context: Context
) {
    suspend operator fun invoke(scope: ProducerScope<Boolean>) {
        val observer = MediaContentObserver(scope)
        uris.forEach { uri ->
            context.contentResolver.registerContentObserver(uri, true, observer)
        }

        // The job handle is stored in shared MediaSyncState, and the send runs on the IO
        // dispatcher.
        MediaSyncState.observerJob = scope.launch(Dispatchers.IO) {
            EmitTrueAction(scope).invoke()
        }
        
        // Runs when the flow is cancelled or closed: the registered observer is unregistered.
        scope.awaitClose {
            context.contentResolver.unregisterContentObserver(observer)
        }
    }
}
