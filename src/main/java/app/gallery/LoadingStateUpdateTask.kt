package app.gallery

import androidx.compose.runtime.MutableState
import controller.EventController

public class LoadingStateUpdateTask(
    private val scope: EventController,
    private val visibleState: MutableState<Boolean>
) {
    public suspend fun run() {
        // Refresh only while the loading state is visible; otherwise run does nothing.
        if (visibleState.value) {
            scope.refresh()
        }
    }
}
