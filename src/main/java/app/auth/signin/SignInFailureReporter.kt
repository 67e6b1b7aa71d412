/*
 * Logs a "sign_in_fail" analytics event when the state holds a failure message and the user is not
 * signed in. The provider is labelled "facebook" for Facebook and "google_account" for any other
 * or null type.
 */
package app.auth.signin

import photography.event.photo.sharing.core.ui.features.signin.SignInType

class SignInFailureReporter(
    private val analytics: (String, Map<String, String?>) -> Unit,
    private val userState: androidx.compose.runtime.State<SignInState>,
    private val signInType: androidx.compose.runtime.MutableState<SignInType?>
) {
    /** Logs a failed sign-in together with its error message. */
    fun reportFailure() {
        val message = userState.value.isSignInFail
        if (message != null && !userState.value.isSignIn) {
            val signInProviderName =
                if (signInType.value == SignInType.FACEBOOK) "facebook" else "google_account"
            val params = mapOf(
                "account_type" to signInProviderName,
                "error" to userState.value.isSignInFail
            )
            analytics("sign_in_fail", params)
        }
    }
}
