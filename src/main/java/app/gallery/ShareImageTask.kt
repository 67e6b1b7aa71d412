package app.gallery

import controller.EventController

/**
 * Stateless wrapper; every call to run triggers one controller perform.
 */
class ShareImageTask(private val scope: EventController) {
    suspend fun run() {
        scope.perform()
    }
}
