package session

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the activity shows: screen is the id of the event whose link opened the app, or null.
 */
data class MainState(val screen: String? = null)

/**
 * The activity's view model; an event link (https://photoshare.example/qr/<id>/) selects the event
 * to open.
 */
class LifecycleSource : ViewModel() {
    private val state = MutableStateFlow(MainState())
    val uiState = state.asStateFlow()

    fun onEvent(event: LifecycleEvent) {
        // ".../qr/abc123/" gives "abc123". A string without "/qr/" is kept whole, less its
        // trailing slashes.
        state.value = MainState(event.uri.substringAfter("/qr/").trimEnd('/'))
    }
}
