/*
 * Collects the flow DrawerAction builds from EventSender's events and 14, running a new
 * ReloadEventsCollector for each item.
 */
package app.album

import drawer.DrawerAction
import base.EventSender
import kotlinx.coroutines.flow.collectLatest

class ReloadAction(
    private val viewModel: CameraViewModel
) {
    suspend fun run() {
        DrawerAction(EventSender.events, 14).collectLatest { action ->
            ReloadEventsCollector(viewModel = viewModel).run(action)
        }
    }
}
