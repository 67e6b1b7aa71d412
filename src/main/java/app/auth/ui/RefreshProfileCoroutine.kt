/*
 * Fetches albums on the IO dispatcher and ignores the result, then clears the saved token and
 * dispatches a forced login.
 */
package app.auth.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshProfileCoroutine(private val viewModel: CaptureViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) { viewModel.firestoreUsecase.repository.fetchAlbums() }
        viewModel.localStorage.saveToken("")
        viewModel.dispatchEvent(UpdateForceLogIn())
    }
}
