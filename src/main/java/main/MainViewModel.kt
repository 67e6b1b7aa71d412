package main

import androidx.lifecycle.ViewModel
import appinit.Analytics
import config.FirebaseConfig
import cyneza.CynezaManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import session.LifecycleEvent
import storage.LocalStorage

/**
 * What the activity shows: screen is the id of the event whose link opened the app, or null.
 */
data class MainState(val screen: String? = null)

/**
 * The activity's view model; an event link (https://photoshare.example/qr/<id>/) selects the event
 * to open.
 */
class MainViewModel(
    val analytics: Analytics,
    val localStorage: LocalStorage,
    val firebaseConfigHandler: FirebaseConfig,
    val cynezaManager: CynezaManager,
) : ViewModel() {
    private val state = MutableStateFlow(MainState())
    val uiState = state.asStateFlow()

    fun onEvent(event: LifecycleEvent) {
        state.value = MainState(event.uri.substringAfter("/qr/").trimEnd('/'))
    }
}
