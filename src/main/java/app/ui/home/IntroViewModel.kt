package app.ui.home

import androidx.lifecycle.viewModelScope
import app.auth.ui.DispatchAction
import app.tabs.UploadUriTask
import base.BaseViewModel
import config.FirebaseConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import reporting.ErrorReporter
import storage.LocalStorage

class IntroViewModel(
    val localStorage: LocalStorage,
    val firebaseConfigHandler: FirebaseConfig
) : BaseViewModel<IntroState, IntroEvent>() {

    override fun createInitialState(): IntroState {
        // The intro is not complete and no sign-in result is known yet.
        return IntroState(false, null)
    }

    override fun handleAction(event: IntroEvent) {
        val introEvent = event
        if (introEvent !is IntroEvent) {
            throw NoWhenBranchMatchedException()
        }
        val state = uiState.value
        // Every event marks the intro as complete and keeps only the event's sign-in flag.
        processEvent(state.copy(isCompleted = true, needSignIn = introEvent.needSignIn))
    }

    // Refreshes the signed-in user's token, or reports that sign-in is needed
    fun validateSignIn(action: Any) {
        val signInAction = ValidateSignInAction
        if (!signInAction.equals(signInAction)) {
            throw NoWhenBranchMatchedException()
        }
        val viewModel = this@IntroViewModel

        // Launch on IO dispatcher to check storage first
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            StorageCheckCoroutine(viewModel)
        }

        val errorCallback = UploadUriTask(viewModel, 2)
        val successCallback = DispatchAction(viewModel, 4)

        val handler = viewModel.firebaseConfigHandler
        val user = handler.config.currentUser
        if (user != null) {
            // Passing true asks Firebase to refresh the ID token even when it has one cached. The
            // result arrives asynchronously through the listener.
            user.getIdToken(true).addOnCompleteListener(
                com.google.firebase.storage.k(handler, user, errorCallback, successCallback, 1)
            )
        } else {
            AppLogger.log("validateSignIn")
            ErrorReporter.report()
            // Without a signed-in user, sign-in is reported as needed right away.
            viewModel.sendEvent(IntroEvent(true))
        }
    }
}
