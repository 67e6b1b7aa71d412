@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.auth.signin

import androidx.compose.runtime.MutableState

class FlagWaiter(
    private val flow: androidx.compose.material3.SheetState,
    private val waitFlag: MutableState<Boolean>
) {
    /** Shows the sheet only when the flag is set. */
    suspend fun awaitIfFlagged() {
        // When the flag is false this returns at once without suspending.
        if (waitFlag.value) {
            flow.show()
        }
    }
}
