@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState

public class LoadingStateUpdateTask(
    private val scope: SheetState,
    private val visibleState: MutableState<Boolean>
) {
    public suspend fun run() {
        // Show the sheet only while the loading state is visible; otherwise run does nothing.
        if (visibleState.value) {
            scope.show()
        }
    }
}
