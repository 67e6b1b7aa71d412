package app.home

import control.EventController
import uistate.MutableState

/**
 * ToggleStateTask - Starts or stops the controller to match the flag.
 */
class ToggleStateTask(
    private val controller: EventController,
    private val flow: MutableState<Boolean>
) {
    /**
     * Execute the business logic: start the controller when shown, stop it otherwise.
     * NON-COMPOSABLE suspend function.
     */
    suspend fun execute() {
        val show = flow.value
        if (show) {
            // The isRunning check keeps repeated true values from calling start again, while false
            // always calls stop.
            if (!controller.isRunning()) {
                controller.start()
            }
        } else {
            controller.stop()
        }
    }
}
