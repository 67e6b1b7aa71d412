/*
 * After a successful sign-in, logs "sign_in_success" with a provider label, "facebook" or else
 * "google_account", and then moves on. When a downloadId was given, it asks the view model to load
 * that event; otherwise it navigates to "home_screen". Nothing happens until the sign-in flag or a
 * non-empty email shows success.
 */
package app.auth.signin

import photography.event.photo.sharing.core.ui.features.signin.SignInType

class SignInSuccessHandler(
    private val isSignedIn: androidx.compose.runtime.MutableState<Boolean>,
    private val analytics: (String, Map<String, String>) -> Unit,
    private val downloadId: String?,
    private val eventChannel: SignInViewModel,
    private val navigator: androidx.navigation.NavController,
    private val userState: androidx.compose.runtime.MutableState<SignInState>,
    private val signInType: androidx.compose.runtime.MutableState<SignInType?>
) {
    /**
     * Fixed once at construction, since downloadId cannot change afterwards.
     */
    private val openDownload = downloadId != null

    /** Logs a successful sign-in and opens the next screen. */
    fun onSignInSuccess() {
        // Either signal is enough: a false flag with a non-empty email still counts as signed in.
        if (isSignedIn.value || !userState.value.email.isNullOrEmpty()) {
            val signInProviderName =
                if (signInType.value == SignInType.FACEBOOK) "facebook" else "google_account"
            val params = mapOf("account_type" to signInProviderName)
            analytics("sign_in_success", params)
            if (openDownload) {
                if (downloadId != null) {
                    eventChannel.handleAction(GetEventById(eventId = downloadId))
                } else {
                    navigator.navigate("download_screen", null)
                }
            } else {
                navigator.navigate("home_screen", null)
            }
        }
    }
}
