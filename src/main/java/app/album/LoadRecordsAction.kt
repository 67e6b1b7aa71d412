/*
 * Collects the flow DrawerAction builds from EventSender's events and the number 11, running a
 * fresh LoadRecordsCollector for each item.
 */
package app.album

import drawer.DrawerAction
import base.EventSender
import kotlinx.coroutines.flow.collectLatest

class LoadRecordsAction(
    private val viewModel: CameraViewModel
) {
    suspend fun run() {
        // collectLatest cancels a still-running collector when a newer item arrives.
        DrawerAction(EventSender.events, 11).collectLatest { action ->
            LoadRecordsCollector(
                viewModel = viewModel
            ).run(action)
        }
    }
}
