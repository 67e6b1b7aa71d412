package app.auth.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Callback of CaptureViewModel's account deletion (SyncProfileCoroutine), kind 0 of the class R8
 * merged it into, the same as app.auth.ui.DispatchAction kind 0: it runs LoginStateCoroutine on the
 * view model's scope (loading ends, the stored token is cleared and a new login is forced).
 */
class StatusSerializer(private val viewModel: CaptureViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch { LoginStateCoroutine(viewModel).run() }
        }
    }
}
