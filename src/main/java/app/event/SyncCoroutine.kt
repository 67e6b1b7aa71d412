package app.event

import kotlinx.coroutines.CoroutineScope
import ui.EventController

/**
 * Delegates to the controller; the receiver scope itself is not used here.
 */
suspend fun CoroutineScope.SyncCoroutine(repository: EventController) {
    repository.sync()
}
