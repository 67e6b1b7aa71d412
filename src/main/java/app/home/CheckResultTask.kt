package app.home

import control.EventController
import uistate.MutableState

/**
 * CheckResultTask - Starts the controller once a result is present.
 */
class CheckResultTask (
    private val controller: EventController,
    private val flow: MutableState<Pair<String?, Boolean>>
) {
    /**
     * Execute the business logic: start the controller when the first value is set.
     * NON-COMPOSABLE suspend function.
     */
    suspend fun execute() {
        // Only the first element is checked; the Boolean half is ignored, and start is called on
        // every run with no running check.
        if (flow.value.first != null) {
            controller.start()
        }
    }
}
