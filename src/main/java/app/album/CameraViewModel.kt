package app.album

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.model.EventModel
import app.usecase.FirestoreUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * The events list: the user's events, the loading flag and the albums' item counts, loaded
 * through [firestoreUseCase].
 */
class CameraViewModel(val firestoreUseCase: FirestoreUseCase) :
    BaseViewModel<Any, CameraState, Any>() {

    /** Albums whose count request is running, guarded by [lock] (UpdateEventCountJob). */
    val cache: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Held while cache is read or written, because a plain mutable map is not safe across threads.
     */
    val lock = Mutex()

    // The state under the name the list's jobs read.
    val stateFlow: StateFlow<CameraState> get() = state

    override fun createInitialState(): CameraState = CameraState(
        isLoading = false,
        events = emptyList(),
        activeEvent = emptyList(),
        completedEvent = emptyList(),
        instantBackground = emptyList(),
        albums = emptyList(),
        userId = null,
    )

    // A row without its photo count asks for it (ShowRequestCoroutine); the count is fetched with
    // the repository's own 15 s bound.
    override fun handleAction(event: Any) {
        // Other actions are ignored. Each FetchAlbum launches its own job in the view-model scope,
        // and the job is cancelled with the view model.
        if (event is FetchAlbum) viewModelScope.launch { UpdateEventCountJob(this@CameraViewModel, 15_000, event.albumId).run() }
    }

    fun loadEvents(events: List<EventModel>) {
        // Replaces the whole events list and keeps every other state field.
        setState(contentFlow.value.copy(events = events))
    }

    // Same as loadEvents.
    fun updateEvents(events: List<EventModel>) = loadEvents(events)

    @Suppress("UNCHECKED_CAST")
    fun setLoading(loading: Boolean) {
        // UNDISPATCHED runs the coroutine at once on the calling thread up to its first
        // suspension, so the flag can change before setLoading returns.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED, block = SetLoadingCoroutine(this, loading, null) as suspend CoroutineScope.() -> Unit)
    }
}
