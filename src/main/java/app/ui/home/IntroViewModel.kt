package app.ui.home

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import config.FirebaseConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import storage.LocalStorage

class IntroViewModel(
    val localStorage: LocalStorage,
    val firebaseConfigHandler: FirebaseConfig
) : BaseViewModel<IntroEvent, IntroState, Any>() {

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

    // Names callers use for dispatchEvent (DispatchAction, ActionHandler, validateSignIn).
    fun dispatch(event: IntroEvent) = dispatchEvent(event)

    fun onEvent(event: IntroEvent) = dispatchEvent(event)

    fun sendEvent(event: IntroEvent) = dispatchEvent(event)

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

        // The token listener and its two callbacks are R8-merged classes the tree lacks
        // (com.google.firebase.storage.k kind 1, app.tabs.UploadUriTask kind 2, DispatchAction
        // kind 4, which dispatches needSignIn = true). Here a refreshed token reports that no
        // sign-in is needed and a failed refresh that it is.

        val handler = viewModel.firebaseConfigHandler
        val user = handler.config.currentUser
        if (user != null) {
            // Passing true asks Firebase to refresh the ID token even when it has one cached. The
            // result arrives asynchronously through the listener.
            user.getIdToken(true).addOnCompleteListener { task ->
                viewModel.dispatch(IntroEvent(!task.isSuccessful))
            }
        } else {
            Timber.tag("validateSignIn")
            Timber.d("no signed-in user")
            // Without a signed-in user, sign-in is reported as needed right away.
            viewModel.sendEvent(IntroEvent(true))
        }
    }
}
