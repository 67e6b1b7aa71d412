package app.home

import control.EventController
import uistate.MutableState

/**
 * SyncStateTask - Starts or stops the controller to match the flag.
 */
class SyncStateTask (
    private val controller: EventController,
    private val flow: MutableState<Boolean>
) {
    /**
     * Execute the business logic: start the controller when enabled, stop it otherwise.
     * NON-COMPOSABLE suspend function.
     */
    suspend fun execute() {
        val enabled = flow.value
        if (enabled) {
            // Start is guarded so repeated runs with the flag set do not restart a running
            // controller; stop is unguarded.
            if (!controller.isRunning()) {
                controller.start()
            }
        } else {
            controller.stop()
        }
    }
}
