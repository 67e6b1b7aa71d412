/*
 * Collects the flow DrawerJob builds from EventSender's events and 13, passing each item to
 * UpdateEventAction.
 */
package app.album

import drawer.DrawerJob as DrawerAction
import base.EventSender
import kotlinx.coroutines.flow.collectLatest

class RefreshEventsAction(
    private val viewModel: CameraViewModel
) {

    suspend fun run() {
        // Each item is cast to UpdateEvent, and the cast throws for any other type.
        DrawerAction(EventSender.events, 13).collectLatest { action ->
            UpdateEventAction(viewModel = viewModel).run(action as base.UpdateEvent)
        }
    }
}
