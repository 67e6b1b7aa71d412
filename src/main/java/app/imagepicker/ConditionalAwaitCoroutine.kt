/*
 * Shows one of two bottom sheets, chosen by whether an event exists, only while enabled is true.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.imagepicker

import app.event.model.EventModel
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun conditionalAwaitCoroutine(
    event: EventModel?,
    ifNullAction: SheetState,
    elseAction: SheetState,
    enabled: MutableState<Boolean>,
) {

    if (enabled.value) {
        // A null event opens ifNullAction; any non-null event opens elseAction.
        if (event == null) {
            ifNullAction.show()
        } else {
            elseAction.show()
        }
    }
}
