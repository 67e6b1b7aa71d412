package app.auth.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Callback of CaptureViewModel's account deletion (SyncProfileCoroutine), kind 0 of the class R8
 * merged it into: once the account is gone the stored token is cleared, loading ends and a new
 * login is forced, as after a log out.
 */
class StatusSerializer(private val viewModel: CaptureViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch {
                viewModel.localStorage.saveToken("")
                viewModel.dispatchEvent(UpdateLoading(false))
                viewModel.dispatchEvent(UpdateForceLogIn())
            }
        }
    }
}
