package app.event

import Bc.X_2
import base.EventSender
import drawer.SenderTask

/**
 * Builds a sender task and a loader from the view model, then hands both to X_2.h.
 */
internal suspend fun BackgroundTaskCoroutine(store: CameraViewModel) {
    val signal = SenderTask(EventSender.events, 21)
    val loader = InstantCameraLoader(null, store)
    
    X_2.h(signal, loader)
}
