/*
 * Once the scan state holds an event with a non-empty id, hides the sheet and suspends until that
 * finishes. It then passes the event to onValidated and sends ValidatedUrlAction; with an empty id
 * it does nothing.
 */
package app.album

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import app.event.model.EventModel

@OptIn(ExperimentalMaterial3Api::class)
class ValidatedUrlEffect(
    private val urlValidator: SheetState,
    private val onValidated: (EventModel) -> Unit,
    private val viewModel: AlbumViewModel,
    private val urlState: State<ScanQrState>
) {
    suspend fun invoke() {
        if (urlState.value.eventModel.id.length > 0) {
            urlValidator.hide()
            val validEventData = urlState.value.eventModel
            onValidated(validEventData)
            viewModel.onAction(ValidatedUrlAction)
        }
    }
}
