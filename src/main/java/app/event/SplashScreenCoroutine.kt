/*
 * After a one-second delay, either starts the event flow for settings or pops the navigation back
 * stack.
 */
package app.event

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.event.model.EventModel

suspend fun CoroutineScope.SplashScreenCoroutine(
    settings: EventModel,
    fileManager: NavController,
    navigator: CameraViewModel,
    eventBus: EventViewModel,
    splashFlow: MutableState<Boolean>,
    linkFlow: MutableState<EventModel?>,
) {
    delay(1000)
    if (!splashFlow.value) {
        // With the splash flag off and a nonzero expiredTimeInterval, a pending link stops here.
        // Otherwise InitArg and InitEvent go to both view models, and nothing is popped.
        if (settings.expiredTimeInterval != 0L) {
            if (linkFlow.value != null) return
            navigator.handleAction(InitArg(settings))
            eventBus.processAction(InitEvent(settings))
            return
        }
    }
    val isSplashEnabled = false
    if (isSplashEnabled) {
        fileManager.popBackStack("splash_screen/qr/", true)
        fileManager.navigate("download_screen", null)
    } else {
        fileManager.popBackStack()
    }
}
