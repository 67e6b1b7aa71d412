/*
 * View model for the profile screen's actions and UI events. Each incoming action or effect is
 * handled in a new coroutine in viewModelScope on Dispatchers.Default, so the work runs off the
 * main thread and stops when the view model is cleared. Profile changes go through two paths:
 * saveItemAction writes the new screen state, and fileUploader also stores the profile in
 * localStorage. Loading of the stored profile starts during construction.
 */
package app.auth.ui

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import storage.LocalStorage
import app.usecase.FirestoreUseCase

class CaptureViewModel(
    val localStorage: LocalStorage,
    val firestoreUsecase: FirestoreUseCase
) : BaseViewModel<UpdateEvent, SettingState, UiEvent>() {

    /**
     * Each branch starts its own coroutine, so two actions sent in a row may finish in either
     * order.
     */
    override fun handleAction(action: UpdateEvent) {
        when (action) {
            is UpdateUserProfile -> {
                viewModelScope.launch(Dispatchers.Default) {
                    saveItemAction(action.userProfile)
                }
            }

            is UpdateLoading -> {
                viewModelScope.launch(Dispatchers.Default) {
                    (LoginUpdater(this@CaptureViewModel, action.loading, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }

            is UpdateForceLogIn -> {
                viewModelScope.launch(Dispatchers.Default) {
                    (ForceLoginUpdater(this@CaptureViewModel, true, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        }
    }

    /**
     * Null avatar, userProfile and profile mean nothing has been loaded yet, which differs from a
     * loaded empty profile.
     */
    override fun createInitialState(): SettingState {
        return SettingState(
            avatar = null,
            userProfile = null,
            profile = null,
            forceLogin = false,
            isLoadings = false
        )
    }

    /**
     * Runs when the view model is built, so loading starts without any action being sent.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) { LoadUserProfileCoroutine(this@CaptureViewModel).run() }
    }

    override fun onAction(effect: UiEvent) {
        when (effect) {
            is RefreshProfile -> viewModelScope.launch(Dispatchers.Default) {
                RefreshProfileCoroutine(this@CaptureViewModel).run()
            }

            is SyncProfile -> viewModelScope.launch(Dispatchers.Default) {
                SyncProfileCoroutine(this@CaptureViewModel).run()
            }

            is UpdateModifiedProfile -> viewModelScope.launch(Dispatchers.Default) {
                // fileUploader raises and clears the loading flag itself, so this branch sends no
                // UpdateLoading.
                fileUploader(
                    effect.image,
                    effect.name,
                    effect.context
                )
            }
        }
    }
}
