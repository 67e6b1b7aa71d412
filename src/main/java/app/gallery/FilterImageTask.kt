package app.gallery

import controller.EventController

/**
 * Stateless wrapper; every call to run triggers one controller perform.
 */
public class FilterImageTask(
    private val scope: EventController
) {
    public suspend fun run() {
        scope.perform()
    }
}
