package app.gallery

import controller.EventController

/**
 * Holds no state of its own; run simply forwards to the controller's perform.
 */
public class DeleteImageTask(
    private val scope: EventController
) {
    public suspend fun run() {
        scope.perform()
    }
}
