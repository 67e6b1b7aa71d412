package app.album

import controller.EventController

/**
 * Suspending job that delegates to [EventController.collectEvents].
 */
class CollectEventsJob(
    private val repository: EventController,
) {
    /**
     * Suspends until the controller finishes collecting events.
     */
    suspend operator fun invoke() {
        repository.collectEvents()
    }
}
