@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import kotlinx.coroutines.delay

public class LoadingStateTask(
    private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>
) {
    public suspend fun run() {
        // Hide the loading state only after the sheet has hidden and a further half-second passes.
        sheetState.hide()
        delay(500)
        // If hide throws, this line is skipped and the state stays visible.
        visibleState.value = false
    }
}
