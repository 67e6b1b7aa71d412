package app.album

import controller.EventController

/**
 * Suspending job that delegates to [EventController.validateUpdate].
 */
class ValidateUpdateJob(
    private val repository: EventController,
) {
    /**
     * Suspends until the controller's update validation returns.
     */
    suspend operator fun invoke() {
        repository.validateUpdate()
    }
}
