package app.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appinit.Analytics
import config.FirebaseConfig
import cyneza.CynezaManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import storage.LocalStorage

/**
 * Runs the app's startup behind the splash screen, then tells where to go: the intro on the
 * first open, sign-in without a signed-in user, else home.
 */
class SplashViewModel(
    val appInitializer: Analytics,
    val localStorage: LocalStorage,
    val firebaseConfig: FirebaseConfig,
    val cyneza: CynezaManager,
) : ViewModel() {
    /**
     * needSignIn stays null until a completing event sets it to true or false.
     */
    private val state = MutableStateFlow(SplashState(isCompleted = false, hasError = false, isFirstOpen = false, needSignIn = null))
    val uiState = state.asStateFlow()

    fun onEvent(event: SplashEvent) {
        // Every event except InitArgs ends startup. Only Completed sets hasError, and each event's
        // flag becomes isFirstOpen.
        when (event) {
            is InitArgs -> viewModelScope.launch { SessionCountCoroutine(this@SplashViewModel, event.context)() }
            is SplashEvent.Completed -> complete(hasError = true, isFirstOpen = event.isActivePurchase)
            is SplashEvent.Ready -> complete(hasError = false, isFirstOpen = event.isPro)
            is SplashEvent.Profile -> complete(hasError = false, isFirstOpen = event.isPro)
        }
    }

    /** Consent is gathered by ConsentInitializer before this runs, so ads may be requested. */
    fun checkConsent(context: Context, callback: ConsentResultCallback) = callback()

    private fun complete(hasError: Boolean, isFirstOpen: Boolean) {
        // The signed-in user is read once, at completion, and a later sign-in does not update this
        // state.
        state.value = SplashState(
            isCompleted = true,
            hasError = hasError,
            isFirstOpen = isFirstOpen,
            needSignIn = firebaseConfig.auth.currentUser == null,
        )
    }
}
