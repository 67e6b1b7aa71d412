package app.auth.ui

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.LocalStorage
import app.usecase.FirestoreUseCase

class CaptureViewModel(
    val localStorage: LocalStorage,
    val firestoreUsecase: FirestoreUseCase
) : BaseViewModel<SettingState, SettingAction, SettingEffect>() {

    /**
     * Every action starts its own coroutine on the default dispatcher, so two quick actions may
     * finish in either order.
     */
    override fun handleAction(action: SettingAction) {
        when (action) {
            is SettingAction.UpdateUserProfile -> {
                viewModelScope.launch(Dispatchers.Default) {
                    saveItemAction(action.item)
                }
            }

            is SettingAction.UpdateLoading -> {
                viewModelScope.launch(Dispatchers.Default) {
                    loginUpdater(action.loading)
                }
            }

            is SettingAction.UpdateForceLogIn -> {
                viewModelScope.launch(Dispatchers.Default) {
                    // UpdateForceLogIn always passes true; this action never clears the flag.
                    forceLoginUpdater(true)
                }
            }
        }
    }

    /**
     * Null userProfile, profile and loading mean nothing has been loaded yet, which differs from a
     * loaded empty profile.
     */
    override fun createInitialState(): SettingState {
        return SettingState(
            userProfile = null,
            profile = null,
            loading = null,
            modified = false,
            forceLogIn = false
        )
    }

    init {
        // The stored profile is loaded as soon as the view model exists, before any action
        // arrives.
        viewModelScope.launch(Dispatchers.Default) { loadUserProfile() }
    }

    override fun handleEffect(effect: SettingEffect) {
        when (effect) {
            is SettingEffect.RefreshProfile -> viewModelScope.launch(Dispatchers.Default) {
                refreshProfile()
            }

            is SettingEffect.SyncProfile -> viewModelScope.launch(Dispatchers.Default) {
                syncProfile()
            }

            is SettingEffect.UpdateModifiedProfile -> viewModelScope.launch(Dispatchers.Default) {
                // Image and name are passed through unchanged; null for either keeps the stored
                // value.
                fileUploader(
                    effect.image,
                    effect.name,
                    effect.context
                )
            }
        }
    }
}
