package base

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide event bus. Screens send events (event.UiEvent subclasses such as AddEvent or
 * UpdateEvent, and screen-specific ones) and every active collector receives them; nothing is
 * replayed, so a collector only sees events sent after it started.
 */
object EventSender {

    // The buffer lets send return without waiting for slow collectors.
    private val bus = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /**
     * A read-only view, so events enter only through send.
     */
    val events: SharedFlow<Any> = bus.asSharedFlow()

    // Callers read the same stream under these names too.
    val flow: SharedFlow<Any> get() = events
    val eventFlow: SharedFlow<Any> get() = events
    val state: SharedFlow<Any> get() = events

    /**
     * Suspends only while the 64-slot buffer is full; with no collector the event is dropped.
     */
    suspend fun send(action: Any) {
        bus.emit(action)
    }

    // Same as send.
    suspend fun publish(action: Any) = send(action)
}
