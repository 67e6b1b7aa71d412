/*
 * Turns loading on, reads the first stored user value, then calls deleteAccount from the IO
 * dispatcher, passing a StatusSerializer built from the view model and 0.
 */
package app.auth.ui

import app.cloud.deleteAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SyncProfileCoroutine(private val viewModel: CaptureViewModel) {
    suspend fun run() {
        viewModel.dispatchEvent(UpdateLoading(true))
        val userData = viewModel.localStorage.userFlow().first()
        val statusSerializer = StatusSerializer(viewModel, 0)
        withContext(Dispatchers.IO) { viewModel.firestoreUsecase.repository.deleteAccount(userData, statusSerializer) }
    }
}
