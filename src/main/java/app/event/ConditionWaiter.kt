@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.event

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State

class ConditionWaiter(
    private val source: SheetState,
    private val condition: State<Boolean>) {

    suspend fun run() {
        // Shows the sheet only if the condition holds now; a false value does nothing.
        if (condition.value) {
            source.show()
        }
    }
}
