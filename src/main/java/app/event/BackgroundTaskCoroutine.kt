package app.event

import base.EventSender
import base.UpdateEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Collects the UpdateEvents sent on EventSender and hands each to an InstantCameraLoader for the
 * view model.
 */
internal suspend fun BackgroundTaskCoroutine(store: CameraViewModel) {
    val signal = EventSender.events.filterIsInstance<UpdateEvent>()
    val loader = InstantCameraLoader(null, store)
    
    @Suppress("UNCHECKED_CAST")
    signal.collectLatest(loader as suspend (UpdateEvent) -> Unit)
}
