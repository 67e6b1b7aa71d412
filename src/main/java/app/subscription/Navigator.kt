package app.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cyneza.CynezaManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view model built with the CynezaManager alone (SwitchingProvider id 15). It is missing from
 * the tree; callers use it next to CynezaViewModel in the top bar and send it [SubscriptionRefresh].
 */
class Navigator(
    private val cynezaManager: CynezaManager
) : ViewModel() {

    /** A refresh asks the store again whether the user is premium, as SubscriptionViewModel's ReloadEvent does. */
    fun handleEvent(event: SubscriptionRefresh) {
        // Runs on the IO dispatcher and is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A failure is only printed. There is no retry, and the caller is not told.
                cynezaManager.checkPremium()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
