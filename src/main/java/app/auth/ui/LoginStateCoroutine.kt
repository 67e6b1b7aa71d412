/*
 * Stops loading, overwrites the saved token with an empty string, then dispatches a forced login.
 */
package app.auth.ui

class LoginStateCoroutine(private val viewModel: CaptureViewModel) {
    suspend fun run() {
        viewModel.dispatchEvent(UpdateLoading(false))
        viewModel.localStorage.saveToken("")
        viewModel.dispatchEvent(UpdateForceLogIn())
    }
}
