@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.event

import androidx.compose.material3.SheetState as EventController
import androidx.compose.runtime.State as StateHolder

class ConditionWaiter(
    private val source: EventController,
    private val condition: StateHolder<Boolean>) {

    suspend fun run() {
        // Shows the sheet only if the condition holds now; a false value does nothing.
        if (condition.value) {
            source.show()
        }
    }
}
