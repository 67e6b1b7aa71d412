/*
 * Collects the flow DrawerJob builds from EventSender's events and 12, casting each item to
 * EventRemoved for RemoveEventAction.
 */
package app.album

import drawer.DrawerJob as DrawerAction
import base.EventSender
import kotlinx.coroutines.flow.collectLatest

class ReloadAlbumsAction(
    private val viewModel: CameraViewModel
) {

    suspend fun run() {
        DrawerAction(EventSender.events, 12).collectLatest { action ->
            RemoveEventAction(viewModel = viewModel).run(action as app.event.EventRemoved)
        }
    }
}
